/*
 * Ties the splash layout to typed references: a ConstraintLayout root and one image view. Both
 * inflate overloads go through bind. bind finds the image view by id and returns the holder, or
 * throws naming that id when it is absent.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so a layout rooted in anything other than a ConstraintLayout fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loaderSplashActivity;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loaderSplashActivity) {
    this.rootView = rootView;
    this.loaderSplashActivity = loaderSplashActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loaderSplashActivity;
      // Searches below the root only; with a single required child, any failure here always
      // reports this one id.
      ImageView loaderSplashActivity = ViewBindings.findChildViewById(rootView, id);
      if (loaderSplashActivity == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, loaderSplashActivity);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
