/*
 * Fetches a page of devices from DevicesRepository, passing limit and offset straight through, and
 * exposes it as LiveData. getDevices() returns null until init runs, and each init call replaces
 * the LiveData, so observe it after init.
 */
package com.selvifen.selvifen.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvifen.selvifen.model.v2.Devices.DevicesResponse;
import com.selvifen.selvifen.repositories.DevicesRepository;

public class DevicesViewModel extends ViewModel {
    private MutableLiveData<DevicesResponse> devices;
    private DevicesRepository devicesRepository;

    public DevicesViewModel() {
    }

    public LiveData<DevicesResponse> getDevices() {
        return devices;
    }

    public void init(Context context, int limit, int offset){
        devicesRepository = DevicesRepository.getInstance(context);
        devices = devicesRepository.getDevices(limit, offset);
    }
}
