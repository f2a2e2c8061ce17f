/*
 * Binds the collection_item layout, rooted at a CardView, to seven typed views: the root again as
 * collectionItem, two image buttons, a RelativeLayout container, a drawee image and two text
 * views. inflate creates the tree and passes it to bind. bind takes collectionItem by casting the
 * root and finds the other six by id in a fixed order, throwing for the first one absent. An
 * instance therefore exists only when all six children are found, and every public field is
 * non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CollectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same view as rootView, so getRoot and collectionItem return the same object.
   */
  @NonNull
  public final CardView collectionItem;

  @NonNull
  public final ImageButton deletePlaylist;

  @NonNull
  public final ImageButton followCollection2;

  @NonNull
  public final RelativeLayout followCollectionContainer;

  @NonNull
  public final SimpleDraweeView playlistImagePlaylistFragment;

  @NonNull
  public final TextView playlistItemDesc;

  @NonNull
  public final TextView playlistItemName;

  /**
   * The constructor is private, so bind is the only path to it and its lookups and checks always
   * run first.
   */
  private CollectionItemBinding(@NonNull CardView rootView, @NonNull CardView collectionItem,
      @NonNull ImageButton deletePlaylist, @NonNull ImageButton followCollection2,
      @NonNull RelativeLayout followCollectionContainer,
      @NonNull SimpleDraweeView playlistImagePlaylistFragment,
      @NonNull TextView playlistItemDesc, @NonNull TextView playlistItemName) {
    this.rootView = rootView;
    this.collectionItem = collectionItem;
    this.deletePlaylist = deletePlaylist;
    this.followCollection2 = followCollection2;
    this.followCollectionContainer = followCollectionContainer;
    this.playlistImagePlaylistFragment = playlistImagePlaylistFragment;
    this.playlistItemDesc = playlistItemDesc;
    this.playlistItemName = playlistItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root by cast means this step performs no lookup and cannot break. id is first
      // set by the next lookup, so any failure below reports one of the six child ids. A root that
      // is not a CardView throws ClassCastException here.
      CardView collectionItem = (CardView) rootView;

      id = R.id.delete_playlist;
      ImageButton deletePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (deletePlaylist == null) {
        break missingId;
      }

      id = R.id.follow_collection2;
      ImageButton followCollection2 = ViewBindings.findChildViewById(rootView, id);
      if (followCollection2 == null) {
        break missingId;
      }

      id = R.id.follow_collection_container;
      RelativeLayout followCollectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (followCollectionContainer == null) {
        break missingId;
      }

      id = R.id.playlistImagePlaylistFragment;
      SimpleDraweeView playlistImagePlaylistFragment = ViewBindings.findChildViewById(rootView, id);
      if (playlistImagePlaylistFragment == null) {
        break missingId;
      }

      id = R.id.playlist_item_desc;
      TextView playlistItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (playlistItemDesc == null) {
        break missingId;
      }

      id = R.id.playlist_item_name;
      TextView playlistItemName = ViewBindings.findChildViewById(rootView, id);
      if (playlistItemName == null) {
        break missingId;
      }

      return new CollectionItemBinding((CardView) rootView, collectionItem, deletePlaylist,
          followCollection2, followCollectionContainer, playlistImagePlaylistFragment,
          playlistItemDesc, playlistItemName);
    }
    // Only reached through a break, so id names the missing child; for example, a layout without
    // playlist_item_desc produces a message ending in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
