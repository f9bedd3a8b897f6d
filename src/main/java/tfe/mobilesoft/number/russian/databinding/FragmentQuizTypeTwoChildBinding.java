/*
 * Holds typed references to the views of the fragment_quiz_type_two_child layout. That layout has
 * a ConstraintLayout root with four answer buttons and three text views, tvQuestion, tvRight and
 * tvWrong. Both inflate overloads end in bind, and bind can also be called on a tree that is
 * already inflated. bind finds each child by ID and either builds the binding or throws a
 * NullPointerException that names the first ID it could not find. All fields are final, so one
 * instance stays tied to the single view tree it was built from.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

public final class FragmentQuizTypeTwoChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAnswer0;

  @NonNull
  public final AppCompatButton btnAnswer1;

  @NonNull
  public final AppCompatButton btnAnswer2;

  @NonNull
  public final AppCompatButton btnAnswer3;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWrong;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentQuizTypeTwoChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAnswer0, @NonNull AppCompatButton btnAnswer1,
      @NonNull AppCompatButton btnAnswer2, @NonNull AppCompatButton btnAnswer3,
      @NonNull TextView tvQuestion, @NonNull TextView tvRight, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.btnAnswer0 = btnAnswer0;
    this.btnAnswer1 = btnAnswer1;
    this.btnAnswer2 = btnAnswer2;
    this.btnAnswer3 = btnAnswer3;
    this.tvQuestion = tvQuestion;
    this.tvRight = tvRight;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizTypeTwoChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizTypeTwoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent,
    // while a non-null parent still supplies layout params. Attaching happens by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_quiz_type_two_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizTypeTwoChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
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

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all seven
      // children were found.
      return new FragmentQuizTypeTwoChildBinding((ConstraintLayout) rootView, btnAnswer0,
          btnAnswer1, btnAnswer2, btnAnswer3, tvQuestion, tvRight, tvWrong);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching. For example, if btnAnswer2 is missing, the message names that ID and btnAnswer3
    // and the text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
