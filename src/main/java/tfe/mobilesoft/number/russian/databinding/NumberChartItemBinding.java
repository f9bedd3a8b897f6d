/*
 * Binds one number chart entry, a CardView holding four text views and a separator, to typed
 * fields. The inflate overloads create the layout and call bind, which searches for the five
 * children in order. The binding is built only when all five are found; otherwise bind reports the
 * first absent id by its resource name.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

public final class NumberChartItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNumberJpIPA;

  @NonNull
  public final TextView tvNumberWrittenJp;

  @NonNull
  public final TextView tvNumeral;

  @NonNull
  public final TextView tvWrittenEn;

  @NonNull
  public final View viewSeparator;

  /**
   * Private; instances come only from bind, so all five children are non-null.
   */
  private NumberChartItemBinding(@NonNull CardView rootView, @NonNull TextView tvNumberJpIPA,
      @NonNull TextView tvNumberWrittenJp, @NonNull TextView tvNumeral,
      @NonNull TextView tvWrittenEn, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.tvNumberJpIPA = tvNumberJpIPA;
    this.tvNumberWrittenJp = tvNumberWrittenJp;
    this.tvNumeral = tvNumeral;
    this.tvWrittenEn = tvWrittenEn;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add getRoot() to a container, since nothing is attached here.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout parameters for the card even though
   * attaching is done separately. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static NumberChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tvNumberJpIPA is found but tvNumberWrittenJp is not, the search stops at the second lookup,
   * tvNumeral is never checked, and the exception names tvNumberWrittenJp. The root must be a
   * CardView for the final cast to succeed.
   */
  @NonNull
  public static NumberChartItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.tvNumberJpIPA;
      TextView tvNumberJpIPA = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberJpIPA == null) {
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

      id = R.id.tvWrittenEn;
      TextView tvWrittenEn = ViewBindings.findChildViewById(rootView, id);
      if (tvWrittenEn == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new NumberChartItemBinding((CardView) rootView, tvNumberJpIPA, tvNumberWrittenJp,
          tvNumeral, tvWrittenEn, viewSeparator);
    }
    // Runs only after a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
