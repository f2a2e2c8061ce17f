/*
 * Binds the wallet dialog, exposing the collection name text, the metaMaskWallet container and the
 * close button as final fields. Inflation passes the root to bind, which resolves those three
 * children in order and throws a NullPointerException naming the first one it cannot find. The
 * dialog's root is not looked up but stored twice, as rootView and walletDialogLayout, so both
 * refer to one LinearLayoutCompat.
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

public final class WalletDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final LinearLayoutCompat metaMaskWallet;

  @NonNull
  public final ImageButton walletDialogClose;

  /**
   * Same object as rootView and what getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat walletDialogLayout;

  private WalletDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView collectionName, @NonNull LinearLayoutCompat metaMaskWallet,
      @NonNull ImageButton walletDialogClose, @NonNull LinearLayoutCompat walletDialogLayout) {
    this.rootView = rootView;
    this.collectionName = collectionName;
    this.metaMaskWallet = metaMaskWallet;
    this.walletDialogClose = walletDialogClose;
    this.walletDialogLayout = walletDialogLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.wallet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletDialogBinding bind(@NonNull View rootView) {
    int id;
    // If both collection_name and wallet_dialog_close are missing, the break at collection_name
    // comes first, so only that id is reported.
    missingId: {
      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.meta_mask_wallet;
      LinearLayoutCompat metaMaskWallet = ViewBindings.findChildViewById(rootView, id);
      if (metaMaskWallet == null) {
        break missingId;
      }

      id = R.id.wallet_dialog_close;
      ImageButton walletDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (walletDialogClose == null) {
        break missingId;
      }

      // The root is taken from rootView directly because findChildViewById only looks below it,
      // and this cast fails with ClassCastException if the root is another type.
      LinearLayoutCompat walletDialogLayout = (LinearLayoutCompat) rootView;

      return new WalletDialogBinding((LinearLayoutCompat) rootView, collectionName, metaMaskWallet,
          walletDialogClose, walletDialogLayout);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
