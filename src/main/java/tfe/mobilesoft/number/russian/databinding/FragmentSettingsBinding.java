/*
 * Binds the fragment_settings layout, a LinearLayout root holding six included layouts. Each
 * include is kept as its own binding object: one LayoutToolBarBinding and five settings bindings.
 * bind finds each include's root view by ID and then passes it to that include's own bind, so the
 * nested views are checked as well. A missing include root throws here, while a failure inside a
 * nested bind propagates out unchanged. Callers reach inner widgets in two steps, for example
 * includeSettingFlashcard.switchFlashcard.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each include field holds a nested binding whose getRoot is the view found under the matching
   * include ID in bind.
   */
  @NonNull
  public final LayoutToolBarBinding includeLayoutToolBar;

  @NonNull
  public final LayoutSettingsFlashcardBinding includeSettingFlashcard;

  @NonNull
  public final LayoutSettingsFontsBinding includeSettingFonts;

  @NonNull
  public final LayoutSettingsFreakingBinding includeSettingFreaking;

  @NonNull
  public final LayoutSettingsQuizBinding includeSettingQuiz;

  @NonNull
  public final LayoutSettingsUpgradeAppBinding includeSettingUpgradeApp;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolBarBinding includeLayoutToolBar,
      @NonNull LayoutSettingsFlashcardBinding includeSettingFlashcard,
      @NonNull LayoutSettingsFontsBinding includeSettingFonts,
      @NonNull LayoutSettingsFreakingBinding includeSettingFreaking,
      @NonNull LayoutSettingsQuizBinding includeSettingQuiz,
      @NonNull LayoutSettingsUpgradeAppBinding includeSettingUpgradeApp) {
    this.rootView = rootView;
    this.includeLayoutToolBar = includeLayoutToolBar;
    this.includeSettingFlashcard = includeSettingFlashcard;
    this.includeSettingFonts = includeSettingFonts;
    this.includeSettingFreaking = includeSettingFreaking;
    this.includeSettingQuiz = includeSettingQuiz;
    this.includeSettingUpgradeApp = includeSettingUpgradeApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the LinearLayout root comes back rather than the
    // parent. Adding the view by hand below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.includeLayoutToolBar;
      View includeLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutToolBar == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup, so the includes are checked one at a
      // time in order. For example, if the flashcard include lacks tvShuffle,
      // LayoutSettingsFlashcardBinding.bind throws naming tvShuffle. The fonts, freaking, quiz and
      // upgrade includes are then never searched.
      LayoutToolBarBinding binding_includeLayoutToolBar = LayoutToolBarBinding.bind(includeLayoutToolBar);

      id = R.id.includeSettingFlashcard;
      View includeSettingFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingFlashcard == null) {
        break missingId;
      }
      // The view passed here must itself be a ConstraintLayout, because
      // LayoutSettingsFlashcardBinding.bind casts its argument to that type.
      LayoutSettingsFlashcardBinding binding_includeSettingFlashcard = LayoutSettingsFlashcardBinding.bind(includeSettingFlashcard);

      id = R.id.includeSettingFonts;
      View includeSettingFonts = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingFonts == null) {
        break missingId;
      }
      LayoutSettingsFontsBinding binding_includeSettingFonts = LayoutSettingsFontsBinding.bind(includeSettingFonts);

      id = R.id.includeSettingFreaking;
      View includeSettingFreaking = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingFreaking == null) {
        break missingId;
      }
      LayoutSettingsFreakingBinding binding_includeSettingFreaking = LayoutSettingsFreakingBinding.bind(includeSettingFreaking);

      id = R.id.includeSettingQuiz;
      View includeSettingQuiz = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingQuiz == null) {
        break missingId;
      }
      LayoutSettingsQuizBinding binding_includeSettingQuiz = LayoutSettingsQuizBinding.bind(includeSettingQuiz);

      id = R.id.includeSettingUpgradeApp;
      View includeSettingUpgradeApp = ViewBindings.findChildViewById(rootView, id);
      if (includeSettingUpgradeApp == null) {
        break missingId;
      }
      LayoutSettingsUpgradeAppBinding binding_includeSettingUpgradeApp = LayoutSettingsUpgradeAppBinding.bind(includeSettingUpgradeApp);

      // Throws ClassCastException if the root is not a LinearLayout. Binding creates or changes no
      // views; it only collects references to existing ones.
      return new FragmentSettingsBinding((LinearLayout) rootView, binding_includeLayoutToolBar,
          binding_includeSettingFlashcard, binding_includeSettingFonts,
          binding_includeSettingFreaking, binding_includeSettingQuiz,
          binding_includeSettingUpgradeApp);
    }
    // Reached only when an include's own root view is missing. Errors from inside a nested bind
    // leave through that method, carrying its own message instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
