/*
 * Ties the playlist row layout to typed references: a card root holding an image view, two text
 * views and a linear layout. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id and returns a holder whose references never change. If a
 * child is missing, it throws an exception naming the first absent id instead. Callers reach the
 * card through getRoot and the children through the public final fields.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityPlaylistItemBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CardView, so a layout whose root is some other view type
   * fails there with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView artworkImagePlaylistActivity;

  @NonNull
  public final TextView artworkNamePlaylistActivity;

  @NonNull
  public final TextView authorNamePlaylistActivity;

  @NonNull
  public final LinearLayout deleteLinearLayoutPlaylistActivity;

  private ActivityPlaylistItemBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView artworkImagePlaylistActivity,
      @NonNull TextView artworkNamePlaylistActivity, @NonNull TextView authorNamePlaylistActivity,
      @NonNull LinearLayout deleteLinearLayoutPlaylistActivity) {
    this.rootView = rootView;
    this.artworkImagePlaylistActivity = artworkImagePlaylistActivity;
    this.artworkNamePlaylistActivity = artworkNamePlaylistActivity;
    this.authorNamePlaylistActivity = authorNamePlaylistActivity;
    this.deleteLinearLayoutPlaylistActivity = deleteLinearLayoutPlaylistActivity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive the root's layout params from the
    // parent while leaving attachment to the check below; a null parent with attachToParent true
    // reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.artworkImagePlaylistActivity;
      // findChildViewById searches the views below the root, not the root itself; the generic
      // result is cast on assignment, so a view with this id but another class throws
      // ClassCastException.
      SimpleDraweeView artworkImagePlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (artworkImagePlaylistActivity == null) {
        break missingId;
      }

      id = R.id.artworkNamePlaylistActivity;
      TextView artworkNamePlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (artworkNamePlaylistActivity == null) {
        break missingId;
      }

      id = R.id.authorNamePlaylistActivity;
      TextView authorNamePlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (authorNamePlaylistActivity == null) {
        break missingId;
      }

      id = R.id.deleteLinearLayoutPlaylistActivity;
      LinearLayout deleteLinearLayoutPlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (deleteLinearLayoutPlaylistActivity == null) {
        break missingId;
      }

      return new ActivityPlaylistItemBinding((CardView) rootView, artworkImagePlaylistActivity,
          artworkNamePlaylistActivity, authorNamePlaylistActivity,
          deleteLinearLayoutPlaylistActivity);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // layout lacking only the author text yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
