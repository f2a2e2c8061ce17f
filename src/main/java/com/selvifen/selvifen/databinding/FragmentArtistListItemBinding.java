/*
 * Binds the fragment_artist_list_item layout, a RelativeLayout holding views with the ids
 * artist_bio, artist_image and artist_name, to a typed holder. inflate builds the view and passes
 * it to bind. bind resolves the three children by id and throws a NullPointerException naming the
 * first absent one; otherwise it returns a holder whose fields all refer into that view tree.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentArtistListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistBio;

  @NonNull
  public final SimpleDraweeView artistImage;

  @NonNull
  public final TextView artistName;

  private FragmentArtistListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView artistBio, @NonNull SimpleDraweeView artistImage,
      @NonNull TextView artistName) {
    this.rootView = rootView;
    this.artistBio = artistBio;
    this.artistImage = artistImage;
    this.artistName = artistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. The optional addView does, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_artist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // The order bio, image, name decides which id the exception reports when more than one view
      // is absent.
      id = R.id.artist_bio;
      TextView artistBio = ViewBindings.findChildViewById(rootView, id);
      if (artistBio == null) {
        break missingId;
      }

      id = R.id.artist_image;
      SimpleDraweeView artistImage = ViewBindings.findChildViewById(rootView, id);
      if (artistImage == null) {
        break missingId;
      }

      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentArtistListItemBinding((RelativeLayout) rootView, artistBio, artistImage,
          artistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
