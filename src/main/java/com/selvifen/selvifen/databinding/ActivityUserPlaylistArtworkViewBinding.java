/*
 * Ties a layout that has a ConstraintLayout root and no child views with ids to a holder that only
 * exposes that root. The inflate overloads create the tree and pass it to bind, which does no
 * lookups and only checks and casts the root.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvifen.selvifen.R;

public final class ActivityUserPlaylistArtworkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes only the root, since the layout exposes no child views.
   */
  private ActivityUserPlaylistArtworkViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPlaylistArtworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPlaylistArtworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment happens in the check below,
    // which throws NullPointerException on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_playlist_artwork_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPlaylistArtworkViewBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no missing-view path; a null root is the only input
    // rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityUserPlaylistArtworkViewBinding((ConstraintLayout) rootView);
  }
}
