/*
 * Binds the artist_artwork_item layout, a CardView root, to seven typed child views: a star
 * button, three text views, two drawee image views and an inner LinearLayout. inflate builds the
 * tree from the layout resource and passes it to bind. bind looks up each child by id in a fixed
 * order and constructs the object only once all seven are found, so every public field is non-null
 * for the life of the binding. The fields are final and set once, so a binding stays tied to the
 * tree it was made from.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ArtistArtworkItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton artistArtworkStar;

  @NonNull
  public final TextView artistDetailsArtwork;

  @NonNull
  public final SimpleDraweeView artistDetailsArtworkArtistImg;

  @NonNull
  public final TextView artistDetailsArtworkArtistName;

  @NonNull
  public final TextView artistDetailsArtworkPrice;

  @NonNull
  public final SimpleDraweeView artistDetailsBanner;

  @NonNull
  public final LinearLayout artworkItem;

  private ArtistArtworkItemBinding(@NonNull CardView rootView,
      @NonNull ImageButton artistArtworkStar, @NonNull TextView artistDetailsArtwork,
      @NonNull SimpleDraweeView artistDetailsArtworkArtistImg,
      @NonNull TextView artistDetailsArtworkArtistName, @NonNull TextView artistDetailsArtworkPrice,
      @NonNull SimpleDraweeView artistDetailsBanner, @NonNull LinearLayout artworkItem) {
    this.rootView = rootView;
    this.artistArtworkStar = artistArtworkStar;
    this.artistDetailsArtwork = artistDetailsArtwork;
    this.artistDetailsArtworkArtistImg = artistDetailsArtworkArtistImg;
    this.artistDetailsArtworkArtistName = artistDetailsArtworkArtistName;
    this.artistDetailsArtworkPrice = artistDetailsArtworkPrice;
    this.artistDetailsBanner = artistDetailsBanner;
    this.artworkItem = artworkItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistArtworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistArtworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens in the next step; a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.artist_artwork_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistArtworkItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null the break leaves id
    // holding that view's id, which the code after the block turns into a resource name. Because
    // lookups stop at the first miss, only the first missing id in this order is reported: if both
    // the star and the banner are absent, the message names artist_artwork_star.
    missingId: {
      id = R.id.artist_artwork_star;
      ImageButton artistArtworkStar = ViewBindings.findChildViewById(rootView, id);
      if (artistArtworkStar == null) {
        break missingId;
      }

      id = R.id.artist_details_artwork;
      TextView artistDetailsArtwork = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsArtwork == null) {
        break missingId;
      }

      id = R.id.artist_details_artwork_artist_img;
      SimpleDraweeView artistDetailsArtworkArtistImg = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsArtworkArtistImg == null) {
        break missingId;
      }

      id = R.id.artist_details_artwork_artist_name;
      TextView artistDetailsArtworkArtistName = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsArtworkArtistName == null) {
        break missingId;
      }

      id = R.id.artist_details_artwork_price;
      TextView artistDetailsArtworkPrice = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsArtworkPrice == null) {
        break missingId;
      }

      id = R.id.artist_details_banner;
      SimpleDraweeView artistDetailsBanner = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsBanner == null) {
        break missingId;
      }

      id = R.id.artwork_item;
      LinearLayout artworkItem = ViewBindings.findChildViewById(rootView, id);
      if (artworkItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; a tree with another root type fails here
      // with ClassCastException after all lookups have passed.
      return new ArtistArtworkItemBinding((CardView) rootView, artistArtworkStar,
          artistDetailsArtwork, artistDetailsArtworkArtistImg, artistDetailsArtworkArtistName,
          artistDetailsArtworkPrice, artistDetailsBanner, artworkItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
