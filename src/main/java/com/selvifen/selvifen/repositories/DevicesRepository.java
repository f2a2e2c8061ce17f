/*
 * Fetches one page of devices from the remote API, with the page chosen by limit and offset, and
 * returns live data that the network callback fills. The shared instance keeps the context from
 * its first creation and reads the authentication token from it on each call. Each call gets new
 * live data. A failure posts null, while a reply without a body posts nothing.
 */
package com.selvifen.selvifen.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selvifen.selvifen.model.v2.Devices.DevicesResponse;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevicesRepository {

    private static DevicesRepository instance;
    private static Context context;
    private MutableLiveData<DevicesResponse> devices;

    public static DevicesRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DevicesRepository();
            DevicesRepository.context = context;
        }
        return instance;
    }

    public MutableLiveData<DevicesResponse> getDevices(int limit, int offset) {
        final MutableLiveData<DevicesResponse> devices = this.devices = new MutableLiveData<>();
        String auth = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().getDevices(auth, limit, offset).enqueue(new Callback<DevicesResponse>() {
            @Override
            public void onFailure(Call<DevicesResponse> call, Throwable t) {
                devices.postValue(null);
            }

            @Override
            public void onResponse(Call<DevicesResponse> call, Response<DevicesResponse> response) {
                // Retrofit gives non-2xx replies a null body, so such replies leave the live data
                // empty rather than null.
                if (response.body() != null) {
                    devices.postValue(response.body());
                }
            }
        });
        return devices;
    }

}
