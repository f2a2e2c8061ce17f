/*
 * Binds the search_artwork_item layout, a RelativeLayout root, to two Fresco SimpleDraweeView
 * fields and two TextView fields. inflate builds the view and passes it to bind. bind looks up the
 * four children in order and returns a fully populated binding, or throws with the first missing
 * id. As with any drawee view, Fresco must be initialized before this layout is inflated.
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

public final class SearchArtworkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * artworkArtistImage and artworkImage share a type, so only their ids tell them apart; bind
   * looks up artwork_artist_image for this field and artwork_image for the next.
   */
  @NonNull
  public final SimpleDraweeView artworkArtistImage;

  @NonNull
  public final SimpleDraweeView artworkImage;

  @NonNull
  public final TextView artworkTitle;

  @NonNull
  public final TextView searchArtistName;

  /**
   * Called from bind only; the two image parameters and the two text parameters are same-typed
   * pairs, so their argument order must match the fields.
   */
  private SearchArtworkItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView artworkArtistImage, @NonNull SimpleDraweeView artworkImage,
      @NonNull TextView artworkTitle, @NonNull TextView searchArtistName) {
    this.rootView = rootView;
    this.artworkArtistImage = artworkArtistImage;
    this.artworkImage = artworkImage;
    this.artworkTitle = artworkTitle;
    this.searchArtistName = searchArtistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchArtworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchArtworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; the root is added to it only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_artwork_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchArtworkItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run artwork_artist_image, artwork_image, artwork_title, search_artist_name; the
    // first null exits the block with id set to that lookup.
    missingId: {
      id = R.id.artwork_artist_image;
      SimpleDraweeView artworkArtistImage = ViewBindings.findChildViewById(rootView, id);
      if (artworkArtistImage == null) {
        break missingId;
      }

      id = R.id.artwork_image;
      SimpleDraweeView artworkImage = ViewBindings.findChildViewById(rootView, id);
      if (artworkImage == null) {
        break missingId;
      }

      id = R.id.artwork_title;
      TextView artworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (artworkTitle == null) {
        break missingId;
      }

      id = R.id.search_artist_name;
      TextView searchArtistName = ViewBindings.findChildViewById(rootView, id);
      if (searchArtistName == null) {
        break missingId;
      }

      // A root of any other type than RelativeLayout fails this cast with ClassCastException.
      return new SearchArtworkItemBinding((RelativeLayout) rootView, artworkArtistImage,
          artworkImage, artworkTitle, searchArtistName);
    }
    // id names the first of the four children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
