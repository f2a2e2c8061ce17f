/*
 * Binds the wallet-connection layout, rooted at a LinearLayout, to typed references for three
 * LinearLayout sections and three buttons. bind resolves all six by ID in a fixed order and either
 * returns a full instance or throws an exception naming the first one not found. Both inflate
 * overloads end in bind.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentConnectWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button walletFailedBack;

  @NonNull
  public final LinearLayout walletLink;

  @NonNull
  public final LinearLayout walletLinkFailed;

  @NonNull
  public final LinearLayout walletLinkSuccess;

  @NonNull
  public final Button walletSkip;

  @NonNull
  public final Button walletSuccessNext;

  /**
   * Private; bind has already null-checked every argument before calling it.
   */
  private FragmentConnectWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button walletFailedBack, @NonNull LinearLayout walletLink,
      @NonNull LinearLayout walletLinkFailed, @NonNull LinearLayout walletLinkSuccess,
      @NonNull Button walletSkip, @NonNull Button walletSuccessNext) {
    this.rootView = rootView;
    this.walletFailedBack = walletFailedBack;
    this.walletLink = walletLink;
    this.walletLinkFailed = walletLinkFailed;
    this.walletLinkSuccess = walletLinkSuccess;
    this.walletSkip = walletSkip;
    this.walletSuccessNext = walletSuccessNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; attaching with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_connect_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectWalletBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. With both wallet_skip and wallet_success_next
    // absent, only wallet_skip is named, because the first null breaks out of the block.
    missingId: {
      id = R.id.wallet_failed_back;
      Button walletFailedBack = ViewBindings.findChildViewById(rootView, id);
      if (walletFailedBack == null) {
        break missingId;
      }

      id = R.id.wallet_link;
      LinearLayout walletLink = ViewBindings.findChildViewById(rootView, id);
      if (walletLink == null) {
        break missingId;
      }

      id = R.id.wallet_link_failed;
      LinearLayout walletLinkFailed = ViewBindings.findChildViewById(rootView, id);
      if (walletLinkFailed == null) {
        break missingId;
      }

      id = R.id.wallet_link_success;
      LinearLayout walletLinkSuccess = ViewBindings.findChildViewById(rootView, id);
      if (walletLinkSuccess == null) {
        break missingId;
      }

      id = R.id.wallet_skip;
      Button walletSkip = ViewBindings.findChildViewById(rootView, id);
      if (walletSkip == null) {
        break missingId;
      }

      id = R.id.wallet_success_next;
      Button walletSuccessNext = ViewBindings.findChildViewById(rootView, id);
      if (walletSuccessNext == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentConnectWalletBinding((LinearLayout) rootView, walletFailedBack, walletLink,
          walletLinkFailed, walletLinkSuccess, walletSkip, walletSuccessNext);
    }
    // Converts the ID that failed into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
