/*
 * Binds the fragment_reference_chart layout, rooted at a RelativeLayout, to typed fields for an
 * AdView, an AppBarLayout and a ViewPager. It also holds a nested LayoutToolBarBinding for an
 * included toolbar layout. inflate builds the view tree and hands it to bind, which resolves each
 * child in a fixed order. bind throws a NullPointerException naming the first ID it cannot find.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

import tfe.mobilesoft.number.russian.R;

public final class FragmentReferenceChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a binding object, not a View, so the toolbar's own views are reached through this
   * object's fields and its root through getRoot.
   */
  @NonNull
  public final LayoutToolBarBinding includeLayoutToolBar;

  @NonNull
  public final ViewPager viewpager;

  private FragmentReferenceChartBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appbar, @NonNull LayoutToolBarBinding includeLayoutToolBar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.includeLayoutToolBar = includeLayoutToolBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferenceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferenceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, while parent only
    // supplies layout params. Attaching is done below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reference_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferenceChartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.includeLayoutToolBar;
      View includeLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutToolBar == null) {
        break missingId;
      }
      // The included view is bound at once, before viewpager is searched. Any exception from
      // LayoutToolBarBinding.bind therefore propagates from here, and a missing viewpager would
      // not be reported.
      LayoutToolBarBinding binding_includeLayoutToolBar = LayoutToolBarBinding.bind(includeLayoutToolBar);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentReferenceChartBinding((RelativeLayout) rootView, adView, appbar,
          binding_includeLayoutToolBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
