/*
 * Binds the playlist_list_item layout, a CardView root, to an ImageButton, two TextViews and a
 * Fresco SimpleDraweeView. inflate builds the card and passes it to bind. bind finds all four
 * children in order before constructing the binding, and throws naming the first id it cannot
 * find. Fresco must be initialized before this layout is inflated, or inflating the drawee view
 * fails.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class PlaylistListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton followCollection;

  @NonNull
  public final TextView playlistListItemDesc;

  /**
   * Only a reference to the drawee view; the caller supplies the image, for example with
   * setImageURI.
   */
  @NonNull
  public final SimpleDraweeView playlistListItemImage;

  @NonNull
  public final TextView playlistListItemTitle;

  /**
   * Called only from bind with four non-null children; the two TextView parameters share a type,
   * so their order decides which field gets which view.
   */
  private PlaylistListItemBinding(@NonNull CardView rootView,
      @NonNull ImageButton followCollection, @NonNull TextView playlistListItemDesc,
      @NonNull SimpleDraweeView playlistListItemImage, @NonNull TextView playlistListItemTitle) {
    this.rootView = rootView;
    this.followCollection = followCollection;
    this.playlistListItemDesc = playlistListItemDesc;
    this.playlistListItemImage = playlistListItemImage;
    this.playlistListItemTitle = playlistListItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the card is made for a RecyclerView, passing the list as parent with attachToParent
    // false gives the card the list's layout parameters while leaving the adding to the list.
    View root = inflater.inflate(R.layout.playlist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run follow_collection, playlistListItemDesc, playlistListItemImage,
    // playlistListItemTitle; the first one missing ends the block and the rest are skipped.
    missingId: {
      id = R.id.follow_collection;
      ImageButton followCollection = ViewBindings.findChildViewById(rootView, id);
      if (followCollection == null) {
        break missingId;
      }

      id = R.id.playlistListItemDesc;
      TextView playlistListItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (playlistListItemDesc == null) {
        break missingId;
      }

      id = R.id.playlistListItemImage;
      SimpleDraweeView playlistListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistListItemImage == null) {
        break missingId;
      }

      id = R.id.playlistListItemTitle;
      TextView playlistListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistListItemTitle == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new PlaylistListItemBinding((CardView) rootView, followCollection, playlistListItemDesc,
          playlistListItemImage, playlistListItemTitle);
    }
    // id is the first of the four ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
