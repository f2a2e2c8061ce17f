/*
 * Collects the views of the activity_main layout into final fields so callers can use them without
 * doing their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id, throws on the first one it cannot find, and only then calls the
 * private constructor.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bottomNavigationArtists;

  @NonNull
  public final ImageButton bottomNavigationCollections;

  @NonNull
  public final ImageButton bottomNavigationDisplays;

  @NonNull
  public final ImageButton bottomNavigationHome;

  @NonNull
  public final FrameLayout mainFrameLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bottomNavigationArtists,
      @NonNull ImageButton bottomNavigationCollections,
      @NonNull ImageButton bottomNavigationDisplays, @NonNull ImageButton bottomNavigationHome,
      @NonNull FrameLayout mainFrameLayout) {
    this.rootView = rootView;
    this.bottomNavigationArtists = bottomNavigationArtists;
    this.bottomNavigationCollections = bottomNavigationCollections;
    this.bottomNavigationDisplays = bottomNavigationDisplays;
    this.bottomNavigationHome = bottomNavigationHome;
    this.mainFrameLayout = mainFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the layout root rather
    // than the parent, and bind gets the right view. Attaching is done by hand below. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_navigation_artists;
      // findChildViewById searches the subtrees of rootView's children in order, never rootView
      // itself, and returns the first match or null.
      ImageButton bottomNavigationArtists = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationArtists == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_collections;
      ImageButton bottomNavigationCollections = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCollections == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_displays;
      ImageButton bottomNavigationDisplays = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationDisplays == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_home;
      ImageButton bottomNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationHome == null) {
        break missingId;
      }

      id = R.id.mainFrameLayout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here, not a missing-view error.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationArtists,
          bottomNavigationCollections, bottomNavigationDisplays, bottomNavigationHome,
          mainFrameLayout);
    }
    // getResourceName gives a "package:type/entry" string, so the message names the missing id's
    // entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
