/*
 * Shows the pairing choices: three options that each open the QR scanner, and a skip button that
 * moves the activity's login flow on. Scan results go to the hosting activity, not to this
 * fragment, because the activity starts the scanner.
 */
package com.selvifen.selvifen.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.LoginActivity;
import com.selvifen.selvifen.activities.QRScannerActivity;
import com.selvifen.selvifen.viewModels.LoginViewModel;

public class PairFragment extends Fragment {
    private LinearLayout canvas,tv,player;
    private Button skip;

    public PairFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Initialize view
        View root = inflater.inflate(R.layout.fragment_pair, container, false);
        canvas = root.findViewById(R.id.pair_canvas);
        tv = root.findViewById(R.id.pair_tv);
        player = root.findViewById(R.id.pair_player);
        skip = root.findViewById(R.id.pair_skip);

        // Activity-scoped, so the skip selection reaches the same LoginViewModel instance that the
        // activity and sibling fragments get.
        LoginViewModel mViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);

        canvas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), QRScannerActivity.class);
                // Started from the activity with LoginActivity's request code, so the activity's
                // onActivityResult receives the scan. The tv and player options do exactly the
                // same.
                getActivity().startActivityForResult(intent, LoginActivity.QRCODE_READER_REQUEST_CODE);
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QRScannerActivity.class);
                getActivity().startActivityForResult(intent, LoginActivity.QRCODE_READER_REQUEST_CODE);
            }
        });
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QRScannerActivity.class);
                getActivity().startActivityForResult(intent, LoginActivity.QRCODE_READER_REQUEST_CODE);
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the resolved choose_subscription text as the action, so the value sent
                // follows the device's locale resources.
                mViewModel.selectAction(getResources().getString(R.string.choose_subscription));
            }
        });


        return root;
    }
}
