/*
 * Binds the activity_manage_wallets layout's eight required child views plus its
 * LinearLayoutCompat root into final fields. inflate builds the tree and passes it to bind, which
 * resolves each id under the root in a fixed order. The first absent id ends the search with an
 * exception that names it. Only a fully resolved tree gets the cast root and becomes an instance
 * through the private constructor.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivityManageWalletsBinding implements ViewBinding {
  /**
   * The root and walletContainer share a type but are different objects: bind searches only below
   * the root, so wallet_container cannot resolve to the root itself.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton addWallet;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final Button connectWallet;

  @NonNull
  public final LinearLayout manageWalletAppbar;

  @NonNull
  public final ImageButton manageWalletBack;

  @NonNull
  public final LinearLayoutCompat walletContainer;

  @NonNull
  public final ProgressBar walletLoader;

  @NonNull
  public final RecyclerView walletsRecyclerView;

  /**
   * Takes the root first, then the children in the order bind finds them.
   */
  private ActivityManageWalletsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton addWallet, @NonNull TextView collectionName,
      @NonNull Button connectWallet, @NonNull LinearLayout manageWalletAppbar,
      @NonNull ImageButton manageWalletBack, @NonNull LinearLayoutCompat walletContainer,
      @NonNull ProgressBar walletLoader, @NonNull RecyclerView walletsRecyclerView) {
    this.rootView = rootView;
    this.addWallet = addWallet;
    this.collectionName = collectionName;
    this.connectWallet = connectWallet;
    this.manageWalletAppbar = manageWalletAppbar;
    this.manageWalletBack = manageWalletBack;
    this.walletContainer = walletContainer;
    this.walletLoader = walletLoader;
    this.walletsRecyclerView = walletsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot into a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it to the
    // parent only when asked. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_manage_wallets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageWalletsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.add_wallet;
      // Each lookup walks rootView's children in order and takes the first view with this id. If
      // two children both contain add_wallet, the earlier child's copy wins.
      ImageButton addWallet = ViewBindings.findChildViewById(rootView, id);
      if (addWallet == null) {
        break missingId;
      }

      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.connect_wallet;
      Button connectWallet = ViewBindings.findChildViewById(rootView, id);
      if (connectWallet == null) {
        break missingId;
      }

      id = R.id.manage_wallet_appbar;
      LinearLayout manageWalletAppbar = ViewBindings.findChildViewById(rootView, id);
      if (manageWalletAppbar == null) {
        break missingId;
      }

      id = R.id.manage_wallet_back;
      ImageButton manageWalletBack = ViewBindings.findChildViewById(rootView, id);
      if (manageWalletBack == null) {
        break missingId;
      }

      id = R.id.wallet_container;
      // Because findChildViewById skips rootView itself, this succeeds only if wallet_container is
      // a descendant of the root.
      LinearLayoutCompat walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.wallet_loader;
      ProgressBar walletLoader = ViewBindings.findChildViewById(rootView, id);
      if (walletLoader == null) {
        break missingId;
      }

      id = R.id.wallets_recycler_view;
      RecyclerView walletsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, after all
      // eight lookups have passed.
      return new ActivityManageWalletsBinding((LinearLayoutCompat) rootView, addWallet,
          collectionName, connectWallet, manageWalletAppbar, manageWalletBack, walletContainer,
          walletLoader, walletsRecyclerView);
    }
    // The id here is the last one assigned before the break, so it is always the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
