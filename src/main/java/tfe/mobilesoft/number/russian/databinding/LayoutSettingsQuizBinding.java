/*
 * Binds the views of the quiz settings layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. Bind
 * finds every required child by id in a fixed order and hands them all to the private constructor.
 * Bind can also be called directly on a root inflated elsewhere. A binding is only built when all
 * eighteen children are found, so each public field is non-null and never changes.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

public final class LayoutSettingsQuizBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object bind received and cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it is reported by this id even when other views
   * are also absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RadioButton radioButtonQuizEasy;

  @NonNull
  public final RadioButton radioButtonQuizMax;

  @NonNull
  public final RadioButton radioButtonQuizMedium;

  /**
   * The eight quiz-type buttons are separate fields; bind checks them from 1 to 8, so the
   * lowest-numbered absent one is the one named in the exception.
   */
  @NonNull
  public final RadioButton radioButtonQuizType1;

  @NonNull
  public final RadioButton radioButtonQuizType2;

  @NonNull
  public final RadioButton radioButtonQuizType3;

  @NonNull
  public final RadioButton radioButtonQuizType4;

  @NonNull
  public final RadioButton radioButtonQuizType5;

  @NonNull
  public final RadioButton radioButtonQuizType6;

  @NonNull
  public final RadioButton radioButtonQuizType7;

  @NonNull
  public final RadioButton radioButtonQuizType8;

  /**
   * The groups are bound alongside their buttons; the buttons themselves are found by searching
   * from the root, not from these groups.
   */
  @NonNull
  public final RadioGroup radioGroupDifficultyQuiz;

  @NonNull
  public final RadioGroup radioGroupQuizType;

  @NonNull
  public final TextView tvDifficultyQuiz;

  @NonNull
  public final TextView tvQuizzes;

  @NonNull
  public final TextView tvTypeQuiz;

  @NonNull
  public final View viewSeparator2Child;

  /**
   * Private so an instance can only come from bind, which has already checked every argument
   * against null; the constructor just stores the references.
   */
  private LayoutSettingsQuizBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RadioButton radioButtonQuizEasy, @NonNull RadioButton radioButtonQuizMax,
      @NonNull RadioButton radioButtonQuizMedium, @NonNull RadioButton radioButtonQuizType1,
      @NonNull RadioButton radioButtonQuizType2, @NonNull RadioButton radioButtonQuizType3,
      @NonNull RadioButton radioButtonQuizType4, @NonNull RadioButton radioButtonQuizType5,
      @NonNull RadioButton radioButtonQuizType6, @NonNull RadioButton radioButtonQuizType7,
      @NonNull RadioButton radioButtonQuizType8, @NonNull RadioGroup radioGroupDifficultyQuiz,
      @NonNull RadioGroup radioGroupQuizType, @NonNull TextView tvDifficultyQuiz,
      @NonNull TextView tvQuizzes, @NonNull TextView tvTypeQuiz, @NonNull View viewSeparator2Child) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.radioButtonQuizEasy = radioButtonQuizEasy;
    this.radioButtonQuizMax = radioButtonQuizMax;
    this.radioButtonQuizMedium = radioButtonQuizMedium;
    this.radioButtonQuizType1 = radioButtonQuizType1;
    this.radioButtonQuizType2 = radioButtonQuizType2;
    this.radioButtonQuizType3 = radioButtonQuizType3;
    this.radioButtonQuizType4 = radioButtonQuizType4;
    this.radioButtonQuizType5 = radioButtonQuizType5;
    this.radioButtonQuizType6 = radioButtonQuizType6;
    this.radioButtonQuizType7 = radioButtonQuizType7;
    this.radioButtonQuizType8 = radioButtonQuizType8;
    this.radioGroupDifficultyQuiz = radioGroupDifficultyQuiz;
    this.radioGroupQuizType = radioGroupQuizType;
    this.tvDifficultyQuiz = tvDifficultyQuiz;
    this.tvQuizzes = tvQuizzes;
    this.tvTypeQuiz = tvTypeQuiz;
    this.viewSeparator2Child = viewSeparator2Child;
  }

  /**
   * Declared as ConstraintLayout rather than View, so callers can use the root's layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static LayoutSettingsQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters that fit it; attaching
   * is always false there. The root is added explicitly when attachToParent is true, and that call
   * needs parent to be non-null.
   */
  @NonNull
  public static LayoutSettingsQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which returns null when no match is found,
   * and the first null ends the search. For example, if the guideline and radioButtonQuizEasy are
   * present but radioButtonQuizMax is not, the later views are never searched and the exception
   * names radioButtonQuizMax. The root must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutSettingsQuizBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizEasy;
      RadioButton radioButtonQuizEasy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizEasy == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizMax;
      RadioButton radioButtonQuizMax = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizMax == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizMedium;
      RadioButton radioButtonQuizMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizMedium == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizType1;
      RadioButton radioButtonQuizType1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizType1 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizType2;
      RadioButton radioButtonQuizType2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizType2 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizType3;
      RadioButton radioButtonQuizType3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizType3 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizType4;
      RadioButton radioButtonQuizType4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizType4 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizType5;
      RadioButton radioButtonQuizType5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizType5 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizType6;
      RadioButton radioButtonQuizType6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizType6 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizType7;
      RadioButton radioButtonQuizType7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizType7 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizType8;
      RadioButton radioButtonQuizType8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizType8 == null) {
        break missingId;
      }

      id = R.id.radioGroupDifficultyQuiz;
      RadioGroup radioGroupDifficultyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDifficultyQuiz == null) {
        break missingId;
      }

      id = R.id.radioGroupQuizType;
      RadioGroup radioGroupQuizType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupQuizType == null) {
        break missingId;
      }

      id = R.id.tvDifficultyQuiz;
      TextView tvDifficultyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyQuiz == null) {
        break missingId;
      }

      id = R.id.tvQuizzes;
      TextView tvQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizzes == null) {
        break missingId;
      }

      id = R.id.tvTypeQuiz;
      TextView tvTypeQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeQuiz == null) {
        break missingId;
      }

      id = R.id.viewSeparator2Child;
      View viewSeparator2Child = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2Child == null) {
        break missingId;
      }

      return new LayoutSettingsQuizBinding((ConstraintLayout) rootView, guideline,
          radioButtonQuizEasy, radioButtonQuizMax, radioButtonQuizMedium, radioButtonQuizType1,
          radioButtonQuizType2, radioButtonQuizType3, radioButtonQuizType4, radioButtonQuizType5,
          radioButtonQuizType6, radioButtonQuizType7, radioButtonQuizType8, radioGroupDifficultyQuiz,
          radioGroupQuizType, tvDifficultyQuiz, tvQuizzes, tvTypeQuiz, viewSeparator2Child);
    }
    // Turns the numeric id into its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
