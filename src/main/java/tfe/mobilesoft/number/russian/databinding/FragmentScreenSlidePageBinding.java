/*
 * Gives typed access to the fragment_screen_slide_page layout. Its root is a ScrollView holding
 * two CardViews, a FrameLayout, four TextViews and a plain separator View. Either inflate path
 * ends in bind, which looks up the eight children in declaration order. bind either builds the
 * binding from all of them or throws a NullPointerException naming the first ID it could not find.
 * Each field is final and set only by the private constructor from views found under one root.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

public final class FragmentScreenSlidePageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardFront;

  @NonNull
  public final FrameLayout frameLayoutSound;

  @NonNull
  public final TextView tvNumberIPA;

  @NonNull
  public final TextView tvNumberWrittenEn;

  @NonNull
  public final TextView tvNumberWrittenJp;

  @NonNull
  public final TextView tvNumeral;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  private FragmentScreenSlidePageBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardBack, @NonNull CardView cardFront,
      @NonNull FrameLayout frameLayoutSound, @NonNull TextView tvNumberIPA,
      @NonNull TextView tvNumberWrittenEn, @NonNull TextView tvNumberWrittenJp,
      @NonNull TextView tvNumeral, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.frameLayoutSound = frameLayoutSound;
    this.tvNumberIPA = tvNumberIPA;
    this.tvNumberWrittenEn = tvNumberWrittenEn;
    this.tvNumberWrittenJp = tvNumberWrittenJp;
    this.tvNumeral = tvNumeral;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root itself comes back. parent only supplies
    // layout params, and attaching by hand below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_screen_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cardBack;
      // The generic lookup casts to the declared type, so a view with this ID of an unrelated
      // class throws ClassCastException here rather than returning null.
      CardView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cardFront;
      CardView cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.frameLayoutSound;
      FrameLayout frameLayoutSound = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSound == null) {
        break missingId;
      }

      id = R.id.tvNumberIPA;
      TextView tvNumberIPA = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberIPA == null) {
        break missingId;
      }

      id = R.id.tvNumberWrittenEn;
      TextView tvNumberWrittenEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWrittenEn == null) {
        break missingId;
      }

      id = R.id.tvNumberWrittenJp;
      TextView tvNumberWrittenJp = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWrittenJp == null) {
        break missingId;
      }

      id = R.id.tvNumeral;
      TextView tvNumeral = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeral == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ScrollView, even though all eight
      // children were found.
      return new FragmentScreenSlidePageBinding((ScrollView) rootView, cardBack, cardFront,
          frameLayoutSound, tvNumberIPA, tvNumberWrittenEn, tvNumberWrittenJp, tvNumeral,
          viewSeparator);
    }
    // Only the first missing ID is reported. If tvNumberWrittenJp and tvNumeral are both missing,
    // the block exits at the tvNumberWrittenJp check, so only that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
