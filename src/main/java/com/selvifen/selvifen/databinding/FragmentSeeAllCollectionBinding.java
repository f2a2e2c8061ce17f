/*
 * Binds the fragment_see_all_collection layout, whose root is a RelativeLayout, to five typed
 * child views. inflate creates the hierarchy and hands it to bind. bind looks up each child in a
 * fixed order and calls the private constructor only when all of them are present, so a returned
 * binding always holds every view. The app bar is a Material Components AppBarLayout and the
 * toolbar is the AppCompat Toolbar, so the views carrying those ids must be those classes or
 * subclasses for the typed lookups to succeed.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSeeAllCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final ImageButton collectionsBack;

  @NonNull
  public final AppBarLayout seeAllAppbar;

  @NonNull
  public final RecyclerView seeAllCollections;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once every lookup has succeeded; all five fields are set here and never
   * change.
   */
  private FragmentSeeAllCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collectionName, @NonNull ImageButton collectionsBack,
      @NonNull AppBarLayout seeAllAppbar, @NonNull RecyclerView seeAllCollections,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collectionName = collectionName;
    this.collectionsBack = collectionsBack;
    this.seeAllAppbar = seeAllAppbar;
    this.seeAllCollections = seeAllCollections;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is added to parent only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_see_all_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllCollectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in order collection_name, collections_back, see_all_appbar, see_all_collections,
    // toolbar. If see_all_appbar is missing, the exception names it and the last two are never
    // checked.
    missingId: {
      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.collections_back;
      ImageButton collectionsBack = ViewBindings.findChildViewById(rootView, id);
      if (collectionsBack == null) {
        break missingId;
      }

      id = R.id.see_all_appbar;
      AppBarLayout seeAllAppbar = ViewBindings.findChildViewById(rootView, id);
      if (seeAllAppbar == null) {
        break missingId;
      }

      id = R.id.see_all_collections;
      RecyclerView seeAllCollections = ViewBindings.findChildViewById(rootView, id);
      if (seeAllCollections == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under each child of the root, so the toolbar
      // is found even if the layout nests it inside the app bar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, separately
      // from the missing-id path.
      return new FragmentSeeAllCollectionBinding((RelativeLayout) rootView, collectionName,
          collectionsBack, seeAllAppbar, seeAllCollections, toolbar);
    }
    // Reached only by a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
