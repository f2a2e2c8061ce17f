/*
 * Shows a form for adding a display device to the signed-in account, or for editing or deleting
 * one that already exists. onCreateView finds the views, fills both spinners and then reads the
 * arguments: a "DEVICE" JSON string fills the form from that device through
 * setupActivityForOldDevice, and a "UID" alone starts a new device. The save button builds a
 * Device from the form and sends it through BDApiClient with the stored OAuth token, either as a
 * create or as an update. The isSaving flag, set by showSaving and cleared by resetSaving, keeps
 * the save button disabled while a request is pending. convertIntervalToMillis and setSpinnerItem
 * convert between milliseconds and the number and unit shown in the form.
 */
package com.selvifen.selvifen.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.model.v2.Devices.Device;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.LoginViewModel;
import com.google.gson.Gson;

import java.math.BigInteger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceDetailsFragment extends Fragment implements View.OnClickListener {

    private EditText deviceId;
    private EditText deviceName;
    private EditText artworkInterval;
    private SwitchCompat switchArtwork;
    private SwitchCompat showDetails;
    private SwitchCompat showLogo;
    private SwitchCompat showQr;
    private SwitchCompat playAudio;
    private SwitchCompat highQuality;
    private Spinner orientation;
    private Spinner intervalType;
    private Button save;
    private Button delete;
    /**
     * Overwritten with the lowercased orientation spinner label each time a device is saved.
     */
    private String deviceOrientation = "landscape";
    private String currentDeviceName;
    /**
     * Server id of an existing device, used by the update and delete calls. It is only set when a
     * "DEVICE" argument is given.
     */
    private String id;
    /**
     * Device uid. It comes from the "UID" argument or the device JSON, and is re-read from the ID
     * field when a new device is added.
     */
    private String uid;
    /**
     * True between showSaving and resetSaving, while the save button is disabled.
     */
    private boolean isSaving = false;
    private LinearLayout timerControls;
    private String deviceJson;
    private long currentInterval;
    private boolean updateDeviceName = false;
    private boolean updateInterval = false;
    /**
     * Set in onCreateView: false when a "DEVICE" argument is given, true when only a "UID" is
     * given. With neither it keeps its default of false.
     */
    private boolean isNewDevice;
    /**
     * Device parsed from the arguments. It is updated locally after a successful update.
     */
    private Device device;

    @Override
    public void onClick(View v) {

        // Only the save and delete buttons are registered with this listener, in setListeners.
        switch (v.getId()) {
            case R.id.device_settings_delete:
                // A device not yet added has nothing to delete on the server, so the activity is
                // just closed.
                if (isNewDevice) {
                    requireActivity().finish();
                } else {
                    removeDevice();
                }
                break;
            case R.id.device_settings_save:
                if (isNewDevice) {
                    // The button is disabled before validation, so each early return in
                    // addNewDevice must call resetSaving. updateDevice instead disables the button
                    // itself, after validating.
                    showSaving();
                    addNewDevice();
                } else {
                    updateDevice();
                }
                break;
        }
    }

    private void addNewDevice() {
        if (isNewDevice) {
            // The uid is read from the editable ID field, so a change the user makes to the
            // prefilled UID is what gets sent.
            uid = deviceId.getText().toString();
        }
        currentDeviceName = deviceName.getText().toString();
        // An empty name re-enables the button and stops before any request is made.
        if (TextUtils.isEmpty(currentDeviceName)) {
            resetSaving();
            Toast.makeText(getContext(), "Enter device name", Toast.LENGTH_SHORT).show();
            return;
        }

        long interval;
        String value = artworkInterval.getText().toString();
        // With rotation off the interval is 0 and the text is not parsed. With rotation on, -1
        // marks input that could not be parsed.
        if (switchArtwork.isChecked()) {
            interval = convertIntervalToMillis(value);
            currentInterval = interval;
        } else {
            interval = 0;
            currentInterval = interval;
        }
        // The audio switch is stored inverted: checked means the device is not muted.
        boolean mute = !playAudio.isChecked();
        deviceOrientation = orientation.getSelectedItem().toString().toLowerCase();

        Device device = new Device();
        device.setName(currentDeviceName);
        device.setInterval(interval);
        device.setMute(mute);
        device.setOrientation(deviceOrientation);
        device.setUid(uid);
        device.setQr(showQr.isChecked());
        device.setDetails(showDetails.isChecked());
        device.setLogo(showLogo.isChecked());
        device.setHighQuality(highQuality.isChecked());

        // -1 means convertIntervalToMillis has already shown a toast, so only the button is
        // re-enabled.
        if (interval != -1) {
            Call<Device> addNewDeviceCall = BDApiClient.getClient().createDevice(Oauth.getOauth(getContext()).getAuthenticationToken(), device);
            addNewDeviceCall.enqueue(new Callback<Device>() {
                @Override
                public void onResponse(Call<Device> call, Response<Device> response) {
                    // The answer can arrive after the fragment has left its activity.
                    if (!isAdded()) return;
                    resetSaving();
                    Log.i("Selvifen", "addDeviceToUser response code: " + response.code());
                    if (response.isSuccessful()) {
                        Toast.makeText(getContext(), "Device added successfully", Toast.LENGTH_SHORT).show();
                        // In the signup flow the screen is not closed. The choose_subscription
                        // action is passed to the activity-scoped LoginViewModel instead.
                        boolean fromSignup = getArguments().getBoolean("from_signup");
                        if (fromSignup) {
                            LoginViewModel model = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
                            model.selectAction(getResources().getString(R.string.choose_subscription));
                        } else {
                            getActivity().finish();
                        }

                    } else {
                        Toast.makeText(getContext(), "Error adding device", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Device> call, Throwable t) {
                    // A network failure re-enables the button without showing a message.
                    resetSaving();

                }
            });
        } else {
            resetSaving();
        }
    }

    /**
     * Parses the text as a long and scales it by the unit spinner label. For example, "5" with
     * "minutes" gives 5 * 60000 = 300000, and "2" with "days" gives 2 * 86400000 = 172800000.
     * "never" gives 0, and a label not listed leaves the number unchanged. Empty or non-numeric
     * text shows a toast and returns -1, which both callers treat as "send nothing".
     */
    private long convertIntervalToMillis(String value) {
        String intervalUnit = intervalType.getSelectedItem().toString().toLowerCase();
        long interval;
        try {
            interval = Long.valueOf(value);
        } catch (NumberFormatException nfe) {
            Toast.makeText(getActivity(), "Enter valid interval value", Toast.LENGTH_SHORT).show();
            return -1;
        }
        switch (intervalUnit) {
            case "seconds":
                interval *= 1000;
                break;
            case "minutes":
                interval *= (60 * 1000);
                break;
            case "hours":
                interval *= (60*60*1000);
                break;
            case "days" :
                interval *= (24*60*60*1000);
                break;
            case "never" :
                interval *= 0;
                break;
        }
        Log.i("Selvifen", "Interval: " + interval);
        return interval;
    }


    /**
     * Deletes the device by its server id. After any HTTP response the toast reports the result
     * and the activity closes. A network failure only shows a toast and leaves the screen open.
     */
    private void removeDevice() {
        Call<ResponseBody> deleteDeviceCall = BDApiClient.getClient().deleteDevice(Oauth.getOauth(getContext()).getAuthenticationToken(), id);
        deleteDeviceCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.i("Selvifen", "removeDevice Response Code:" + response.code());

                // The response can arrive after the fragment has detached, so the toasts are shown
                // and the screen closed only while a context exists.
                if (getContext() != null) {
                    if (response.isSuccessful()) {
                        Toast.makeText(getContext(), "Device removed", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), "Error removing device", Toast.LENGTH_LONG).show();
                    }
                    requireActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Error removing device", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void resetSaving() {
        // The isSaving guard stops repeated calls from growing the button again. The +0.1 scale
        // undoes the -0.1 applied in showSaving.
        if (isSaving) {
            save.setClickable(true);
            isSaving = false;
            save.animate()
                    .alpha(1)
                    .scaleXBy(0.1f)
                    .scaleYBy(0.1f)
                    .setDuration(100);
        }
    }

    /**
     * Both buttons go through onClick, which dispatches on the view id.
     */
    private void setListeners() {
        save.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    /**
     * Must run before anything reads the view fields. Every id belongs to the
     * fragment_device_details layout.
     */
    private void setReferences(View view) {
        deviceId = view.findViewById(R.id.device_id_edit);
        deviceName = view.findViewById(R.id.device_name_edit);
        artworkInterval = view.findViewById(R.id.time_interval);
        timerControls = view.findViewById(R.id.time_controls);
        switchArtwork = view.findViewById(R.id.switch_art);
        showDetails = view.findViewById(R.id.show_details);
        showLogo = view.findViewById(R.id.show_logo);
        showQr = view.findViewById(R.id.show_qr);
        playAudio = view.findViewById(R.id.play_audio);
        orientation = view.findViewById(R.id.device_orientation);
        intervalType = view.findViewById(R.id.interval_type);
        save = view.findViewById(R.id.device_settings_save);
        delete = view.findViewById(R.id.device_settings_delete);
        highQuality = view.findViewById(R.id.play_4k);
    }

    /**
     * Turns stored milliseconds back into a number and unit, moving to a larger unit only while
     * the number divides into it. The selection indexes are taken as seconds, minutes, hours, days
     * and never, in that order, in interval_format. For example, 7200000 ms becomes 7200 s, then
     * 120 min, then 2 with "hours". 5400000 ms stays 90 with "minutes".
     */
    private void setSpinnerItem(long millis) {
        // Index 4 is "never". setupActivityForOldDevice only calls this method for a nonzero
        // interval.
        if (millis == 0) {
            intervalType.setSelection(4);
            artworkInterval.setText(String.valueOf(millis));
        } else if (millis >= 1000) {
            millis = millis / 1000;
            // The test is strictly greater than 60, so exactly 60 s stays "60" seconds rather than
            // becoming 1 minute. 3600 s becomes 60 minutes in the same way.
            if (millis > 60 && millis % 60 == 0) {
                millis = millis / 60;
                if (millis > 60 && millis % 60 == 0) {
                    // By here millis holds minutes, so hours holds whole hours.
                    int hours = (int) millis / 60;
                    // For example, 172800000 ms becomes 172800 s, then 2880 min, then 48 h, then 2
                    // days. Exactly 24 h stays "24" hours.
                    if (hours > 24 && hours % 24 == 0) {
                        int days = hours / 24;
                        intervalType.setSelection(3);
                        artworkInterval.setText(String.valueOf(days));
                    } else {
                        intervalType.setSelection(2);
                        artworkInterval.setText(String.valueOf(hours));
                    }
                } else {
                    intervalType.setSelection(1);
                    artworkInterval.setText(String.valueOf(millis));
                }
            } else {
                intervalType.setSelection(0);
                artworkInterval.setText(String.valueOf(millis));
            }
        }
        // Replaces the listener set in onCreateView with one that behaves the same way.
        intervalType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupActivityForOldDevice(Device device) {
        this.device = device;
        // A null device, for example from JSON holding only null, pops this fragment off the back
        // stack instead of filling the form.
        if (this.device == null) {
            getParentFragmentManager().popBackStack();
            return;
        }
        id = device.getId();
        uid = device.getUid();
        deviceId.setText(uid);
        deviceId.setEnabled(false);
        currentDeviceName = device.getName();
        deviceName.setText(currentDeviceName);
        currentInterval = device.getInterval();
        // An interval of 0 means rotation is off, so the timer controls are hidden and the unit
        // spinner keeps its default.
        if (currentInterval == 0) {
            switchArtwork.setChecked(false);
            timerControls.setVisibility(View.GONE);
        } else {
            switchArtwork.setChecked(true);
            timerControls.setVisibility(View.VISIBLE);
            setSpinnerItem(device.getInterval());
        }

        playAudio.setChecked(!device.getMute());
        showDetails.setChecked(device.getDetails());
        showLogo.setChecked(device.getLogo());
        showQr.setChecked(device.getQr());
        highQuality.setChecked(this.device.getHighQuality());
        Log.i("Selvifen", "Device " + device.toString());
        // "landscape" or "horizontal" in any case selects index 1, and anything else selects index
        // 0, so the device_orientation array order must match these indexes.
        if (device.getOrientation().equalsIgnoreCase("landscape") || device.getOrientation().equalsIgnoreCase("horizontal")
        ) {
            orientation.setSelection(1);
        } else
            orientation.setSelection(0);


    }

    private void showSaving() {
        // The guard keeps repeated taps from shrinking the button more than once.
        // setClickable(false) blocks further save clicks.
        if (!isSaving) {
            isSaving = true;
            save.setClickable(false);

            save.animate()
                    .alpha(.8f)
                    .scaleXBy(-0.1f)
                    .scaleYBy(-0.1f)
                    .setDuration(100);
        }
    }

    /**
     * Sends only the form fields: the uid is not set on the body, and the server id goes as a
     * separate argument. On success the local device copy is updated and the activity closes.
     */
    private void updateDevice() {
        final String newDeviceName = deviceName.getText().toString();
        // As when adding: with rotation off the text is not parsed, and -1 (already shown as an
        // error) sends nothing.
        final long interval = switchArtwork.isChecked() ? convertIntervalToMillis(artworkInterval.getText().toString()) : 0;
        if (interval == -1) return;
        final boolean mute = !playAudio.isChecked();

        // The button is disabled only after the interval has been checked, so the early return
        // above leaves it enabled.
        showSaving();
        Device device = new Device();
        device.setMute(mute);
        device.setQr(showQr.isChecked());
        device.setDetails(showDetails.isChecked());
        device.setLogo(showLogo.isChecked());
        device.setHighQuality(highQuality.isChecked());
        if (switchArtwork.isChecked()) {
            device.setInterval(interval);
        } else {
            device.setInterval(0L);
        }
        device.setName(newDeviceName);
        deviceOrientation = orientation.getSelectedItem().toString().toLowerCase();
        device.setOrientation(deviceOrientation);

        // Uses the id taken from the "DEVICE" argument in setupActivityForOldDevice.
        Call<ResponseBody> updateDeviceCall = BDApiClient.getClient().updateDevice(Oauth.getOauth(getContext()).getAuthenticationToken(), device, id);
        updateDeviceCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The answer can arrive after the fragment has left its activity.
                if (!isAdded()) return;
                resetSaving();
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), "Device Updated", Toast.LENGTH_LONG).show();
                    // interval, newDeviceName and mute are final locals captured when the request
                    // was built, so later edits to the form do not affect what is stored here.
                    currentInterval = interval;
                    currentDeviceName = newDeviceName;
                    DeviceDetailsFragment.this.device.setName(currentDeviceName);
                    DeviceDetailsFragment.this.device.setInterval(interval);
                    DeviceDetailsFragment.this.device.setMute(mute);
                    requireActivity().finish();
                } else {
                    Toast.makeText(getContext(), "Error updating device", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As on success, nothing is touched once the fragment is detached.
                if (!isAdded()) return;
                resetSaving();
                Toast.makeText(getContext(), "Error updating device", Toast.LENGTH_LONG).show();

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_device_details, container, false);
        // The view fields must be set before listeners or adapters are attached to them.
        setReferences(view);
        setListeners();

        //Setup interval spinner
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.interval_format));
        typeAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
        intervalType.setAdapter(typeAdapter);
        // Shows the selected item in white. The cast works because simple_spinner_item is a
        // TextView.
        intervalType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        artworkInterval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rejects values below 1. For example, typing "0" shows a toast and clears the
                // field. BigInteger lets very long digit strings be compared without overflowing a
                // long. An interval of 0 therefore comes only from turning rotation off or
                // choosing "never".
                if (!s.toString().isEmpty() && new BigInteger(s.toString()).compareTo(BigInteger.ONE) < 0) {
                    Toast.makeText(getContext(), "Interval should be greater than 0", Toast.LENGTH_SHORT).show();
                    // Clearing the field calls onTextChanged again with empty text, which the
                    // isEmpty test skips.
                    artworkInterval.setText("");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        //Setup orientation spinner
        ArrayAdapter<String> deviceOrientationAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.device_orientation));
        deviceOrientationAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
        orientation.setAdapter(deviceOrientationAdapter);
        orientation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The arguments decide the mode: device JSON means editing, and otherwise a UID means
        // adding. If both are missing, isNewDevice keeps its default of false.
        deviceJson = getArguments().getString("DEVICE");
        uid = getArguments().getString("UID");
        if (deviceJson != null) {
            isNewDevice = false;
            Gson gson = new Gson();
            Device device = gson.fromJson(deviceJson, Device.class);
            setupActivityForOldDevice(device);
            delete.setVisibility(View.VISIBLE);

        } else if (uid != null) {
            isNewDevice = true;
            delete.setVisibility(View.GONE);
            Log.i("Selvifen", "Device uid: " + uid);
            // New devices start with rotation switched on. This happens before the change listener
            // below is registered, so it does not fire.
            switchArtwork.setChecked(true);
            deviceId.setText(uid);
        }

        // Registered only after the initial state is set, so the setup calls above never trigger
        // it.
        switchArtwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    timerControls.setVisibility(View.VISIBLE);
                else timerControls.setVisibility(View.GONE);
            }
        });

        return view;
    }

}
