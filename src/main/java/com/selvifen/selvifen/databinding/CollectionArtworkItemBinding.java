/*
 * Binds the collection_artwork_item layout, a CardView root, to twenty typed child views: image
 * buttons for add, favourite, options, delete, play and remove actions, plus drawee image views,
 * text views and the layouts that group them. Callers reach an instance through inflate, which
 * creates the tree and passes it to bind, or through bind on an existing tree. bind looks up all
 * twenty children in a fixed order and constructs the object only when none are missing, so every
 * public field is non-null afterwards. Fields are final, so a binding always refers to the views
 * of the one tree it was bound to.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CollectionArtworkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton addArtwork;

  @NonNull
  public final ImageButton addToFavourite1;

  @NonNull
  public final ImageButton addToFavourite2;

  /**
   * artworkArtistImage and artworkArtistImg are separate fields bound to separate ids,
   * artwork_artist_image and artwork_artist_img, and both must be present in the layout.
   */
  @NonNull
  public final SimpleDraweeView artworkArtistImage;

  @NonNull
  public final SimpleDraweeView artworkArtistImg;

  @NonNull
  public final TextView artworkArtistName;

  /**
   * Likewise artworkImage and artworkImg come from two distinct ids, artwork_image and
   * artwork_img, each checked on its own.
   */
  @NonNull
  public final SimpleDraweeView artworkImage;

  @NonNull
  public final SimpleDraweeView artworkImg;

  @NonNull
  public final LinearLayoutCompat artworkLayout;

  @NonNull
  public final TextView artworkName;

  @NonNull
  public final ImageButton artworkOptions;

  @NonNull
  public final TextView artworkTitle;

  /**
   * buttons1 and buttons2 are two separate LinearLayoutCompat groups, found by buttons_1 and
   * buttons_2.
   */
  @NonNull
  public final LinearLayoutCompat buttons1;

  @NonNull
  public final LinearLayoutCompat buttons2;

  @NonNull
  public final ImageButton deleteArtwork;

  @NonNull
  public final RelativeLayout editArtworkLayout;

  @NonNull
  public final ImageButton playArtwork;

  @NonNull
  public final ImageButton removeArtwork;

  @NonNull
  public final ImageButton removeArtworkFromCol;

  @NonNull
  public final TextView searchArtistName;

  /**
   * Private, so bind is the only path that builds a binding, and its checks run before any
   * instance exists.
   */
  private CollectionArtworkItemBinding(@NonNull CardView rootView,
      @NonNull ImageButton addArtwork, @NonNull ImageButton addToFavourite1,
      @NonNull ImageButton addToFavourite2, @NonNull SimpleDraweeView artworkArtistImage,
      @NonNull SimpleDraweeView artworkArtistImg, @NonNull TextView artworkArtistName,
      @NonNull SimpleDraweeView artworkImage, @NonNull SimpleDraweeView artworkImg,
      @NonNull LinearLayoutCompat artworkLayout, @NonNull TextView artworkName,
      @NonNull ImageButton artworkOptions, @NonNull TextView artworkTitle,
      @NonNull LinearLayoutCompat buttons1, @NonNull LinearLayoutCompat buttons2,
      @NonNull ImageButton deleteArtwork, @NonNull RelativeLayout editArtworkLayout,
      @NonNull ImageButton playArtwork, @NonNull ImageButton removeArtwork,
      @NonNull ImageButton removeArtworkFromCol, @NonNull TextView searchArtistName) {
    this.rootView = rootView;
    this.addArtwork = addArtwork;
    this.addToFavourite1 = addToFavourite1;
    this.addToFavourite2 = addToFavourite2;
    this.artworkArtistImage = artworkArtistImage;
    this.artworkArtistImg = artworkArtistImg;
    this.artworkArtistName = artworkArtistName;
    this.artworkImage = artworkImage;
    this.artworkImg = artworkImg;
    this.artworkLayout = artworkLayout;
    this.artworkName = artworkName;
    this.artworkOptions = artworkOptions;
    this.artworkTitle = artworkTitle;
    this.buttons1 = buttons1;
    this.buttons2 = buttons2;
    this.deleteArtwork = deleteArtwork;
    this.editArtworkLayout = editArtworkLayout;
    this.playArtwork = playArtwork;
    this.removeArtwork = removeArtwork;
    this.removeArtworkFromCol = removeArtworkFromCol;
    this.searchArtistName = searchArtistName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionArtworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionArtworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment, if requested, follows as a separate addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.collection_artwork_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionArtworkItemBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run one after another, each first storing its id. The first null breaks out
    // with that id, so later views are never searched and only that one is reported. If the layout
    // drops both add_artwork and search_artist_name, the message names add_artwork, since it is
    // checked first.
    missingId: {
      id = R.id.add_artwork;
      ImageButton addArtwork = ViewBindings.findChildViewById(rootView, id);
      if (addArtwork == null) {
        break missingId;
      }

      id = R.id.add_to_favourite_1;
      ImageButton addToFavourite1 = ViewBindings.findChildViewById(rootView, id);
      if (addToFavourite1 == null) {
        break missingId;
      }

      id = R.id.add_to_favourite_2;
      ImageButton addToFavourite2 = ViewBindings.findChildViewById(rootView, id);
      if (addToFavourite2 == null) {
        break missingId;
      }

      id = R.id.artwork_artist_image;
      SimpleDraweeView artworkArtistImage = ViewBindings.findChildViewById(rootView, id);
      if (artworkArtistImage == null) {
        break missingId;
      }

      id = R.id.artwork_artist_img;
      SimpleDraweeView artworkArtistImg = ViewBindings.findChildViewById(rootView, id);
      if (artworkArtistImg == null) {
        break missingId;
      }

      id = R.id.artwork_artist_name;
      TextView artworkArtistName = ViewBindings.findChildViewById(rootView, id);
      if (artworkArtistName == null) {
        break missingId;
      }

      id = R.id.artwork_image;
      SimpleDraweeView artworkImage = ViewBindings.findChildViewById(rootView, id);
      if (artworkImage == null) {
        break missingId;
      }

      id = R.id.artwork_img;
      SimpleDraweeView artworkImg = ViewBindings.findChildViewById(rootView, id);
      if (artworkImg == null) {
        break missingId;
      }

      id = R.id.artwork_layout;
      LinearLayoutCompat artworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (artworkLayout == null) {
        break missingId;
      }

      id = R.id.artwork_name;
      TextView artworkName = ViewBindings.findChildViewById(rootView, id);
      if (artworkName == null) {
        break missingId;
      }

      id = R.id.artwork_options;
      ImageButton artworkOptions = ViewBindings.findChildViewById(rootView, id);
      if (artworkOptions == null) {
        break missingId;
      }

      id = R.id.artwork_title;
      TextView artworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (artworkTitle == null) {
        break missingId;
      }

      id = R.id.buttons_1;
      LinearLayoutCompat buttons1 = ViewBindings.findChildViewById(rootView, id);
      if (buttons1 == null) {
        break missingId;
      }

      id = R.id.buttons_2;
      LinearLayoutCompat buttons2 = ViewBindings.findChildViewById(rootView, id);
      if (buttons2 == null) {
        break missingId;
      }

      id = R.id.delete_artwork;
      ImageButton deleteArtwork = ViewBindings.findChildViewById(rootView, id);
      if (deleteArtwork == null) {
        break missingId;
      }

      id = R.id.edit_artwork_layout;
      RelativeLayout editArtworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (editArtworkLayout == null) {
        break missingId;
      }

      id = R.id.play_artwork;
      ImageButton playArtwork = ViewBindings.findChildViewById(rootView, id);
      if (playArtwork == null) {
        break missingId;
      }

      id = R.id.remove_artwork;
      ImageButton removeArtwork = ViewBindings.findChildViewById(rootView, id);
      if (removeArtwork == null) {
        break missingId;
      }

      id = R.id.remove_artwork_from_col;
      ImageButton removeArtworkFromCol = ViewBindings.findChildViewById(rootView, id);
      if (removeArtworkFromCol == null) {
        break missingId;
      }

      id = R.id.search_artist_name;
      TextView searchArtistName = ViewBindings.findChildViewById(rootView, id);
      if (searchArtistName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast of rootView assumes a
      // CardView root and throws ClassCastException otherwise.
      return new CollectionArtworkItemBinding((CardView) rootView, addArtwork, addToFavourite1,
          addToFavourite2, artworkArtistImage, artworkArtistImg, artworkArtistName, artworkImage,
          artworkImg, artworkLayout, artworkName, artworkOptions, artworkTitle, buttons1, buttons2,
          deleteArtwork, editArtworkLayout, playArtwork, removeArtwork, removeArtworkFromCol,
          searchArtistName);
    }
    // Lines after the block run only when a break left it, so at this point id is always the id of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps bind's @NonNull
    // result true; the message joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
