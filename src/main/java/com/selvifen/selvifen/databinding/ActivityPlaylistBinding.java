/*
 * Binds the activity_playlist layout's twelve required child views and its LinearLayout root into
 * final fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves each id below the root in the order the fields are declared, and the first null result
 * ends the search with an exception naming that id. Only when every view is found are the views
 * passed, in the same order, to the private constructor. The fields refer into the same tree that
 * getRoot returns.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPlaylistBinding implements ViewBinding {
  /**
   * Private, and exposed only by getRoot as a LinearLayout; emptyPlaylistPlaylistActivity shares
   * that type but is a separate descendant.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addArtworksPlaylistActivity;

  @NonNull
  public final TextView artistNameActivityPlaylist;

  @NonNull
  public final SimpleDraweeView artistProfilePic;

  @NonNull
  public final RecyclerView artworkListPlaylistActivity;

  @NonNull
  public final ImageButton backPlaylistActivity;

  @NonNull
  public final FloatingActionButton editPlaylistActivity;

  @NonNull
  public final Button editPlaylistActivityDone;

  @NonNull
  public final LinearLayout emptyPlaylistPlaylistActivity;

  @NonNull
  public final TextView emptyStateHeadingPlaylistActivity;

  @NonNull
  public final FloatingActionButton playFabBtn;

  @NonNull
  public final SimpleDraweeView playlistHeaderImage;

  @NonNull
  public final TextView playlistNamePlaylistActivity;

  /**
   * Arguments are assigned one-to-one to final fields, so after bind returns, every field is
   * non-null and fixed.
   */
  private ActivityPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull Button addArtworksPlaylistActivity, @NonNull TextView artistNameActivityPlaylist,
      @NonNull SimpleDraweeView artistProfilePic, @NonNull RecyclerView artworkListPlaylistActivity,
      @NonNull ImageButton backPlaylistActivity,
      @NonNull FloatingActionButton editPlaylistActivity,
      @NonNull Button editPlaylistActivityDone,
      @NonNull LinearLayout emptyPlaylistPlaylistActivity,
      @NonNull TextView emptyStateHeadingPlaylistActivity,
      @NonNull FloatingActionButton playFabBtn, @NonNull SimpleDraweeView playlistHeaderImage,
      @NonNull TextView playlistNamePlaylistActivity) {
    this.rootView = rootView;
    this.addArtworksPlaylistActivity = addArtworksPlaylistActivity;
    this.artistNameActivityPlaylist = artistNameActivityPlaylist;
    this.artistProfilePic = artistProfilePic;
    this.artworkListPlaylistActivity = artworkListPlaylistActivity;
    this.backPlaylistActivity = backPlaylistActivity;
    this.editPlaylistActivity = editPlaylistActivity;
    this.editPlaylistActivityDone = editPlaylistActivityDone;
    this.emptyPlaylistPlaylistActivity = emptyPlaylistPlaylistActivity;
    this.emptyStateHeadingPlaylistActivity = emptyStateHeadingPlaylistActivity;
    this.playFabBtn = playFabBtn;
    this.playlistHeaderImage = playlistHeaderImage;
    this.playlistNamePlaylistActivity = playlistNamePlaylistActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container's layout parameters apply to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout root, whatever attachToParent says.
    // Otherwise the inflater would return the parent, and bind would look under the wrong view.
    // Attaching then happens by hand, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.addArtworksPlaylistActivity;
      // findChildViewById searches each child subtree of rootView in turn and returns the first
      // match. The root itself is never matched, and a result of the wrong class throws
      // ClassCastException on assignment.
      Button addArtworksPlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (addArtworksPlaylistActivity == null) {
        break missingId;
      }

      // The ids looked up here use both camelCase and snake_case resource names. The error message
      // shows each id's entry exactly as spelled in the layout.
      id = R.id.artist_name_activity_playlist;
      TextView artistNameActivityPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (artistNameActivityPlaylist == null) {
        break missingId;
      }

      id = R.id.artist_profile_pic;
      SimpleDraweeView artistProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (artistProfilePic == null) {
        break missingId;
      }

      id = R.id.artworkListPlaylistActivity;
      RecyclerView artworkListPlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (artworkListPlaylistActivity == null) {
        break missingId;
      }

      id = R.id.backPlaylistActivity;
      ImageButton backPlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (backPlaylistActivity == null) {
        break missingId;
      }

      id = R.id.editPlaylistActivity;
      // editPlaylistActivity and playFabBtn are both FloatingActionButton fields, but each has its
      // own id, so they are never the same view unless the layout reuses an id.
      FloatingActionButton editPlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (editPlaylistActivity == null) {
        break missingId;
      }

      id = R.id.editPlaylistActivityDone;
      Button editPlaylistActivityDone = ViewBindings.findChildViewById(rootView, id);
      if (editPlaylistActivityDone == null) {
        break missingId;
      }

      id = R.id.emptyPlaylistPlaylistActivity;
      LinearLayout emptyPlaylistPlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaylistPlaylistActivity == null) {
        break missingId;
      }

      id = R.id.emptyStateHeadingPlaylistActivity;
      // Example: if the first eight views are found but emptyStateHeadingPlaylistActivity is
      // absent, the block exits here with id set to R.id.emptyStateHeadingPlaylistActivity.
      // play_fab_btn and the rest are never searched.
      TextView emptyStateHeadingPlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHeadingPlaylistActivity == null) {
        break missingId;
      }

      id = R.id.play_fab_btn;
      FloatingActionButton playFabBtn = ViewBindings.findChildViewById(rootView, id);
      if (playFabBtn == null) {
        break missingId;
      }

      id = R.id.playlist_header_image;
      SimpleDraweeView playlistHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistHeaderImage == null) {
        break missingId;
      }

      id = R.id.playlistNamePlaylistActivity;
      TextView playlistNamePlaylistActivity = ViewBindings.findChildViewById(rootView, id);
      if (playlistNamePlaylistActivity == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException from this cast.
      return new ActivityPlaylistBinding((LinearLayout) rootView, addArtworksPlaylistActivity,
          artistNameActivityPlaylist, artistProfilePic, artworkListPlaylistActivity,
          backPlaylistActivity, editPlaylistActivity, editPlaylistActivityDone,
          emptyPlaylistPlaylistActivity, emptyStateHeadingPlaylistActivity, playFabBtn,
          playlistHeaderImage, playlistNamePlaylistActivity);
    }
    // Turns the last assigned id into its "package:type/entry" name so the exception names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
