/*
 * Holds direct references to the views of the font settings layout, so callers avoid repeated id
 * lookups. A binding comes from inflate or from bind. inflate inflates
 * R.layout.layout_settings_fonts, optionally attaches the result to a parent and passes the root
 * to bind. bind can also be called on a root that has already been inflated. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has every field set. Fields never change after construction,
 * and getRoot returns the ConstraintLayout that was bound.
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

public final class LayoutSettingsFontsBinding implements ViewBinding {
  /**
   * Root view the binding was built from. bind casts the root to ConstraintLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.guideline. It is the first lookup in bind, so a root lacking it is reported
   * under this id before any other.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * One of fourteen font-type radio buttons, numbered 1 to 14. Each is looked up on its own. The
   * fields, the constructor parameters and the bind lookups all use the order 1, 10, 11 to 14,
   * then 2 to 9.
   */
  @NonNull
  public final RadioButton radioButtonFontType1;

  @NonNull
  public final RadioButton radioButtonFontType10;

  @NonNull
  public final RadioButton radioButtonFontType11;

  @NonNull
  public final RadioButton radioButtonFontType12;

  @NonNull
  public final RadioButton radioButtonFontType13;

  @NonNull
  public final RadioButton radioButtonFontType14;

  @NonNull
  public final RadioButton radioButtonFontType2;

  @NonNull
  public final RadioButton radioButtonFontType3;

  @NonNull
  public final RadioButton radioButtonFontType4;

  @NonNull
  public final RadioButton radioButtonFontType5;

  @NonNull
  public final RadioButton radioButtonFontType6;

  @NonNull
  public final RadioButton radioButtonFontType7;

  @NonNull
  public final RadioButton radioButtonFontType8;

  @NonNull
  public final RadioButton radioButtonFontType9;

  /**
   * Looked up separately from the radio buttons, so its presence is checked apart from theirs.
   */
  @NonNull
  public final RadioGroup radioGroupFontType;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontDes;

  /**
   * Private, so an instance can only come from bind, which passes references only after checking
   * each one is non-null. Keep the argument order matching the call in bind: fourteen parameters
   * share the RadioButton type, so a swap would still compile but bind the wrong buttons.
   */
  private LayoutSettingsFontsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RadioButton radioButtonFontType1, @NonNull RadioButton radioButtonFontType10,
      @NonNull RadioButton radioButtonFontType11, @NonNull RadioButton radioButtonFontType12,
      @NonNull RadioButton radioButtonFontType13, @NonNull RadioButton radioButtonFontType14,
      @NonNull RadioButton radioButtonFontType2, @NonNull RadioButton radioButtonFontType3,
      @NonNull RadioButton radioButtonFontType4, @NonNull RadioButton radioButtonFontType5,
      @NonNull RadioButton radioButtonFontType6, @NonNull RadioButton radioButtonFontType7,
      @NonNull RadioButton radioButtonFontType8, @NonNull RadioButton radioButtonFontType9,
      @NonNull RadioGroup radioGroupFontType, @NonNull TextView tvFont,
      @NonNull TextView tvFontDes) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.radioButtonFontType1 = radioButtonFontType1;
    this.radioButtonFontType10 = radioButtonFontType10;
    this.radioButtonFontType11 = radioButtonFontType11;
    this.radioButtonFontType12 = radioButtonFontType12;
    this.radioButtonFontType13 = radioButtonFontType13;
    this.radioButtonFontType14 = radioButtonFontType14;
    this.radioButtonFontType2 = radioButtonFontType2;
    this.radioButtonFontType3 = radioButtonFontType3;
    this.radioButtonFontType4 = radioButtonFontType4;
    this.radioButtonFontType5 = radioButtonFontType5;
    this.radioButtonFontType6 = radioButtonFontType6;
    this.radioButtonFontType7 = radioButtonFontType7;
    this.radioButtonFontType8 = radioButtonFontType8;
    this.radioButtonFontType9 = radioButtonFontType9;
    this.radioGroupFontType = radioGroupFontType;
    this.tvFont = tvFont;
    this.tvFontDes = tvFontDes;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; nothing is inflated again on each
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayoutSettingsFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static LayoutSettingsFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_settings_fonts, parent, false);
    // The root is attached by hand after inflation, so the root itself, not the parent, is what
    // gets bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root holding the font settings views, whether it came from inflate or elsewhere.
   * Returns a binding only if all eighteen required children are found.
   */
  @NonNull
  public static LayoutSettingsFontsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block is the single failure exit. A failed lookup breaks out to the exception
    // code below, and success returns from inside the block, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Lookups follow the order 1, 10, 11 to 14, then 2 to 9. If radioButtonFontType10 and
      // radioButtonFontType2 are both absent, the exception names radioButtonFontType10.
      id = R.id.radioButtonFontType1;
      RadioButton radioButtonFontType1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType1 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType10;
      RadioButton radioButtonFontType10 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType10 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType11;
      RadioButton radioButtonFontType11 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType11 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType12;
      RadioButton radioButtonFontType12 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType12 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType13;
      RadioButton radioButtonFontType13 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType13 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType14;
      RadioButton radioButtonFontType14 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType14 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType2;
      RadioButton radioButtonFontType2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType2 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType3;
      RadioButton radioButtonFontType3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType3 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType4;
      RadioButton radioButtonFontType4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType4 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType5;
      RadioButton radioButtonFontType5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType5 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType6;
      RadioButton radioButtonFontType6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType6 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType7;
      RadioButton radioButtonFontType7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType7 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType8;
      RadioButton radioButtonFontType8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType8 == null) {
        break missingId;
      }

      id = R.id.radioButtonFontType9;
      RadioButton radioButtonFontType9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFontType9 == null) {
        break missingId;
      }

      id = R.id.radioGroupFontType;
      RadioGroup radioGroupFontType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFontType == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvFontDes;
      TextView tvFontDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFontDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is another type, even when every child was
      // found.
      return new LayoutSettingsFontsBinding((ConstraintLayout) rootView, guideline,
          radioButtonFontType1, radioButtonFontType10, radioButtonFontType11, radioButtonFontType12,
          radioButtonFontType13, radioButtonFontType14, radioButtonFontType2, radioButtonFontType3,
          radioButtonFontType4, radioButtonFontType5, radioButtonFontType6, radioButtonFontType7,
          radioButtonFontType8, radioButtonFontType9, radioGroupFontType, tvFont, tvFontDes);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
