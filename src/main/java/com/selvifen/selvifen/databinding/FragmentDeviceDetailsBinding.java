/*
 * Gives the device details screen typed access to its views: the id and name fields, the
 * orientation and interval spinners, the save and delete buttons, the six playback and display
 * switches, and the time controls. Both inflate overloads build the tree from
 * R.layout.fragment_device_details and pass its root to bind. bind looks up every required child
 * and calls the private constructor only after all of them are found, so a returned instance has
 * no null fields. If a child is absent, bind throws instead of returning a partial binding.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentDeviceDetailsBinding implements ViewBinding {
  /**
   * The root is private and typed as ScrollView, so getRoot can return that narrower type instead
   * of plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText deviceIdEdit;

  @NonNull
  public final EditText deviceNameEdit;

  @NonNull
  public final Spinner deviceOrientation;

  @NonNull
  public final Button deviceSettingsDelete;

  @NonNull
  public final Button deviceSettingsSave;

  @NonNull
  public final Spinner intervalType;

  @NonNull
  public final SwitchCompat play4k;

  @NonNull
  public final SwitchCompat playAudio;

  @NonNull
  public final SwitchCompat showDetails;

  @NonNull
  public final SwitchCompat showLogo;

  @NonNull
  public final SwitchCompat showQr;

  @NonNull
  public final SwitchCompat switchArt;

  @NonNull
  public final LinearLayout timeControls;

  @NonNull
  public final EditText timeInterval;

  /**
   * Private, so bind is the only caller; it stores the views as given and relies on bind having
   * already rejected nulls.
   */
  private FragmentDeviceDetailsBinding(@NonNull ScrollView rootView, @NonNull EditText deviceIdEdit,
      @NonNull EditText deviceNameEdit, @NonNull Spinner deviceOrientation,
      @NonNull Button deviceSettingsDelete, @NonNull Button deviceSettingsSave,
      @NonNull Spinner intervalType, @NonNull SwitchCompat play4k, @NonNull SwitchCompat playAudio,
      @NonNull SwitchCompat showDetails, @NonNull SwitchCompat showLogo,
      @NonNull SwitchCompat showQr, @NonNull SwitchCompat switchArt,
      @NonNull LinearLayout timeControls, @NonNull EditText timeInterval) {
    this.rootView = rootView;
    this.deviceIdEdit = deviceIdEdit;
    this.deviceNameEdit = deviceNameEdit;
    this.deviceOrientation = deviceOrientation;
    this.deviceSettingsDelete = deviceSettingsDelete;
    this.deviceSettingsSave = deviceSettingsSave;
    this.intervalType = intervalType;
    this.play4k = play4k;
    this.playAudio = playAudio;
    this.showDetails = showDetails;
    this.showLogo = showLogo;
    this.showQr = showQr;
    this.switchArt = switchArt;
    this.timeControls = timeControls;
    this.timeInterval = timeInterval;
  }

  /**
   * Returns the ScrollView that bind cast from its argument, which is the top of the inflated
   * layout and never the parent passed to inflate.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root tag's layout_ attributes get no container to build layout params
   * from and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build layout params for the root; attaching is done
    // separately below because inflating with attach set to true returns the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after a break id names the view that failed. If
      // device_id_edit is found but device_name_edit is not, the block exits holding
      // R.id.device_name_edit, and the remaining twelve ids are never looked up.
      id = R.id.device_id_edit;
      EditText deviceIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdEdit == null) {
        break missingId;
      }

      id = R.id.device_name_edit;
      EditText deviceNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEdit == null) {
        break missingId;
      }

      id = R.id.device_orientation;
      Spinner deviceOrientation = ViewBindings.findChildViewById(rootView, id);
      if (deviceOrientation == null) {
        break missingId;
      }

      id = R.id.device_settings_delete;
      Button deviceSettingsDelete = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsDelete == null) {
        break missingId;
      }

      id = R.id.device_settings_save;
      Button deviceSettingsSave = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsSave == null) {
        break missingId;
      }

      id = R.id.interval_type;
      Spinner intervalType = ViewBindings.findChildViewById(rootView, id);
      if (intervalType == null) {
        break missingId;
      }

      id = R.id.play_4k;
      SwitchCompat play4k = ViewBindings.findChildViewById(rootView, id);
      if (play4k == null) {
        break missingId;
      }

      id = R.id.play_audio;
      SwitchCompat playAudio = ViewBindings.findChildViewById(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      id = R.id.show_details;
      SwitchCompat showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.show_logo;
      SwitchCompat showLogo = ViewBindings.findChildViewById(rootView, id);
      if (showLogo == null) {
        break missingId;
      }

      id = R.id.show_qr;
      SwitchCompat showQr = ViewBindings.findChildViewById(rootView, id);
      if (showQr == null) {
        break missingId;
      }

      id = R.id.switch_art;
      SwitchCompat switchArt = ViewBindings.findChildViewById(rootView, id);
      if (switchArt == null) {
        break missingId;
      }

      id = R.id.time_controls;
      LinearLayout timeControls = ViewBindings.findChildViewById(rootView, id);
      if (timeControls == null) {
        break missingId;
      }

      id = R.id.time_interval;
      EditText timeInterval = ViewBindings.findChildViewById(rootView, id);
      if (timeInterval == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a ScrollView.
      return new FragmentDeviceDetailsBinding((ScrollView) rootView, deviceIdEdit, deviceNameEdit,
          deviceOrientation, deviceSettingsDelete, deviceSettingsSave, intervalType, play4k,
          playAudio, showDetails, showLogo, showQr, switchArt, timeControls, timeInterval);
    }
    // getResourceName turns the int into its package:type/entry name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
