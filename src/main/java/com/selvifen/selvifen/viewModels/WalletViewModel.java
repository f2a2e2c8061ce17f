/*
 * Loads a list of wallets from WalletRepository and exposes it as LiveData. getWallets() returns
 * null until initGetWallet runs, and each later call swaps in a new LiveData that observers must
 * attach to again.
 */
package com.selvifen.selvifen.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selvifen.selvifen.model.v2.Wallet;
import com.selvifen.selvifen.repositories.WalletRepository;

import java.util.List;

public class WalletViewModel extends ViewModel {
    private MutableLiveData<List<Wallet>> wallets;
    private WalletRepository walletRepository;


    public LiveData<List<Wallet>> getWallets() {
        return wallets;
    }

    public void initGetWallet(Context context){
        walletRepository = WalletRepository.getInstance(context);
        wallets = walletRepository.getWallets();
    }
}
