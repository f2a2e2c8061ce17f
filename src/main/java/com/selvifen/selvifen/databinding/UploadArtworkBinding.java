/*
 * Binds the artwork upload form: a spinner for choosing the target collection, text fields for the
 * artwork name and its QR link, and buttons to pick and to upload the artwork. Inflation leads to
 * bind, which resolves the five children in order and throws a NullPointerException naming the
 * first absent id. The root is not looked up at all but reused as uploadArtworkLayout, so that
 * field and getRoot refer to one and the same RelativeLayout.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class UploadArtworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner newArtworkCollection;

  @NonNull
  public final EditText newArtworkName;

  @NonNull
  public final EditText newArtworkQrLink;

  @NonNull
  public final Button selectArtwork;

  @NonNull
  public final Button uploadArtwork;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout uploadArtworkLayout;

  private UploadArtworkBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner newArtworkCollection, @NonNull EditText newArtworkName,
      @NonNull EditText newArtworkQrLink, @NonNull Button selectArtwork,
      @NonNull Button uploadArtwork, @NonNull RelativeLayout uploadArtworkLayout) {
    this.rootView = rootView;
    this.newArtworkCollection = newArtworkCollection;
    this.newArtworkName = newArtworkName;
    this.newArtworkQrLink = newArtworkQrLink;
    this.selectArtwork = selectArtwork;
    this.uploadArtwork = uploadArtwork;
    this.uploadArtworkLayout = uploadArtworkLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadArtworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadArtworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the upload form's root, not the parent, is returned to bind; a
    // true attachToParent then adds it manually and requires parent to be non-null.
    View root = inflater.inflate(R.layout.upload_artwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadArtworkBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break id names the view that was
    // missing; for example, if only select_artwork is absent, the first three lookups pass and the
    // message names select_artwork.
    missingId: {
      id = R.id.new_artwork_collection;
      Spinner newArtworkCollection = ViewBindings.findChildViewById(rootView, id);
      if (newArtworkCollection == null) {
        break missingId;
      }

      id = R.id.new_artwork_name;
      EditText newArtworkName = ViewBindings.findChildViewById(rootView, id);
      if (newArtworkName == null) {
        break missingId;
      }

      id = R.id.new_artwork_qr_link;
      EditText newArtworkQrLink = ViewBindings.findChildViewById(rootView, id);
      if (newArtworkQrLink == null) {
        break missingId;
      }

      id = R.id.select_artwork;
      Button selectArtwork = ViewBindings.findChildViewById(rootView, id);
      if (selectArtwork == null) {
        break missingId;
      }

      id = R.id.upload_artwork;
      Button uploadArtwork = ViewBindings.findChildViewById(rootView, id);
      if (uploadArtwork == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of rootView, so the layout's own root cannot
      // be found by id and is taken directly from rootView instead.
      RelativeLayout uploadArtworkLayout = (RelativeLayout) rootView;

      // Both casts assume the root is a RelativeLayout; another root type throws
      // ClassCastException before any binding is returned.
      return new UploadArtworkBinding((RelativeLayout) rootView, newArtworkCollection,
          newArtworkName, newArtworkQrLink, selectArtwork, uploadArtwork, uploadArtworkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
