/*
 * Binds the three required views of the activity_overview layout. inflate produces the tree, and
 * bind checks that each view exists below the root, then casts the root to RelativeLayout and
 * builds the instance. A missing view throws with its resource name.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.selvifen.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DotsIndicator dot1;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final ViewPager2 overviewViewPager;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ActivityOverviewBinding(@NonNull RelativeLayout rootView, @NonNull DotsIndicator dot1,
      @NonNull Button getStarted, @NonNull ViewPager2 overviewViewPager) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.getStarted = getStarted;
    this.overviewViewPager = overviewViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root. It is added to the
    // parent only when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.dot1;
      // A view with this id that is not a DotsIndicator causes a ClassCastException on this
      // assignment, not the missing-id path.
      DotsIndicator dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.get_started;
      Button getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.overview_view_pager;
      ViewPager2 overviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (overviewViewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A non-RelativeLayout root fails here with
      // ClassCastException.
      return new ActivityOverviewBinding((RelativeLayout) rootView, dot1, getStarted,
          overviewViewPager);
    }
    // If only overview_view_pager is missing, id still holds R.id.overview_view_pager, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
