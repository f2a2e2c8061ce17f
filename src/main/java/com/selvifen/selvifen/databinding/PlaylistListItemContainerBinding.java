/*
 * Binds the playlist_list_item_container layout, a LinearLayout root holding a RecyclerView, a
 * title TextView and a Button, to typed fields. inflate creates the hierarchy and hands it to
 * bind. bind resolves the three children in order, builds the binding only if all exist, and
 * otherwise throws naming the first missing id.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class PlaylistListItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference; any adapter or layout manager for this list must be set by the caller.
   */
  @NonNull
  public final RecyclerView playlistListRv;

  @NonNull
  public final TextView playlistListTitle;

  @NonNull
  public final Button seeAll;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private PlaylistListItemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView playlistListRv, @NonNull TextView playlistListTitle,
      @NonNull Button seeAll) {
    this.rootView = rootView;
    this.playlistListRv = playlistListRv;
    this.playlistListTitle = playlistListTitle;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistListItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistListItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root; the root joins
    // parent only if attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.playlist_list_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistListItemContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order is playlist_list_rv, playlist_list_title, see_all. If playlist_list_title is absent,
    // id becomes its value, the block exits, and see_all is never looked up.
    missingId: {
      id = R.id.playlist_list_rv;
      RecyclerView playlistListRv = ViewBindings.findChildViewById(rootView, id);
      if (playlistListRv == null) {
        break missingId;
      }

      id = R.id.playlist_list_title;
      TextView playlistListTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistListTitle == null) {
        break missingId;
      }

      id = R.id.see_all;
      Button seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even though all children
      // were found.
      return new PlaylistListItemContainerBinding((LinearLayout) rootView, playlistListRv,
          playlistListTitle, seeAll);
    }
    // The resource name makes the message readable; a bare int id would not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
