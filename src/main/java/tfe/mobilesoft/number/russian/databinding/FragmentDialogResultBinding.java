/*
 * Binds the result dialog layout, whose root is a RelativeLayout, to its exit and retake buttons,
 * rating bar, score text views and two containers. inflate builds the view tree and passes it to
 * bind. bind looks children up by ID in order, stops at the first one missing and throws with that
 * ID's resource name. One container is not looked up at all but is the root itself, so getRoot()
 * and rlContainer1 return the same object.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

/** @noinspection ALL*/
public final class FragmentDialogResultBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnExit;
    public final Button btnRetake;
    public final RatingBar ratingBar;
    /**
     * Found by ID inside the root, unlike rlContainer1.
     */
    public final RelativeLayout rlContainer;
    /**
     * Set from the root view rather than from a child lookup.
     */
    public final RelativeLayout rlContainer1;
    public final TextView tvScore;
    public final TextView tvScoreValue;

    private FragmentDialogResultBinding(RelativeLayout rootView, Button btnExit, Button btnRetake, RatingBar ratingBar, RelativeLayout rlContainer, RelativeLayout rlContainer1, TextView tvScore, TextView tvScoreValue) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnRetake = btnRetake;
        this.ratingBar = ratingBar;
        this.rlContainer = rlContainer;
        this.rlContainer1 = rlContainer1;
        this.tvScore = tvScore;
        this.tvScoreValue = tvScoreValue;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentDialogResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; a true attachToParent adds the root afterwards and needs
     * a non-null parent.
     */
    public static FragmentDialogResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogResultBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnExit;
            Button btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btnRetake;
            Button btnRetake = ViewBindings.findChildViewById(rootView, id);
            if (btnRetake == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rlContainer;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is cast directly. id still holds
            // R.id.rlContainer at this point, but no break can occur until the tvScore lookup
            // resets it. A root that is not a RelativeLayout throws ClassCastException here,
            // before the score views are searched.
            RelativeLayout rlContainer1 = (RelativeLayout) rootView;

            id = R.id.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tvScoreValue;
            TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreValue == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as rlContainer1, so both refer
            // to one view.
            return new FragmentDialogResultBinding((RelativeLayout) rootView, btnExit, btnRetake, ratingBar, rlContainer, rlContainer1, tvScore, tvScoreValue);
        }
        // getResourceName turns the failing ID into its full name for the message, and throws on
        // its own if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
