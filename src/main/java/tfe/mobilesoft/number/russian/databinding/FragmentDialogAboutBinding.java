/*
 * Binds the about dialog layout, whose root is a RelativeLayout, to typed references for its
 * launcher image and three text views showing name, license and version. inflate creates the view
 * tree and passes it to bind. bind resolves each child by ID in order and throws a
 * NullPointerException naming the first ID it cannot find. On success it casts the root and builds
 * the binding through the private constructor.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tfe.mobilesoft.number.russian.R;

/** @noinspection ALL*/
public final class FragmentDialogAboutBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView imgLauncher;
    public final TextView tvAppName;
    public final TextView tvLicense;
    public final TextView tvVersion;

    private FragmentDialogAboutBinding(RelativeLayout rootView, ImageView imgLauncher, TextView tvAppName, TextView tvLicense, TextView tvVersion) {
        this.rootView = rootView;
        this.imgLauncher = imgLauncher;
        this.tvAppName = tvAppName;
        this.tvLicense = tvLicense;
        this.tvVersion = tvVersion;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentDialogAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogAboutBinding bind(View rootView) {
        int id;
        missingId: {
            // The layout IDs use underscores (img_launcher, tv_app_name), while the fields use
            // camel case. Renaming an ID in the layout means changing the matching R.id reference
            // here.
            id = R.id.img_launcher;
            ImageView imgLauncher = ViewBindings.findChildViewById(rootView, id);
            if (imgLauncher == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_license;
            TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
            if (tvLicense == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The root cast throws ClassCastException
            // if the layout's root is not a RelativeLayout.
            return new FragmentDialogAboutBinding((RelativeLayout) rootView, imgLauncher, tvAppName, tvLicense, tvVersion);
        }
        // id still holds the lookup that failed, for example R.id.tv_license if only tvLicense is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
