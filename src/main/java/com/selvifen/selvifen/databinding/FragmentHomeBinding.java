/*
 * Gives the home screen typed access to its RelativeLayout root and nine children: the app bar,
 * two RecyclerViews for the featured collection and the main list, a SwipeRefreshLayout, the main
 * layout, the search and settings image buttons, a FragmentContainerView for search, and a see-all
 * button. Either inflate overload builds the tree from R.layout.fragment_home and hands its root
 * to bind. bind checks each child in a fixed order and builds the instance only when all are
 * present, so the public fields never hold null. Otherwise it throws, naming the first missing id.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot as a RelativeLayout, matching the cast that bind
   * applies to its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appBarHome;

  @NonNull
  public final RecyclerView homeFeatureCollection;

  @NonNull
  public final RecyclerView homeFragList;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRefresh;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final FragmentContainerView searchContainer;

  @NonNull
  public final Button seeAllFeatured;

  @NonNull
  public final ImageButton settings;

  /**
   * Reached only from bind, so its arguments have already been checked for null, one at a time.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBarHome, @NonNull RecyclerView homeFeatureCollection,
      @NonNull RecyclerView homeFragList, @NonNull SwipeRefreshLayout homeSwipeRefresh,
      @NonNull LinearLayout mainLayout, @NonNull ImageButton search,
      @NonNull FragmentContainerView searchContainer, @NonNull Button seeAllFeatured,
      @NonNull ImageButton settings) {
    this.rootView = rootView;
    this.appBarHome = appBarHome;
    this.homeFeatureCollection = homeFeatureCollection;
    this.homeFragList = homeFragList;
    this.homeSwipeRefresh = homeSwipeRefresh;
    this.mainLayout = mainLayout;
    this.search = search;
    this.searchContainer = searchContainer;
    this.seeAllFeatured = seeAllFeatured;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that would return the parent, and bind must receive
    // the layout's own root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from app_bar_home to settings, and id is overwritten before each one so a
      // break leaves it on the failed id; with search_container absent, for example,
      // see_all_featured and settings are never looked up.
      id = R.id.app_bar_home;
      RelativeLayout appBarHome = ViewBindings.findChildViewById(rootView, id);
      if (appBarHome == null) {
        break missingId;
      }

      id = R.id.home_feature_collection;
      RecyclerView homeFeatureCollection = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatureCollection == null) {
        break missingId;
      }

      id = R.id.home_frag_list;
      RecyclerView homeFragList = ViewBindings.findChildViewById(rootView, id);
      if (homeFragList == null) {
        break missingId;
      }

      id = R.id.home_swipe_refresh;
      SwipeRefreshLayout homeSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      // FragmentContainerView is only located here as a view; nothing in this class places a
      // fragment inside it.
      FragmentContainerView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.see_all_featured;
      Button seeAllFeatured = ViewBindings.findChildViewById(rootView, id);
      if (seeAllFeatured == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Runs after all nine checks pass; the cast throws ClassCastException if the layout's top
      // element is not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, appBarHome, homeFeatureCollection,
          homeFragList, homeSwipeRefresh, mainLayout, search, searchContainer, seeAllFeatured,
          settings);
    }
    // Converts the failing int id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
