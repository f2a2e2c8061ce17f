/*
 * Binds the over_view layout, a RelativeLayout root with two TextView children, to typed fields.
 * inflate builds the hierarchy and calls bind. bind takes the background field from the root
 * itself and looks up the two text views. It throws with the missing id's name if either text view
 * is absent.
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

public final class OverViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root and does not look it up.
   */
  @NonNull
  public final RelativeLayout overviewBg;

  @NonNull
  public final TextView overviewBody;

  @NonNull
  public final TextView overviewTitle;

  private OverViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout overviewBg,
      @NonNull TextView overviewBody, @NonNull TextView overviewTitle) {
    this.rootView = rootView;
    this.overviewBg = overviewBg;
    this.overviewBody = overviewBody;
    this.overviewTitle = overviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.over_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // No id is assigned before this cast, which is allowed only because every break below comes
      // after an assignment. Moving a break above the first assignment would stop this compiling.
      RelativeLayout overviewBg = (RelativeLayout) rootView;

      id = R.id.overview_body;
      TextView overviewBody = ViewBindings.findChildViewById(rootView, id);
      if (overviewBody == null) {
        break missingId;
      }

      id = R.id.overview_title;
      TextView overviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      // overviewBg and rootView both receive the root.
      return new OverViewBinding((RelativeLayout) rootView, overviewBg, overviewBody, overviewTitle);
    }
    // Only the two text view ids can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
