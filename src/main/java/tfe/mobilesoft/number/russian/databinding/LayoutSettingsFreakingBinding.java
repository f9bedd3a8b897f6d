/*
 * Gives typed access to the views of the freaking settings layout: a difficulty choice, a type
 * choice, their RadioGroups, three text views and a separator view. inflate inflates
 * R.layout.layout_settings_freaking, optionally adds it to a parent and hands the root to bind.
 * bind finds each required child by id in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names it. A binding that is returned has all eighteen child
 * references set. None of them change afterwards, and getRoot gives back the ConstraintLayout
 * root.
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

public final class LayoutSettingsFreakingBinding implements ViewBinding {
  /**
   * Root the binding was made from. It must be a ConstraintLayout, because bind casts to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id checked in bind, so its absence is reported before any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * First of three difficulty radio buttons: easy, max and medium. Their fields and lookups run
   * alphabetically, so max comes before medium.
   */
  @NonNull
  public final RadioButton radioButtonFreakingEasy;

  @NonNull
  public final RadioButton radioButtonFreakingMax;

  @NonNull
  public final RadioButton radioButtonFreakingMedium;

  /**
   * First of eight type radio buttons, numbered 1 to 8. They are checked in numeric order after
   * the three difficulty buttons.
   */
  @NonNull
  public final RadioButton radioButtonFreakingType1;

  @NonNull
  public final RadioButton radioButtonFreakingType2;

  @NonNull
  public final RadioButton radioButtonFreakingType3;

  @NonNull
  public final RadioButton radioButtonFreakingType4;

  @NonNull
  public final RadioButton radioButtonFreakingType5;

  @NonNull
  public final RadioButton radioButtonFreakingType6;

  @NonNull
  public final RadioButton radioButtonFreakingType7;

  @NonNull
  public final RadioButton radioButtonFreakingType8;

  /**
   * Two RadioGroups, one for difficulty and one for type. Each is its own required lookup, checked
   * after all eleven radio buttons.
   */
  @NonNull
  public final RadioGroup radioGroupDifficultyFreaking;

  @NonNull
  public final RadioGroup radioGroupFreakingType;

  @NonNull
  public final TextView tvDifficultyFreaking;

  @NonNull
  public final TextView tvFreaking;

  @NonNull
  public final TextView tvTypeFreaking;

  /**
   * Typed as plain View, so any view carrying R.id.viewSeparatorChild1 satisfies the lookup. It is
   * the last child checked in bind.
   */
  @NonNull
  public final View viewSeparatorChild1;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   * Eleven parameters are RadioButtons and two are RadioGroups, so a swapped argument would
   * compile silently. Keep the order matching the call in bind.
   */
  private LayoutSettingsFreakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RadioButton radioButtonFreakingEasy,
      @NonNull RadioButton radioButtonFreakingMax, @NonNull RadioButton radioButtonFreakingMedium,
      @NonNull RadioButton radioButtonFreakingType1, @NonNull RadioButton radioButtonFreakingType2,
      @NonNull RadioButton radioButtonFreakingType3, @NonNull RadioButton radioButtonFreakingType4,
      @NonNull RadioButton radioButtonFreakingType5, @NonNull RadioButton radioButtonFreakingType6,
      @NonNull RadioButton radioButtonFreakingType7, @NonNull RadioButton radioButtonFreakingType8,
      @NonNull RadioGroup radioGroupDifficultyFreaking, @NonNull RadioGroup radioGroupFreakingType,
      @NonNull TextView tvDifficultyFreaking, @NonNull TextView tvFreaking,
      @NonNull TextView tvTypeFreaking, @NonNull View viewSeparatorChild1) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.radioButtonFreakingEasy = radioButtonFreakingEasy;
    this.radioButtonFreakingMax = radioButtonFreakingMax;
    this.radioButtonFreakingMedium = radioButtonFreakingMedium;
    this.radioButtonFreakingType1 = radioButtonFreakingType1;
    this.radioButtonFreakingType2 = radioButtonFreakingType2;
    this.radioButtonFreakingType3 = radioButtonFreakingType3;
    this.radioButtonFreakingType4 = radioButtonFreakingType4;
    this.radioButtonFreakingType5 = radioButtonFreakingType5;
    this.radioButtonFreakingType6 = radioButtonFreakingType6;
    this.radioButtonFreakingType7 = radioButtonFreakingType7;
    this.radioButtonFreakingType8 = radioButtonFreakingType8;
    this.radioGroupDifficultyFreaking = radioGroupDifficultyFreaking;
    this.radioGroupFreakingType = radioGroupFreakingType;
    this.tvDifficultyFreaking = tvDifficultyFreaking;
    this.tvFreaking = tvFreaking;
    this.tvTypeFreaking = tvTypeFreaking;
    this.viewSeparatorChild1 = viewSeparatorChild1;
  }

  /**
   * Returns the root passed to bind; nothing is inflated or looked up again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no container layout params. The caller must place
   * getRoot() in a hierarchy.
   */
  @NonNull
  public static LayoutSettingsFreakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since addView is called
   * on it.
   */
  @NonNull
  public static LayoutSettingsFreakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root for binding
    // rather than the parent. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_settings_freaking, parent, false);
    // Attaching happens here instead of in the inflater, so the root inflated here is what bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds the freaking settings views, including one inflated elsewhere.
   * Returns a binding only when every one of the eighteen ids resolves.
   */
  @NonNull
  public static LayoutSettingsFreakingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Success returns from inside this block, and any failed lookup breaks out of it, so the lines
    // after the block run only when a view is missing.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Order matters for error reporting. If both radioButtonFreakingEasy and tvFreaking are
      // absent, the exception names radioButtonFreakingEasy, because it is checked earlier.
      id = R.id.radioButtonFreakingEasy;
      RadioButton radioButtonFreakingEasy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingEasy == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingMax;
      RadioButton radioButtonFreakingMax = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingMax == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingMedium;
      RadioButton radioButtonFreakingMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingMedium == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingType1;
      RadioButton radioButtonFreakingType1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingType1 == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingType2;
      RadioButton radioButtonFreakingType2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingType2 == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingType3;
      RadioButton radioButtonFreakingType3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingType3 == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingType4;
      RadioButton radioButtonFreakingType4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingType4 == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingType5;
      RadioButton radioButtonFreakingType5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingType5 == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingType6;
      RadioButton radioButtonFreakingType6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingType6 == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingType7;
      RadioButton radioButtonFreakingType7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingType7 == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingType8;
      RadioButton radioButtonFreakingType8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingType8 == null) {
        break missingId;
      }

      // Both groups are checked only after all eleven buttons have been found. A root missing a
      // button and a group reports the button.
      id = R.id.radioGroupDifficultyFreaking;
      RadioGroup radioGroupDifficultyFreaking = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDifficultyFreaking == null) {
        break missingId;
      }

      id = R.id.radioGroupFreakingType;
      RadioGroup radioGroupFreakingType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFreakingType == null) {
        break missingId;
      }

      id = R.id.tvDifficultyFreaking;
      TextView tvDifficultyFreaking = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyFreaking == null) {
        break missingId;
      }

      id = R.id.tvFreaking;
      TextView tvFreaking = ViewBindings.findChildViewById(rootView, id);
      if (tvFreaking == null) {
        break missingId;
      }

      id = R.id.tvTypeFreaking;
      TextView tvTypeFreaking = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeFreaking == null) {
        break missingId;
      }

      id = R.id.viewSeparatorChild1;
      View viewSeparatorChild1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorChild1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child
      // lookup succeeded.
      return new LayoutSettingsFreakingBinding((ConstraintLayout) rootView, guideline,
          radioButtonFreakingEasy, radioButtonFreakingMax, radioButtonFreakingMedium,
          radioButtonFreakingType1, radioButtonFreakingType2, radioButtonFreakingType3,
          radioButtonFreakingType4, radioButtonFreakingType5, radioButtonFreakingType6,
          radioButtonFreakingType7, radioButtonFreakingType8, radioGroupDifficultyFreaking,
          radioGroupFreakingType, tvDifficultyFreaking, tvFreaking, tvTypeFreaking,
          viewSeparatorChild1);
    }
    // id holds the id whose lookup just failed. getResourceName turns it into a readable full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
