/*
 * Lists the user's display devices. When the list is opened from the artwork screen, it also lets
 * the user pick which devices are selected. The selection is kept in AppSharedRef under
 * Utils.selectedDeviceList as a string of ids each followed by a comma, such as "a,b,".
 * saveDeviceSelection appends to that string and removeDeviceSelection cuts from it. The static
 * isChecked array mirrors the selection by row position, so a tap knows whether to add or remove.
 * update replaces the devices and resets the flags, and each bind then sets a row's flag from the
 * stored string and gives the row a bordered or gray background. The settings button opens
 * DisplaySettings with the device as JSON.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.DisplaySettings;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.common.Utils;
import com.selvifen.selvifen.model.v2.Devices.Device;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DisplaysAdapter extends RecyclerView.Adapter<DisplaysAdapter.ViewHolder> {

    private final Context context;
    private final List<Device> devicesList;
    /**
     * Only when true are rows highlighted and selectable by tap. Otherwise every row is drawn gray
     * and taps on the row do nothing.
     */
    private boolean fromArtworkFragment;
    /**
     * Indexed by adapter position and null until update first gets at least one device. Being
     * static, it is shared by every DisplaysAdapter instance.
     */
    private static boolean[] isChecked;
    private AppSharedRef appSharedRef;

    public DisplaysAdapter(Context context, boolean fromArtworkFragment) {
        this.context = context;
        this.fromArtworkFragment = fromArtworkFragment;
        appSharedRef = AppSharedRef.getInstance(context);
        devicesList = new ArrayList<>();

    }

    /**
     * Splits on commas and needs an exact match. For example, "ab,b," gives ["ab","b"], where
     * String.split drops the trailing empty entry, so "a" is not found but "b" is.
     */
    private boolean isDeviceSelected(String deviceId) {
        List<String> list = Arrays.asList(appSharedRef.getString(Utils.selectedDeviceList).split(","));

        if (list.contains(deviceId)) {
            return true;
        }
        return false;
    }

    /**
     * Only the whole entry "id," is removed. For example, removing b from "a,b," leaves "a,", and
     * removing b from "ab,b," leaves "ab,".
     */
    private void removeDeviceSelection(String deviceId) {
        String selection = appSharedRef.getString(Utils.selectedDeviceList);
        selection = ("," + selection).replace("," + deviceId + ",", ",").substring(1);
        appSharedRef.set(Utils.selectedDeviceList, selection);
    }

    /**
     * Appends "id," to the stored string, so saving c after "a,b," stores "a,b,c,".
     */
    private void saveDeviceSelection(String deviceId) {
        StringBuffer selection = new StringBuffer();
        selection.append(appSharedRef.getString(Utils.selectedDeviceList));
        selection.append(deviceId + ",");
        appSharedRef.set(Utils.selectedDeviceList, selection.toString());
    }

    @Override
    public int getItemCount() {
        return devicesList.size();
    }

    /**
     * Copies the given devices, so later changes to the caller's list do not reach the rows.
     */
    public void update(ArrayList<Device> devices) {
        devicesList.clear();
        devicesList.addAll(devices);
        // An empty list keeps the previous flags. Otherwise a new all-false array is made with ten
        // slots more than the device count.
        if (devicesList.size() > 0) {
            isChecked = new boolean[devicesList.size() + 10];
            for (int i = 0; i < isChecked.length; i++) {
                isChecked[i] = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.device = devicesList.get(holder.getBindingAdapterPosition());
        // Selection state is drawn only for the artwork screen and only once flags exist. Every
        // other case falls through to the plain gray background.
        if (fromArtworkFragment && isChecked != null && isChecked.length > 0) {
            if (isDeviceSelected(holder.device.getId())) {
                isChecked[holder.getBindingAdapterPosition()] = true;
                holder.deviceContainer.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.selected_device_bg_border, null));
            } else {
                // A lone device is selected automatically the first time it is bound. For example,
                // with one device x not stored, bind appends "x," and draws it as selected, so the
                // next bind finds it in the stored string.
                if (devicesList.size() == 1) {
                    saveDeviceSelection(holder.device.getId());
                    isChecked[holder.getBindingAdapterPosition()] = true;
                    holder.deviceContainer.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.selected_device_bg_border, null));
                } else {
                    isChecked[holder.getBindingAdapterPosition()] = false;
                    holder.deviceContainer.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_round_corner_gray_3, null));
                }
            }
        } else {
            holder.deviceContainer.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_round_corner_gray_3, null));
        }
        holder.deviceName.setText(holder.device.getName());
        // Tapping toggles the row: the flag at its position decides whether the id is removed from
        // or appended to the stored string, then the flag and the background are flipped to match.
        holder.deviceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tapped while the list is being updated has no position yet.
                if (fromArtworkFragment && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    Log.i("DisplayApp", "Item clicked " + holder.deviceName.getText());
                    if (isChecked[holder.getBindingAdapterPosition()]) {
                        removeDeviceSelection(holder.device.getId());
                        isChecked[holder.getBindingAdapterPosition()] = false;
                        holder.deviceContainer.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_round_corner_gray_3, null));

                    } else {
                        if (!isChecked[holder.getBindingAdapterPosition()]) {
                            saveDeviceSelection(holder.device.getId());
                            isChecked[holder.getBindingAdapterPosition()] = true;
                            holder.deviceContainer.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.selected_device_bg_border, null));
                        }
                    }

                }
            }
        });

        // Sends the device at the row's current position, turned into JSON with Gson, under the
        // "DEVICE" extra.
        holder.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent displaySettings = new Intent(context, DisplaySettings.class);
                displaySettings.putExtra("DEVICE",
                        new Gson().toJson(devicesList.get(holder.getBindingAdapterPosition())));
                context.startActivity(displaySettings);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.displays_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row views. device is set on each bind and is the id source for selection taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView deviceName;
        private ImageButton settings;
        public Device device;
        public ImageView tvImage;
        public RelativeLayout deviceContainer;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            deviceName = view.findViewById(R.id.nameDeviceList);
            tvImage = view.findViewById(R.id.tv_image);
            deviceContainer = view.findViewById(R.id.device_settings);
            settings = view.findViewById(R.id.settingsDeviceList);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + deviceName.getText() + "'";
        }
    }
}
