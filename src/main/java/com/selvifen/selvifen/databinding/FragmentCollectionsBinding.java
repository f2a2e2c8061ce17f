/*
 * Binds the collections layout to typed references, including add and edit image buttons, two tab
 * buttons, a loader, a search text view, a toolbar and the RecyclerView for the list. Construction
 * always runs through bind, reached directly or via inflate, which looks up each child by ID in a
 * fixed order. It throws on the first one not found. The root RelativeLayout is held twice:
 * privately for getRoot and publicly as myPlaylistParentLayout.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentCollectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addCollection;

  @NonNull
  public final LinearLayout collectionAppbar;

  @NonNull
  public final ProgressBar collectionLoader;

  @NonNull
  public final ImageButton editCollection;

  @NonNull
  public final Button followedBtn;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Refers to the same object as rootView; bind sets it from the root itself rather than looking
   * it up by ID.
   */
  @NonNull
  public final RelativeLayout myPlaylistParentLayout;

  @NonNull
  public final RecyclerView playlistRecyclerViewPlaylistFrag;

  @NonNull
  public final TextView searchET;

  @NonNull
  public final LinearLayout tabBtns;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button yourCollectionsBtn;

  private FragmentCollectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addCollection, @NonNull LinearLayout collectionAppbar,
      @NonNull ProgressBar collectionLoader, @NonNull ImageButton editCollection,
      @NonNull Button followedBtn, @NonNull RelativeLayout mainContainer,
      @NonNull RelativeLayout myPlaylistParentLayout,
      @NonNull RecyclerView playlistRecyclerViewPlaylistFrag, @NonNull TextView searchET,
      @NonNull LinearLayout tabBtns, @NonNull Toolbar toolbar, @NonNull Button yourCollectionsBtn) {
    this.rootView = rootView;
    this.addCollection = addCollection;
    this.collectionAppbar = collectionAppbar;
    this.collectionLoader = collectionLoader;
    this.editCollection = editCollection;
    this.followedBtn = followedBtn;
    this.mainContainer = mainContainer;
    this.myPlaylistParentLayout = myPlaylistParentLayout;
    this.playlistRecyclerViewPlaylistFrag = playlistRecyclerViewPlaylistFrag;
    this.searchET = searchET;
    this.tabBtns = tabBtns;
    this.toolbar = toolbar;
    this.yourCollectionsBtn = yourCollectionsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the root's layout parameters. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the ID just tried. For example, if
    // followed_btn is absent, its name is reported even though the four lookups before it
    // succeeded.
    missingId: {
      id = R.id.add_collection;
      ImageButton addCollection = ViewBindings.findChildViewById(rootView, id);
      if (addCollection == null) {
        break missingId;
      }

      id = R.id.collection_appbar;
      LinearLayout collectionAppbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionAppbar == null) {
        break missingId;
      }

      id = R.id.collection_loader;
      ProgressBar collectionLoader = ViewBindings.findChildViewById(rootView, id);
      if (collectionLoader == null) {
        break missingId;
      }

      id = R.id.edit_collection;
      ImageButton editCollection = ViewBindings.findChildViewById(rootView, id);
      if (editCollection == null) {
        break missingId;
      }

      id = R.id.followed_btn;
      Button followedBtn = ViewBindings.findChildViewById(rootView, id);
      if (followedBtn == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is not searched for by ID and has no null check; it is taken by casting, which
      // throws ClassCastException if rootView is not a RelativeLayout. id still holds the
      // main_container value here, which is harmless because no break can happen on this line.
      RelativeLayout myPlaylistParentLayout = (RelativeLayout) rootView;

      id = R.id.playlistRecyclerViewPlaylistFrag;
      RecyclerView playlistRecyclerViewPlaylistFrag = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecyclerViewPlaylistFrag == null) {
        break missingId;
      }

      id = R.id.search_ET;
      TextView searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.tab_btns;
      LinearLayout tabBtns = ViewBindings.findChildViewById(rootView, id);
      if (tabBtns == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.your_collections_btn;
      Button yourCollectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (yourCollectionsBtn == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the private root and once as
      // myPlaylistParentLayout.
      return new FragmentCollectionsBinding((RelativeLayout) rootView, addCollection,
          collectionAppbar, collectionLoader, editCollection, followedBtn, mainContainer,
          myPlaylistParentLayout, playlistRecyclerViewPlaylistFrag, searchET, tabBtns, toolbar,
          yourCollectionsBtn);
    }
    // Resolves the numeric ID to its resource name for the message; the exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
