/*
 * Binds the fragment_quiz_type_one_child layout: four answer buttons, llSound, and the tvRight and
 * tvWrong text views, all under a RelativeLayout root. Callers either inflate through one of the
 * overloads or pass an existing view to bind. bind checks each id in declaration order and builds
 * the binding only when all seven exist; otherwise it throws, naming the first one missing. The
 * instance only holds references and keeps no other state.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

public final class FragmentQuizTypeOneChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four answer buttons are separate fields numbered 0 to 3. Nothing here puts them in an
   * array, so code that picks a button by index must map the index to the field itself.
   */
  @NonNull
  public final AppCompatButton btnAnswer0;

  @NonNull
  public final AppCompatButton btnAnswer1;

  @NonNull
  public final AppCompatButton btnAnswer2;

  @NonNull
  public final AppCompatButton btnAnswer3;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWrong;

  /**
   * Private, so the only path to an instance runs through bind's checks. The arguments are stored
   * unchanged.
   */
  private FragmentQuizTypeOneChildBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAnswer0, @NonNull AppCompatButton btnAnswer1,
      @NonNull AppCompatButton btnAnswer2, @NonNull AppCompatButton btnAnswer3,
      @NonNull LinearLayout llSound, @NonNull TextView tvRight, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.btnAnswer0 = btnAnswer0;
    this.btnAnswer1 = btnAnswer1;
    this.btnAnswer2 = btnAnswer2;
    this.btnAnswer3 = btnAnswer3;
    this.llSound = llSound;
    this.tvRight = tvRight;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root that need a container are not resolved. Use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentQuizTypeOneChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizTypeOneChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get matching layout params, yet
    // returns the root itself for bind. The caller's parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_quiz_type_one_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizTypeOneChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this block early, carrying its id to the error code below. Only
    // when all seven views exist does control reach the return.
    missingId: {
      id = R.id.btnAnswer0;
      AppCompatButton btnAnswer0 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer0 == null) {
        break missingId;
      }

      id = R.id.btnAnswer1;
      AppCompatButton btnAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer1 == null) {
        break missingId;
      }

      id = R.id.btnAnswer2;
      AppCompatButton btnAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer2 == null) {
        break missingId;
      }

      id = R.id.btnAnswer3;
      AppCompatButton btnAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer3 == null) {
        break missingId;
      }

      id = R.id.llSound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvWrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout, matching getRoot's return type.
      return new FragmentQuizTypeOneChildBinding((RelativeLayout) rootView, btnAnswer0, btnAnswer1,
          btnAnswer2, btnAnswer3, llSound, tvRight, tvWrong);
    }
    // Example: if btnAnswer0 and btnAnswer1 exist but btnAnswer2 does not, id is R.id.btnAnswer2
    // here and the message ends with its resource name. btnAnswer3 and the views after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
