/*
 * Holds final references to one wallet row's address text and its remove button. Both inflate
 * overloads end in bind, which looks up the two children in order and throws a
 * NullPointerException naming the first missing id, so an instance exists only when both views
 * were found.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton removeWallet;

  @NonNull
  public final TextView walletAddress;

  private WalletItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton removeWallet, @NonNull TextView walletAddress) {
    this.rootView = rootView;
    this.removeWallet = removeWallet;
    this.walletAddress = walletAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row's own root is returned; attachToParent true then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; if remove_wallet is missing the block exits at once and
    // wallet_address is never checked.
    missingId: {
      id = R.id.remove_wallet;
      ImageButton removeWallet = ViewBindings.findChildViewById(rootView, id);
      if (removeWallet == null) {
        break missingId;
      }

      id = R.id.wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
      return new WalletItemBinding((LinearLayoutCompat) rootView, removeWallet, walletAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
