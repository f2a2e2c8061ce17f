/*
 * Binds the collection-artworks layout, rooted at a RelativeLayout, to 21 typed public references.
 * They include an app bar and toolbar, a banner, artist details, counters, a RecyclerView, action
 * buttons and a device-list area holding a FragmentContainerView. Both inflate overloads end in
 * bind, which resolves every reference in a fixed order. It either returns a complete instance or
 * throws an exception naming the first ID it could not find. The fields are final and set only in
 * the private constructor, so the references cannot be replaced after binding, and callers reach
 * the root through getRoot.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentCollectionArtworksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView artistDetailsBio;

  @NonNull
  public final SimpleDraweeView artistDetailsImage;

  @NonNull
  public final CardView artistDetailsImgContainer;

  @NonNull
  public final TextView artistDetailsName;

  @NonNull
  public final RelativeLayout castDeviceContainer;

  @NonNull
  public final TextView castDeviceName;

  @NonNull
  public final Button closeList;

  @NonNull
  public final LinearLayout collectionArtworksAppbar;

  @NonNull
  public final RecyclerView collectionArtworksRecyclerview;

  @NonNull
  public final SimpleDraweeView collectionBanner;

  @NonNull
  public final Button collectionFollow;

  @NonNull
  public final CardView detailsContainer;

  @NonNull
  public final LinearLayout deviceItemDeviceList;

  /**
   * Holds only the container view for a child fragment, not the fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView devicesList;

  @NonNull
  public final RelativeLayout devicesListContainer;

  @NonNull
  public final ImageButton editArtworkCollection;

  @NonNull
  public final TextView noOfArtworks;

  @NonNull
  public final TextView noOfFollowers;

  @NonNull
  public final Button playArtworkOnDevice;

  @NonNull
  public final Toolbar toolbarArtworks;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentCollectionArtworksBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionBtn, @NonNull TextView artistDetailsBio,
      @NonNull SimpleDraweeView artistDetailsImage,
      @NonNull CardView artistDetailsImgContainer, @NonNull TextView artistDetailsName,
      @NonNull RelativeLayout castDeviceContainer, @NonNull TextView castDeviceName,
      @NonNull Button closeList, @NonNull LinearLayout collectionArtworksAppbar,
      @NonNull RecyclerView collectionArtworksRecyclerview,
      @NonNull SimpleDraweeView collectionBanner, @NonNull Button collectionFollow,
      @NonNull CardView detailsContainer, @NonNull LinearLayout deviceItemDeviceList,
      @NonNull FragmentContainerView devicesList,
      @NonNull RelativeLayout devicesListContainer, @NonNull ImageButton editArtworkCollection,
      @NonNull TextView noOfArtworks, @NonNull TextView noOfFollowers,
      @NonNull Button playArtworkOnDevice, @NonNull Toolbar toolbarArtworks) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.artistDetailsBio = artistDetailsBio;
    this.artistDetailsImage = artistDetailsImage;
    this.artistDetailsImgContainer = artistDetailsImgContainer;
    this.artistDetailsName = artistDetailsName;
    this.castDeviceContainer = castDeviceContainer;
    this.castDeviceName = castDeviceName;
    this.closeList = closeList;
    this.collectionArtworksAppbar = collectionArtworksAppbar;
    this.collectionArtworksRecyclerview = collectionArtworksRecyclerview;
    this.collectionBanner = collectionBanner;
    this.collectionFollow = collectionFollow;
    this.detailsContainer = detailsContainer;
    this.deviceItemDeviceList = deviceItemDeviceList;
    this.devicesList = devicesList;
    this.devicesListContainer = devicesListContainer;
    this.editArtworkCollection = editArtworkCollection;
    this.noOfArtworks = noOfArtworks;
    this.noOfFollowers = noOfFollowers;
    this.playArtworkOnDevice = playArtworkOnDevice;
    this.toolbarArtworks = toolbarArtworks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionArtworksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout parameters from a container;
    // whoever later adds the root to a view group supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionArtworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so parent, when given, only supplies
    // layout parameters and the addView below does the attaching. Calling with attachToParent true
    // and a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_collection_artworks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionArtworksBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last ID
    // that was tried.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of the block,
    // skipping the constructor call. Lookups stop at the first failure, so the exception reports
    // only that view even when later IDs are also absent.
    missingId: {
      id = R.id.action_btn;
      // findChildViewById is generic, and its result type comes from this declaration. If a view
      // with this ID exists but is not a Button, the assignment throws ClassCastException instead
      // of taking the missing-ID path; the same holds for every lookup below.
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.artist_details_bio;
      TextView artistDetailsBio = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsBio == null) {
        break missingId;
      }

      id = R.id.artist_details_image;
      SimpleDraweeView artistDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsImage == null) {
        break missingId;
      }

      id = R.id.artist_details_img_container;
      CardView artistDetailsImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsImgContainer == null) {
        break missingId;
      }

      id = R.id.artist_details_name;
      TextView artistDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsName == null) {
        break missingId;
      }

      id = R.id.castDeviceContainer;
      RelativeLayout castDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (castDeviceContainer == null) {
        break missingId;
      }

      id = R.id.castDeviceName;
      TextView castDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (castDeviceName == null) {
        break missingId;
      }

      id = R.id.close_list;
      Button closeList = ViewBindings.findChildViewById(rootView, id);
      if (closeList == null) {
        break missingId;
      }

      id = R.id.collection_artworks_appbar;
      LinearLayout collectionArtworksAppbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionArtworksAppbar == null) {
        break missingId;
      }

      id = R.id.collection_artworks_recyclerview;
      RecyclerView collectionArtworksRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (collectionArtworksRecyclerview == null) {
        break missingId;
      }

      id = R.id.collection_banner;
      SimpleDraweeView collectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (collectionBanner == null) {
        break missingId;
      }

      id = R.id.collection_follow;
      Button collectionFollow = ViewBindings.findChildViewById(rootView, id);
      if (collectionFollow == null) {
        break missingId;
      }

      id = R.id.details_container;
      CardView detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.deviceItemDeviceList;
      LinearLayout deviceItemDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemDeviceList == null) {
        break missingId;
      }

      id = R.id.devices_list;
      FragmentContainerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.devices_list_container;
      RelativeLayout devicesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesListContainer == null) {
        break missingId;
      }

      id = R.id.edit_artwork_collection;
      ImageButton editArtworkCollection = ViewBindings.findChildViewById(rootView, id);
      if (editArtworkCollection == null) {
        break missingId;
      }

      id = R.id.no_of_artworks;
      TextView noOfArtworks = ViewBindings.findChildViewById(rootView, id);
      if (noOfArtworks == null) {
        break missingId;
      }

      id = R.id.no_of_followers;
      TextView noOfFollowers = ViewBindings.findChildViewById(rootView, id);
      if (noOfFollowers == null) {
        break missingId;
      }

      id = R.id.play_artwork_on_device;
      Button playArtworkOnDevice = ViewBindings.findChildViewById(rootView, id);
      if (playArtworkOnDevice == null) {
        break missingId;
      }

      id = R.id.toolbar_artworks;
      Toolbar toolbarArtworks = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArtworks == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views. The cast throws ClassCastException if
      // bind was given a root view that is not a RelativeLayout.
      return new FragmentCollectionArtworksBinding((RelativeLayout) rootView, actionBtn,
          artistDetailsBio, artistDetailsImage, artistDetailsImgContainer, artistDetailsName,
          castDeviceContainer, castDeviceName, closeList, collectionArtworksAppbar,
          collectionArtworksRecyclerview, collectionBanner, collectionFollow, detailsContainer,
          deviceItemDeviceList, devicesList, devicesListContainer, editArtworkCollection,
          noOfArtworks, noOfFollowers, playArtworkOnDevice, toolbarArtworks);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry.
    // For example, with close_list absent but the seven lookups before it found, the message ends
    // with id/close_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
