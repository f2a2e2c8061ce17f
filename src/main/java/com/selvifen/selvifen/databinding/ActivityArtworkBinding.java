/*
 * Wraps the activity_artwork layout so callers reach its views through typed fields rather than
 * repeated id lookups. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. Only when every lookup succeeds are the views
 * handed to the private constructor, and getRoot then returns the root.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivityArtworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind does not look this up by id but fills it with the root view itself, so it is the same
   * object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout artworkContainer;

  @NonNull
  public final RelativeLayout castDeviceContainer;

  @NonNull
  public final TextView castDeviceName;

  @NonNull
  public final Button closeList;

  @NonNull
  public final LinearLayout deviceItemDeviceList;

  @NonNull
  public final FragmentContainerView devicesList2;

  @NonNull
  public final RelativeLayout devicesListContainer2;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final Button playArtworkOnDevice;

  @NonNull
  public final ImageView spinner;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final WebView videoView;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * view for null; callers can read the fields without null checks.
   */
  private ActivityArtworkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout artworkContainer, @NonNull RelativeLayout castDeviceContainer,
      @NonNull TextView castDeviceName, @NonNull Button closeList,
      @NonNull LinearLayout deviceItemDeviceList, @NonNull FragmentContainerView devicesList2,
      @NonNull RelativeLayout devicesListContainer2, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull Button playArtworkOnDevice, @NonNull ImageView spinner,
      @NonNull LinearLayout spinnerContainer, @NonNull ImageView thumbnail,
      @NonNull WebView videoView) {
    this.rootView = rootView;
    this.artworkContainer = artworkContainer;
    this.castDeviceContainer = castDeviceContainer;
    this.castDeviceName = castDeviceName;
    this.closeList = closeList;
    this.deviceItemDeviceList = deviceItemDeviceList;
    this.devicesList2 = devicesList2;
    this.devicesListContainer2 = devicesListContainer2;
    this.mediaRouteButton = mediaRouteButton;
    this.playArtworkOnDevice = playArtworkOnDevice;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.thumbnail = thumbnail;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's
   * layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityArtworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when attachToParent is true, so the parent only supplies
   * layout parameters and the view is added by hand afterwards. A null parent with attachToParent
   * true fails with NullPointerException at addView.
   */
  @NonNull
  public static ActivityArtworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_artwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtworkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Java needs id definitely assigned at the throw below. That holds because every break follows
    // an assignment to id, so any new check must set id before it can break.
    missingId: {
      // The root is cast here rather than looked up, so a root of another class fails with
      // ClassCastException before any child is checked.
      RelativeLayout artworkContainer = (RelativeLayout) rootView;

      id = R.id.castDeviceContainer;
      // findChildViewById returns null when no descendant carries the id. Its generic return type
      // means a view found with the id but of another class fails the implicit cast with
      // ClassCastException rather than reaching the null check.
      RelativeLayout castDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (castDeviceContainer == null) {
        break missingId;
      }

      id = R.id.castDeviceName;
      TextView castDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (castDeviceName == null) {
        break missingId;
      }

      id = R.id.close_list;
      Button closeList = ViewBindings.findChildViewById(rootView, id);
      if (closeList == null) {
        break missingId;
      }

      id = R.id.deviceItemDeviceList;
      LinearLayout deviceItemDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemDeviceList == null) {
        break missingId;
      }

      id = R.id.devices_list2;
      FragmentContainerView devicesList2 = ViewBindings.findChildViewById(rootView, id);
      if (devicesList2 == null) {
        break missingId;
      }

      id = R.id.devices_list_container2;
      RelativeLayout devicesListContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (devicesListContainer2 == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.play_artwork_on_device;
      Button playArtworkOnDevice = ViewBindings.findChildViewById(rootView, id);
      if (playArtworkOnDevice == null) {
        break missingId;
      }

      id = R.id.spinner;
      ImageView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_view;
      WebView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityArtworkBinding((RelativeLayout) rootView, artworkContainer,
          castDeviceContainer, castDeviceName, closeList, deviceItemDeviceList, devicesList2,
          devicesListContainer2, mediaRouteButton, playArtworkOnDevice, spinner, spinnerContainer,
          thumbnail, videoView);
    }
    // Runs only after a break. getResourceName gives a package:type/entry string, so a missing
    // video_view yields a message ending in :id/video_view. If several views are missing, only the
    // first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
