/*
 * Binds the artwork_details layout, rooted at a CoordinatorLayout, to fifteen typed views: text
 * views, image buttons, a drawee image, a card, a RelativeLayout and a Button. inflate creates the
 * tree from the layout resource and delegates to bind. bind checks each required child by id in a
 * fixed order and throws on the first one absent, so a constructed binding holds only non-null
 * views. One field, artistDetailsLayout, is not looked up at all but is the root itself, so it and
 * getRoot return the same object.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ArtworkDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutArtist;

  @NonNull
  public final ImageButton addToCollection;

  @NonNull
  public final ImageButton addToFav;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching children.
   */
  @NonNull
  public final CoordinatorLayout artistDetailsLayout;

  @NonNull
  public final TextView artistNameInDetails;

  @NonNull
  public final SimpleDraweeView artistProfilePicInDetail;

  @NonNull
  public final TextView artworkDesc;

  @NonNull
  public final TextView artworkNameInDetail;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final CardView infoToSwipe;

  @NonNull
  public final ImageButton openDevices;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageButton purchase;

  @NonNull
  public final ImageButton shareArtwork;

  @NonNull
  public final Button viewQrCode;

  private ArtworkDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutArtist, @NonNull ImageButton addToCollection,
      @NonNull ImageButton addToFav, @NonNull CoordinatorLayout artistDetailsLayout,
      @NonNull TextView artistNameInDetails,
      @NonNull SimpleDraweeView artistProfilePicInDetail, @NonNull TextView artworkDesc,
      @NonNull TextView artworkNameInDetail, @NonNull RelativeLayout bottomSheet,
      @NonNull CardView infoToSwipe, @NonNull ImageButton openDevices, @NonNull TextView price,
      @NonNull ImageButton purchase, @NonNull ImageButton shareArtwork,
      @NonNull Button viewQrCode) {
    this.rootView = rootView;
    this.aboutArtist = aboutArtist;
    this.addToCollection = addToCollection;
    this.addToFav = addToFav;
    this.artistDetailsLayout = artistDetailsLayout;
    this.artistNameInDetails = artistNameInDetails;
    this.artistProfilePicInDetail = artistProfilePicInDetail;
    this.artworkDesc = artworkDesc;
    this.artworkNameInDetail = artworkNameInDetail;
    this.bottomSheet = bottomSheet;
    this.infoToSwipe = infoToSwipe;
    this.openDevices = openDevices;
    this.price = price;
    this.purchase = purchase;
    this.shareArtwork = shareArtwork;
    this.viewQrCode = viewQrCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtworkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params; the following step
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.artwork_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtworkDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break carries the id of the view that was not
    // found to the code after the block. The block's only normal exit is the return, so reaching
    // the lines after it always means a lookup failed.
    missingId: {
      id = R.id.about_artist;
      TextView aboutArtist = ViewBindings.findChildViewById(rootView, id);
      if (aboutArtist == null) {
        break missingId;
      }

      id = R.id.add_to_collection;
      ImageButton addToCollection = ViewBindings.findChildViewById(rootView, id);
      if (addToCollection == null) {
        break missingId;
      }

      id = R.id.add_to_fav;
      ImageButton addToFav = ViewBindings.findChildViewById(rootView, id);
      if (addToFav == null) {
        break missingId;
      }

      // The root itself is used for artistDetailsLayout through a cast rather than a child lookup,
      // so this step cannot break and leaves id unchanged. A root that is not a CoordinatorLayout
      // throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout artistDetailsLayout = (CoordinatorLayout) rootView;

      id = R.id.artist_name_in_details;
      TextView artistNameInDetails = ViewBindings.findChildViewById(rootView, id);
      if (artistNameInDetails == null) {
        break missingId;
      }

      id = R.id.artist_profile_pic_in_detail;
      SimpleDraweeView artistProfilePicInDetail = ViewBindings.findChildViewById(rootView, id);
      if (artistProfilePicInDetail == null) {
        break missingId;
      }

      id = R.id.artwork_desc;
      TextView artworkDesc = ViewBindings.findChildViewById(rootView, id);
      if (artworkDesc == null) {
        break missingId;
      }

      id = R.id.artwork_name_in_detail;
      TextView artworkNameInDetail = ViewBindings.findChildViewById(rootView, id);
      if (artworkNameInDetail == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.info_to_swipe;
      CardView infoToSwipe = ViewBindings.findChildViewById(rootView, id);
      if (infoToSwipe == null) {
        break missingId;
      }

      id = R.id.open_devices;
      ImageButton openDevices = ViewBindings.findChildViewById(rootView, id);
      if (openDevices == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchase;
      ImageButton purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.share_artwork;
      ImageButton shareArtwork = ViewBindings.findChildViewById(rootView, id);
      if (shareArtwork == null) {
        break missingId;
      }

      id = R.id.view_qr_code;
      Button viewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (viewQrCode == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and artistDetailsLayout
      // end up referencing the same view.
      return new ArtworkDetailsBinding((CoordinatorLayout) rootView, aboutArtist, addToCollection,
          addToFav, artistDetailsLayout, artistNameInDetails, artistProfilePicInDetail, artworkDesc,
          artworkNameInDetail, bottomSheet, infoToSwipe, openDevices, price, purchase, shareArtwork,
          viewQrCode);
    }
    // getResourceName turns the numeric id into its full resource name so the exception identifies
    // the view. For example, when the Button is absent the message ends with the resource name for
    // view_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
