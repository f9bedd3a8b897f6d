/*
 * Wraps the activity_main layout, whose root view is itself a ConstraintLayout, in a binding
 * object. Callers either use inflate, which builds the view tree and hands it to bind, or pass an
 * existing view to bind directly. bind looks up no children and only casts the root, so both
 * fields end up holding the same view.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tfe.mobilesoft.number.russian.R;

/** @noinspection ALL*/
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout activityMain;

    private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout activityMain) {
        this.rootView = rootView;
        this.activityMain = activityMain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so the returned binding
        // wraps the layout's own root, not the parent; a true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The activityMain field is the root cast a second time, so activityMain and getRoot()
        // refer to the same object.
        ConstraintLayout activityMain = (ConstraintLayout) rootView;

        return new ActivityMainBinding((ConstraintLayout) rootView, activityMain);
    }
}
