/*
 * Lists the user's wallets and offers a bottom sheet for adding one. onCreate connects a
 * RecyclerView adapter to the wallet LiveData from a view model. It shows a connect button when
 * the list is empty and an add-wallet row when it has items, and both of them open the same sheet.
 */
package com.selvifen.selvifen.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.adapters.WalletAdapter;
import com.selvifen.selvifen.viewModels.WalletViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class ManageWalletsActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_wallets);

        ImageButton back = findViewById(R.id.manage_wallet_back);
        ImageButton addWallet = findViewById(R.id.add_wallet);
        Button connectWalletBtn = findViewById(R.id.connect_wallet);
        RecyclerView recyclerView = findViewById(R.id.wallets_recycler_view);
        LinearLayoutCompat llAddWallet = findViewById(R.id.wallet_container);
        ProgressBar loader = findViewById(R.id.wallet_loader);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        WalletAdapter adapter = new WalletAdapter(this);
        recyclerView.setAdapter(adapter);

        // Both entry points stay hidden until the first wallet result arrives, so at first only
        // the loader shows.
        connectWalletBtn.setVisibility(View.GONE);
        llAddWallet.setVisibility(View.GONE);

        WalletViewModel walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        walletViewModel.initGetWallet(this);

        // Every emission hides the loader. A null list leaves both entry points hidden, and an
        // empty list shows only the connect button. A list with items is copied into a new
        // ArrayList for the adapter and shows the add row instead.
        walletViewModel.getWallets().observe(this, walletList -> {
            loader.setVisibility(View.GONE);
            if (walletList != null){
                if (walletList.size() > 0){
                    adapter.updateList(new ArrayList<>(walletList));
                    connectWalletBtn.setVisibility(View.GONE);
                    llAddWallet.setVisibility(View.VISIBLE);
                }else {
                    connectWalletBtn.setVisibility(View.VISIBLE);
                    llAddWallet.setVisibility(View.GONE);
                }
            }
        });

        connectWalletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWalletDialog();
            }
        });

        addWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWalletDialog();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds a new sheet from the wallet_dialog layout on each call and opens it fully expanded
     * rather than at its peek height; the close button dismisses only that instance.
     */
    private void showWalletDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.wallet_dialog, findViewById(R.id.wallet_dialog_layout));

        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        ImageButton close = view.findViewById(R.id.wallet_dialog_close);

        close.setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
}
