/*
 * Drives the wallet-linking step of sign-in by switching between a link panel and a failure panel
 * in the same layout. Tapping skip or the success screen's next button hands the pair action
 * string to the activity-scoped LoginViewModel, which the host reads to move on. The back button
 * on the failure panel returns the user to the link panel.
 */
package com.selvifen.selvifen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.viewModels.LoginViewModel;

public class ConnectWalletFragment extends Fragment {

    /**
     * Alternative panels in the same layout; only one of walletLink and fail is visible at a time.
     */
    private LinearLayout walletLink, success, fail;
    private Button skip, next, back, successNext;
    private LoginViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_wallet, container, false);
        walletLink = view.findViewById(R.id.wallet_link);
        success = view.findViewById(R.id.wallet_link_success);
        fail = view.findViewById(R.id.wallet_link_failed);
        skip = view.findViewById(R.id.wallet_skip);
        successNext = view.findViewById(R.id.wallet_success_next);
        back = view.findViewById(R.id.wallet_failed_back);
        // The activity scope gives this fragment the same LoginViewModel instance as its host and
        // sibling fragments.
        mViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the link panel for the failure panel.
                walletLink.setVisibility(View.GONE);
                fail.setVisibility(View.VISIBLE);
            }
        });
        successNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the pair action string through the shared model, where the host can act on
                // it.
                mViewModel.selectAction(getResources().getString(R.string.pair));
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the skip swap, bringing the link panel back.
                walletLink.setVisibility(View.VISIBLE);
                fail.setVisibility(View.GONE);
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.selectAction(getResources().getString(R.string.pair));
            }
        }); return view;
    }

}
