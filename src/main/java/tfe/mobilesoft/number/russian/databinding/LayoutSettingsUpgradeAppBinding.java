/*
 * Gives typed access to the two purchase buttons, the six text views and the two separators of the
 * upgrade settings layout. The inflate overloads create the layout and pass its root to bind. Bind
 * finds the ten children by id in declaration order and only then calls the private constructor,
 * so a binding either has every field set or is not created at all. The binding holds no state
 * beyond these final references.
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

public final class LayoutSettingsUpgradeAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so if the layout had a different kind of view under this id, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnPurchasePremium;

  @NonNull
  public final AppCompatButton btnPurchasePro;

  @NonNull
  public final TextView tvFreeDes;

  @NonNull
  public final TextView tvPremiumDes;

  @NonNull
  public final TextView tvProDes;

  @NonNull
  public final TextView tvUpgradeFree;

  @NonNull
  public final TextView tvUpgradePremium;

  @NonNull
  public final TextView tvUpgradePro;

  @NonNull
  public final View viewSeparator1;

  @NonNull
  public final View viewSeparator2;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private LayoutSettingsUpgradeAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPurchasePremium, @NonNull AppCompatButton btnPurchasePro,
      @NonNull TextView tvFreeDes, @NonNull TextView tvPremiumDes, @NonNull TextView tvProDes,
      @NonNull TextView tvUpgradeFree, @NonNull TextView tvUpgradePremium,
      @NonNull TextView tvUpgradePro, @NonNull View viewSeparator1, @NonNull View viewSeparator2) {
    this.rootView = rootView;
    this.btnPurchasePremium = btnPurchasePremium;
    this.btnPurchasePro = btnPurchasePro;
    this.tvFreeDes = tvFreeDes;
    this.tvPremiumDes = tvPremiumDes;
    this.tvProDes = tvProDes;
    this.tvUpgradeFree = tvUpgradeFree;
    this.tvUpgradePremium = tvUpgradePremium;
    this.tvUpgradePro = tvUpgradePro;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static LayoutSettingsUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater for layout parameters only. Attaching happens through the
   * explicit addView, which runs only when attachToParent is true and then requires a non-null
   * parent.
   */
  @NonNull
  public static LayoutSettingsUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_upgrade_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked from btnPurchasePremium through viewSeparator2. If both tvProDes and
   * viewSeparator1 are absent, only tvProDes is reported, because the block is left at the first
   * null.
   */
  @NonNull
  public static LayoutSettingsUpgradeAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.btnPurchasePremium;
      AppCompatButton btnPurchasePremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasePremium == null) {
        break missingId;
      }

      id = R.id.btnPurchasePro;
      AppCompatButton btnPurchasePro = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasePro == null) {
        break missingId;
      }

      id = R.id.tvFreeDes;
      TextView tvFreeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDes == null) {
        break missingId;
      }

      id = R.id.tvPremiumDes;
      TextView tvPremiumDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDes == null) {
        break missingId;
      }

      id = R.id.tvProDes;
      TextView tvProDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProDes == null) {
        break missingId;
      }

      id = R.id.tvUpgradeFree;
      TextView tvUpgradeFree = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeFree == null) {
        break missingId;
      }

      id = R.id.tvUpgradePremium;
      TextView tvUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePremium == null) {
        break missingId;
      }

      id = R.id.tvUpgradePro;
      TextView tvUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradePro == null) {
        break missingId;
      }

      id = R.id.viewSeparator1;
      View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator1 == null) {
        break missingId;
      }

      id = R.id.viewSeparator2;
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LayoutSettingsUpgradeAppBinding((ConstraintLayout) rootView, btnPurchasePremium,
          btnPurchasePro, tvFreeDes, tvPremiumDes, tvProDes, tvUpgradeFree, tvUpgradePremium,
          tvUpgradePro, viewSeparator1, viewSeparator2);
    }
    // Maps the id kept from the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
