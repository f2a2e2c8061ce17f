/*
 * Ties the scanner screen layout to typed references. It holds a relative-layout root with two
 * cards, a camera preview, an app bar, a back button and a toolbar. Both inflate overloads funnel
 * into bind, which resolves all six children in a fixed order. bind returns a holder only when
 * every one is present; otherwise it throws with the name of the first id it failed to find. The
 * screen reaches the preview and controls through the public final fields and the whole tree
 * through getRoot.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.camera.CameraSourcePreview;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityQrscannerBinding implements ViewBinding {
  /**
   * Filled by bind with a cast from the given view, so the layout root must be a RelativeLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final CardView pairSuccess;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final AppBarLayout scannerAppBarLayout;

  @NonNull
  public final ImageButton scannerBack;

  @NonNull
  public final Toolbar scannerToolbar;

  private ActivityQrscannerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bottomLayout, @NonNull CardView pairSuccess,
      @NonNull CameraSourcePreview preview, @NonNull AppBarLayout scannerAppBarLayout,
      @NonNull ImageButton scannerBack, @NonNull Toolbar scannerToolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.pairSuccess = pairSuccess;
    this.preview = preview;
    this.scannerAppBarLayout = scannerAppBarLayout;
    this.scannerBack = scannerBack;
    this.scannerToolbar = scannerToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qrscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Lookups stop at the first gap: if both pair_success and preview are absent, the message
      // names only pair_success because it is checked first.
      id = R.id.pair_success;
      CardView pairSuccess = ViewBindings.findChildViewById(rootView, id);
      if (pairSuccess == null) {
        break missingId;
      }

      id = R.id.preview;
      // The result is cast to CameraSourcePreview on assignment, so a view with this id but a
      // different class throws ClassCastException rather than reaching the missing-view path.
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scanner_appBarLayout;
      AppBarLayout scannerAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerAppBarLayout == null) {
        break missingId;
      }

      id = R.id.scanner_back;
      ImageButton scannerBack = ViewBindings.findChildViewById(rootView, id);
      if (scannerBack == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar;
      Toolbar scannerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbar == null) {
        break missingId;
      }

      return new ActivityQrscannerBinding((RelativeLayout) rootView, bottomLayout, pairSuccess,
          preview, scannerAppBarLayout, scannerBack, scannerToolbar);
    }
    // Converts the recorded id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
