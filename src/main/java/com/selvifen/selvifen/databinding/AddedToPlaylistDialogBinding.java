/*
 * Wraps the added_to_playlist_dialog layout, whose root is a LinearLayout, and holds a typed
 * reference to its one required TextView. Callers get an instance from inflate, which builds the
 * view tree and hands it to bind, or they call bind directly on a tree they already have. bind
 * checks that the TextView exists before the constructor runs, so the public field is never null
 * once an instance exists.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class AddedToPlaylistDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playlistNameAddedToPlaylistDialog;

  private AddedToPlaylistDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playlistNameAddedToPlaylistDialog) {
    this.rootView = rootView;
    this.playlistNameAddedToPlaylistDialog = playlistNameAddedToPlaylistDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedToPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedToPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the inflater
    // from attaching; attachment is decided just below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.added_to_playlist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedToPlaylistDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playlistNameAddedToPlaylistDialog;
      TextView playlistNameAddedToPlaylistDialog = ViewBindings.findChildViewById(rootView, id);
      if (playlistNameAddedToPlaylistDialog == null) {
        break missingId;
      }

      return new AddedToPlaylistDialogBinding((LinearLayout) rootView,
          playlistNameAddedToPlaylistDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
