/*
 * Shows wallets as rows with a shortened address, alternating background shades, and a
 * rounded-bottom background on the final row. The adapter starts with an empty list and shows rows
 * only after updateList supplies one.
 */
package com.selvifen.selvifen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.model.v2.Wallet;

import java.util.ArrayList;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.Holder> {
    private final Context context;
    private ArrayList<Wallet> wallets;

    public WalletAdapter(Context context) {
        this.context = context;
        this.wallets = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    /**
     * This replaces the list reference and rebinds every row.
     */
    public void updateList(ArrayList<Wallet> wallets){
        this.wallets = wallets;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(WalletAdapter.Holder holder, int position) {
        holder.wallet = wallets.get(position);

        // The address is shown as its first six and last five characters around "...". For a
        // 42-character address, substring(0, 6) and substring(37) give characters 0–5 and 37–41.
        // Addresses shorter than six characters make substring throw
        // StringIndexOutOfBoundsException.
        holder.walletAddress.setText(String.format("%s...%s",holder.wallet.getWalletAddress().substring(0, 6), holder.wallet.getWalletAddress().substring(holder.wallet.getWalletAddress().length()-5)));
        // Every row but the last gets a flat colour chosen by even or odd position. The last row
        // gets a rounded-bottom drawable chosen the same way. With three wallets, position 0 gets
        // primary_4 and position 1 gets primary_3. Position 2 is last and even, so it gets
        // bg_bottom_round_corner_gray_4.
        if (position != wallets.size()-1){
            if (position % 2 == 0) {
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.primary_4));
            }else {
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.primary_3));
            }
        }else {
            if (position % 2 == 0) {
                holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.bg_bottom_round_corner_gray_4,null));
            }else {
                holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(),R.drawable.bg_bottom_round_corner_gray_3,null));
            }
        }
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public WalletAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_item, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{
        private Wallet wallet;
        private final View view;
        private final TextView walletAddress;
        private ImageButton remove;
        public Holder(View v) {
            super(v);
            this.view = v;
            this.remove = v.findViewById(R.id.remove_wallet);
            this.walletAddress = v.findViewById(R.id.wallet_address);
        }
    }
}
