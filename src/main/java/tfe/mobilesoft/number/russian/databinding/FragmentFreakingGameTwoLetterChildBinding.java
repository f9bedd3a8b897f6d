/*
 * Gives typed fields for one page of the written quiz: the false and true answer frames, the
 * answer and question texts and the right and wrong marks. FreakingGameTwoLetterChildFragment
 * inflates it and drives those views. bind resolves all six children in declaration order and
 * throws for the first one it cannot find. Successful bindings therefore never hold a null view.
 * getRoot returns the root, cast once to ConstraintLayout.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

/**
 * Typed references to the views of R.layout.fragment_freaking_game_two_letter_child. All views are required, and the root
 * must be a ConstraintLayout because bind casts it.
 */
public final class FragmentFreakingGameTwoLetterChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutBtnFalse;

  @NonNull
  public final FrameLayout frameLayoutBtnTrue;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvWrong;

  private FragmentFreakingGameTwoLetterChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutBtnFalse,
      @NonNull FrameLayout frameLayoutBtnTrue,
      @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion,
      @NonNull TextView tvRight,
      @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.frameLayoutBtnFalse = frameLayoutBtnFalse;
    this.frameLayoutBtnTrue = frameLayoutBtnTrue;
    this.tvAnswer = tvAnswer;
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
  public static FragmentFreakingGameTwoLetterChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent and attaching to the caller by passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreakingGameTwoLetterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view returned is the layout root. Attaching is a
    // separate addView step, taken only when attachToParent is true and valid only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_freaking_game_two_letter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreakingGameTwoLetterChildBinding bind(@NonNull View rootView) {
    // Holds the id most recently searched for, so the failure message can name it.
    int id;
    // A missing child breaks out to the throw below. When all six are present, the return inside
    // the block ends the method first.
    missingId: {
      id = R.id.frameLayoutBtnFalse;
      FrameLayout frameLayoutBtnFalse = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBtnFalse == null) {
        break missingId;
      }

      id = R.id.frameLayoutBtnTrue;
      FrameLayout frameLayoutBtnTrue = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBtnTrue == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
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

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentFreakingGameTwoLetterChildBinding((ConstraintLayout) rootView, frameLayoutBtnFalse, frameLayoutBtnTrue, tvAnswer, tvQuestion, tvRight, tvWrong);
    }
    // The resource name makes the message readable. For example, without tvQuestion, the first
    // three lookups pass and the fourth fails, naming tvQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
