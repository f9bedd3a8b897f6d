/*
 * Gives typed fields for the parent screen of the sound quiz: ad view, premium button, back arrow,
 * progress bar and progress text. A caller gets an instance through either inflate overload, or
 * through bind on a view it already has. bind checks the five children in declaration order and
 * stops at the first one it cannot find. The fields are final and set only by the private
 * constructor.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import tfe.mobilesoft.number.russian.R;

/**
 * Typed references to the views of R.layout.fragment_freaking_game_one_sound. All views are required, and the root
 * must be a ConstraintLayout because bind casts it.
 */
public final class FragmentFreakingGameOneSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatButton btnGoPremium;

  @NonNull
  public final FrameLayout llBackArrow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  private FragmentFreakingGameOneSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView,
      @NonNull AppCompatButton btnGoPremium,
      @NonNull FrameLayout llBackArrow,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGoPremium = btnGoPremium;
    this.llBackArrow = llBackArrow;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreakingGameOneSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreakingGameOneSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the inflater returns the layout root itself, and the
    // explicit addView below does any attaching. Passing true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.fragment_freaking_game_one_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreakingGameOneSoundBinding bind(@NonNull View rootView) {
    // Remembers the last id tried. If a lookup fails, this is exactly the id that was missing.
    int id;
    // A missing view breaks out to the error path below. If all five are found, the return at the
    // end of this block skips that path.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnGoPremium;
      AppCompatButton btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.llBackArrow;
      FrameLayout llBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (llBackArrow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a root of any other type throws
      // ClassCastException.
      return new FragmentFreakingGameOneSoundBinding((ConstraintLayout) rootView, adView, btnGoPremium, llBackArrow, progressBar, tvProgress);
    }
    // The numeric id is turned into its resource name so the message says which view is absent.
    // For example, a layout without progressBar fails here after the first three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
