/*
 * Binds the upgrade bottom sheet layout, whose root is a CardView, to typed references for its two
 * purchase buttons, its top bar card, its toolbar, six text views and two separator views. inflate
 * builds the view tree from the layout resource and passes it to bind. bind looks each child up by
 * ID in a fixed order and builds a binding only when every lookup succeeds; otherwise it throws.
 * The constructor is private, so bind is the only way to get an instance.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

/** @noinspection ALL*/
public final class BottomSheetDialogFragmentUpgradeAppBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the CardView type so callers need no
     * cast.
     */
    private final CardView rootView;
    public final AppCompatButton btnPurchasePremium;
    public final AppCompatButton btnPurchasePro;
    public final CardView cardViewTopBar;
    public final Toolbar toolbar;
    public final TextView tvFreeDes;
    public final TextView tvPremiumDes;
    public final TextView tvProDes;
    public final TextView tvUpgradeFree;
    public final TextView tvUpgradePremium;
    public final TextView tvUpgradePro;
    /**
     * The separators are typed as plain View, so bind accepts any view class under these IDs.
     */
    public final View viewSeparator1;
    public final View viewSeparator2;

    private BottomSheetDialogFragmentUpgradeAppBinding(CardView rootView, AppCompatButton btnPurchasePremium, AppCompatButton btnPurchasePro, CardView cardViewTopBar, Toolbar toolbar, TextView tvFreeDes, TextView tvPremiumDes, TextView tvProDes, TextView tvUpgradeFree, TextView tvUpgradePremium, TextView tvUpgradePro, View viewSeparator1, View viewSeparator2) {
        this.rootView = rootView;
        this.btnPurchasePremium = btnPurchasePremium;
        this.btnPurchasePro = btnPurchasePro;
        this.cardViewTopBar = cardViewTopBar;
        this.toolbar = toolbar;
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
    public CardView getRoot() {
        return rootView;
    }

    public static BottomSheetDialogFragmentUpgradeAppBinding inflate(LayoutInflater inflater) {
        // Nothing is attached here; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    public static BottomSheetDialogFragmentUpgradeAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the method returns the layout's own
        // root, not the parent. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_upgrade_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetDialogFragmentUpgradeAppBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup the code below the
        // block knows which view was missing.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return. The checks run in
        // field order, so only the first missing ID is reported: if both toolbar and tvProDes are
        // absent, the message names toolbar.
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

            id = R.id.cardViewTopBar;
            CardView cardViewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (cardViewTopBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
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

            // Reached only when all twelve lookups found a view. The root is cast to CardView, so
            // a layout with any other root type throws ClassCastException here.
            return new BottomSheetDialogFragmentUpgradeAppBinding((CardView) rootView, btnPurchasePremium, btnPurchasePro, cardViewTopBar, toolbar, tvFreeDes, tvPremiumDes, tvProDes, tvUpgradeFree, tvUpgradePremium, tvUpgradePro, viewSeparator1, viewSeparator2);
        }
        // Converts the numeric ID into its resource name so the message names the view;
        // getResourceName itself throws if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is raised as an exception instead of returned as null, so a caller either
        // gets a fully populated binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
