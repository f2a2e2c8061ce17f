/*
 * Binds the activity_connection_error layout and exposes its heading text view and retry button.
 * inflate produces the views, and bind looks up both by id, then either builds the binding or
 * throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivityConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStateHeading;

  @NonNull
  public final Button retry;

  private ActivityConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStateHeading, @NonNull Button retry) {
    this.rootView = rootView;
    this.emptyStateHeading = emptyStateHeading;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with addView
   * after inflating with attach false.
   */
  @NonNull
  public static ActivityConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // There are only two lookups, and emptyStateHeading is checked first, so a layout lacking both
    // views reports emptyStateHeading.
    missingId: {
      id = R.id.emptyStateHeading;
      TextView emptyStateHeading = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHeading == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a root of another class fails here
      // with ClassCastException only once both children were found.
      return new ActivityConnectionErrorBinding((LinearLayout) rootView, emptyStateHeading, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
