/*
 * Wraps the layout_settings_flashcard layout, a ConstraintLayout holding a Switch and two
 * TextViews. It is used on its own through inflate and also as a nested binding, since
 * FragmentSettingsBinding passes its include's root to bind. A binding is built only when all
 * three children are found.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

public final class LayoutSettingsFlashcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The platform android.widget.Switch is the declared type. A view with this ID of an unrelated
   * class makes the generic lookup in bind throw ClassCastException.
   */
  @NonNull
  public final Switch switchFlashcard;

  @NonNull
  public final TextView tvFlashcard;

  @NonNull
  public final TextView tvShuffle;

  private LayoutSettingsFlashcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchFlashcard, @NonNull TextView tvFlashcard, @NonNull TextView tvShuffle) {
    this.rootView = rootView;
    this.switchFlashcard = switchFlashcard;
    this.tvFlashcard = tvFlashcard;
    this.tvShuffle = tvShuffle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the ConstraintLayout root comes back. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_settings_flashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsFlashcardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.switchFlashcard;
      Switch switchFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashcard == null) {
        break missingId;
      }

      id = R.id.tvFlashcard;
      TextView tvFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashcard == null) {
        break missingId;
      }

      // Searched last, so if tvShuffle and an earlier child are both missing, the error names the
      // earlier child.
      id = R.id.tvShuffle;
      TextView tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }

      // When called from FragmentSettingsBinding, the view passed in is the include's root, which
      // must be a ConstraintLayout or this cast throws.
      return new LayoutSettingsFlashcardBinding((ConstraintLayout) rootView, switchFlashcard,
          tvFlashcard, tvShuffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
