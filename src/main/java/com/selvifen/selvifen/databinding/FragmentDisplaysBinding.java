/*
 * Holds typed references to the displays screen's views: the add-device button, the cast device
 * row with its check icon, container and name, the scrolling device list and its RecyclerView, a
 * loading ProgressBar, the app bar and toolbar, and the empty-state placeholder with its text. The
 * root is a LinearLayout, inflated from R.layout.fragment_displays by either inflate overload and
 * then handed to bind. bind resolves all twelve children in a fixed order before constructing, so
 * callers can use any public field without a null check. A missing child ends in an exception that
 * carries its resource name.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentDisplaysBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewDevice;

  @NonNull
  public final ImageView castDeviceCheck;

  @NonNull
  public final RelativeLayout castDeviceContainer;

  @NonNull
  public final TextView castDeviceName;

  @NonNull
  public final LinearLayout deviceItemDeviceList;

  @NonNull
  public final NestedScrollView deviceList;

  @NonNull
  public final RecyclerView devicesListRecyclerView;

  @NonNull
  public final ProgressBar devicesLoader;

  @NonNull
  public final LinearLayout displaysAppbar;

  @NonNull
  public final LinearLayout noDevicePlaceholder;

  @NonNull
  public final TextView noDeviceText;

  @NonNull
  public final Toolbar toolbarDevices;

  /**
   * Only bind calls this, after every argument has been found, so each public field is set once
   * and is never null afterward.
   */
  private FragmentDisplaysBinding(@NonNull LinearLayout rootView, @NonNull Button addNewDevice,
      @NonNull ImageView castDeviceCheck, @NonNull RelativeLayout castDeviceContainer,
      @NonNull TextView castDeviceName, @NonNull LinearLayout deviceItemDeviceList,
      @NonNull NestedScrollView deviceList, @NonNull RecyclerView devicesListRecyclerView,
      @NonNull ProgressBar devicesLoader, @NonNull LinearLayout displaysAppbar,
      @NonNull LinearLayout noDevicePlaceholder, @NonNull TextView noDeviceText,
      @NonNull Toolbar toolbarDevices) {
    this.rootView = rootView;
    this.addNewDevice = addNewDevice;
    this.castDeviceCheck = castDeviceCheck;
    this.castDeviceContainer = castDeviceContainer;
    this.castDeviceName = castDeviceName;
    this.deviceItemDeviceList = deviceItemDeviceList;
    this.deviceList = deviceList;
    this.devicesListRecyclerView = devicesListRecyclerView;
    this.devicesLoader = devicesLoader;
    this.displaysAppbar = displaysAppbar;
    this.noDevicePlaceholder = noDevicePlaceholder;
    this.noDeviceText = noDeviceText;
    this.toolbarDevices = toolbarDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form for callers that attach the view themselves; it is the three-argument
   * form with a null parent and no attach.
   */
  @NonNull
  public static FragmentDisplaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned View is the layout root; when asked,
    // attaching happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_displays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The R.id names below mix snake_case and camelCase; each field is found by exactly the id
      // written here, so renaming an id in the layout changes the constant this lookup needs.
      id = R.id.add_new_device;
      Button addNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (addNewDevice == null) {
        break missingId;
      }

      id = R.id.castDeviceCheck;
      ImageView castDeviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (castDeviceCheck == null) {
        break missingId;
      }

      id = R.id.castDeviceContainer;
      RelativeLayout castDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (castDeviceContainer == null) {
        break missingId;
      }

      id = R.id.castDeviceName;
      TextView castDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (castDeviceName == null) {
        break missingId;
      }

      id = R.id.deviceItemDeviceList;
      LinearLayout deviceItemDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemDeviceList == null) {
        break missingId;
      }

      id = R.id.device_list;
      NestedScrollView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.devicesListRecyclerView;
      RecyclerView devicesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesListRecyclerView == null) {
        break missingId;
      }

      id = R.id.devices_loader;
      ProgressBar devicesLoader = ViewBindings.findChildViewById(rootView, id);
      if (devicesLoader == null) {
        break missingId;
      }

      id = R.id.displays_appbar;
      LinearLayout displaysAppbar = ViewBindings.findChildViewById(rootView, id);
      if (displaysAppbar == null) {
        break missingId;
      }

      id = R.id.no_device_placeholder;
      LinearLayout noDevicePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noDevicePlaceholder == null) {
        break missingId;
      }

      id = R.id.no_device_text;
      TextView noDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceText == null) {
        break missingId;
      }

      id = R.id.toolbar_devices;
      // The typed assignment throws ClassCastException if this id belongs to something other than
      // the appcompat Toolbar, and the same holds for every other lookup and its declared type.
      Toolbar toolbarDevices = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDevices == null) {
        break missingId;
      }

      // Only reached with twelve non-null views; casting rootView assumes the layout's top element
      // is a LinearLayout.
      return new FragmentDisplaysBinding((LinearLayout) rootView, addNewDevice, castDeviceCheck,
          castDeviceContainer, castDeviceName, deviceItemDeviceList, deviceList,
          devicesListRecyclerView, devicesLoader, displaysAppbar, noDevicePlaceholder, noDeviceText,
          toolbarDevices);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, and that view
    // is reported through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
