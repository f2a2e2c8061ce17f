/*
 * Connects the displays_item layout to typed references to its views. A caller either inflates the
 * layout through an inflate method, which passes the new view to bind, or hands an already
 * inflated view straight to bind. bind looks up each required child by id. If one is absent it
 * throws a NullPointerException naming the first missing id; otherwise it builds an immutable
 * holder whose fields point into that one view tree.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class DisplaysItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deviceItemDeviceList;

  /**
   * This is the same object as rootView. bind casts the root instead of looking it up, so this
   * field can never trigger the missing-id error.
   */
  @NonNull
  public final RelativeLayout deviceSettings;

  @NonNull
  public final TextView nameDeviceList;

  @NonNull
  public final ImageButton settingsDeviceList;

  @NonNull
  public final ImageView tvImage;

  private DisplaysItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deviceItemDeviceList, @NonNull RelativeLayout deviceSettings,
      @NonNull TextView nameDeviceList, @NonNull ImageButton settingsDeviceList,
      @NonNull ImageView tvImage) {
    this.rootView = rootView;
    this.deviceItemDeviceList = deviceItemDeviceList;
    this.deviceSettings = deviceSettings;
    this.nameDeviceList = nameDeviceList;
    this.settingsDeviceList = settingsDeviceList;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies LayoutParams. Attaching
    // happens below, so passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.displays_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplaysItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found. For example, if nameDeviceList is absent, the exception names that id.
      id = R.id.deviceItemDeviceList;
      LinearLayout deviceItemDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemDeviceList == null) {
        break missingId;
      }

      // The root itself serves as deviceSettings. A root that is not a RelativeLayout throws
      // ClassCastException here rather than taking the missing-id path.
      RelativeLayout deviceSettings = (RelativeLayout) rootView;

      id = R.id.nameDeviceList;
      TextView nameDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (nameDeviceList == null) {
        break missingId;
      }

      id = R.id.settingsDeviceList;
      ImageButton settingsDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_image;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      return new DisplaysItemBinding((RelativeLayout) rootView, deviceItemDeviceList, deviceSettings,
          nameDeviceList, settingsDeviceList, tvImage);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
