/*
 * Fetches the wallet list from the remote API and returns live data that the network callback
 * fills. The token comes from the context kept by the first getInstance call. Each call creates
 * new live data.
 */
package com.selvifen.selvifen.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.Wallet;
import com.selvifen.selvifen.network.BDApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletRepository {

    private static WalletRepository instance;
    private static Context context;
    private MutableLiveData<List<Wallet>> wallets;

    public static WalletRepository getInstance(Context context) {
        if (instance == null) {
            instance = new WalletRepository();
            WalletRepository.context = context;
        }
        return instance;
    }

    public MutableLiveData<List<Wallet>> getWallets() {
        final MutableLiveData<List<Wallet>> wallets = this.wallets = new MutableLiveData<>();
        String auth = Oauth.getOauth(context).getAuthenticationToken();
        BDApiClient.getClient().getWallets(auth).enqueue(new Callback<List<Wallet>>() {
            @Override
            public void onFailure(Call<List<Wallet>> call, Throwable t) {
                wallets.postValue(null);
            }

            @Override
            public void onResponse(Call<List<Wallet>> call, Response<List<Wallet>> response) {
                // A null body, which Retrofit gives for non-2xx replies, posts nothing, whereas
                // onFailure posts null. An observer may therefore never see a value.
                if (response.body() != null) {
                    wallets.postValue(response.body());
                }
            }
        });
        return wallets;
    }
}
