/*
 * Ties the settings screen layout to typed references. It holds a LinearLayoutCompat root with
 * sixteen children, among them an app bar row, a back button, text rows, tappable compat rows, a
 * switch, a toolbar and an image button. Either inflate overload creates the tree and calls bind.
 * bind resolves the sixteen ids one by one and builds the holder only when all are found. A single
 * missing child makes the whole bind fail with an exception naming it, so no partial binding is
 * ever returned. Code using the screen reads the public final fields and attaches the tree through
 * getRoot.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayoutCompat, so the layout root must be that type or a
   * subclass of it, or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout appSettingsAppbar;

  @NonNull
  public final ImageButton appSettingsBack;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayoutCompat changePwd;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final LinearLayoutCompat digitalCanvas;

  @NonNull
  public final LinearLayoutCompat helpCenter;

  @NonNull
  public final ImageButton lodOut;

  @NonNull
  public final LinearLayoutCompat manageSubscription;

  @NonNull
  public final LinearLayoutCompat manageWallets;

  @NonNull
  public final SwitchCompat openAppInCollection;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayoutCompat restorePurchases;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userEmail;

  /**
   * Private, so holders come only from bind, which guarantees every argument was found in the
   * tree.
   */
  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout appSettingsAppbar, @NonNull ImageButton appSettingsBack,
      @NonNull TextView appVersion, @NonNull LinearLayoutCompat changePwd,
      @NonNull TextView collectionName, @NonNull LinearLayoutCompat digitalCanvas,
      @NonNull LinearLayoutCompat helpCenter, @NonNull ImageButton lodOut,
      @NonNull LinearLayoutCompat manageSubscription, @NonNull LinearLayoutCompat manageWallets,
      @NonNull SwitchCompat openAppInCollection, @NonNull TextView privacyPolicy,
      @NonNull LinearLayoutCompat restorePurchases, @NonNull TextView termsOfUse,
      @NonNull Toolbar toolbar, @NonNull TextView userEmail) {
    this.rootView = rootView;
    this.appSettingsAppbar = appSettingsAppbar;
    this.appSettingsBack = appSettingsBack;
    this.appVersion = appVersion;
    this.changePwd = changePwd;
    this.collectionName = collectionName;
    this.digitalCanvas = digitalCanvas;
    this.helpCenter = helpCenter;
    this.lodOut = lodOut;
    this.manageSubscription = manageSubscription;
    this.manageWallets = manageWallets;
    this.openAppInCollection = openAppInCollection;
    this.privacyPolicy = privacyPolicy;
    this.restorePurchases = restorePurchases;
    this.termsOfUse = termsOfUse;
    this.toolbar = toolbar;
    this.userEmail = userEmail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false lets its layout params apply to the root while attachment is
    // left to the check below; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because each failed lookup leaves the block at once, the order of the checks decides which id
   * is reported when several are missing.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_settings_appbar;
      // findChildViewById looks only below the root, so an id placed on the root view itself would
      // not be found here.
      LinearLayout appSettingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsAppbar == null) {
        break missingId;
      }

      id = R.id.app_settings_back;
      ImageButton appSettingsBack = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsBack == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.change_pwd;
      LinearLayoutCompat changePwd = ViewBindings.findChildViewById(rootView, id);
      if (changePwd == null) {
        break missingId;
      }

      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.digital_canvas;
      LinearLayoutCompat digitalCanvas = ViewBindings.findChildViewById(rootView, id);
      if (digitalCanvas == null) {
        break missingId;
      }

      id = R.id.help_center;
      LinearLayoutCompat helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.lod_out;
      // This is the eighth of sixteen lookups: if both lod_out and user_email were missing, the
      // exception would name lod_out and user_email would never be checked.
      ImageButton lodOut = ViewBindings.findChildViewById(rootView, id);
      if (lodOut == null) {
        break missingId;
      }

      id = R.id.manage_subscription;
      LinearLayoutCompat manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.manage_wallets;
      LinearLayoutCompat manageWallets = ViewBindings.findChildViewById(rootView, id);
      if (manageWallets == null) {
        break missingId;
      }

      id = R.id.open_app_in_collection;
      // The found view is cast to SwitchCompat on assignment; a view with this id but another
      // widget class throws ClassCastException instead of the missing-view error.
      SwitchCompat openAppInCollection = ViewBindings.findChildViewById(rootView, id);
      if (openAppInCollection == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.restore_purchases;
      LinearLayoutCompat restorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchases == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The id here is the plain name toolbar; the lookup takes whatever view under the root
      // carries it, so it must be a Toolbar or the assignment cast fails.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views, which is what makes the
      // fields safe to mark NonNull.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, appSettingsAppbar,
          appSettingsBack, appVersion, changePwd, collectionName, digitalCanvas, helpCenter, lodOut,
          manageSubscription, manageWallets, openAppInCollection, privacyPolicy, restorePurchases,
          termsOfUse, toolbar, userEmail);
    }
    // getResourceName maps the last id tried to its full resource name, so the message tells which
    // of the sixteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
