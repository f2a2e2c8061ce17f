/*
 * Binds the activity_change_password layout. inflate builds the views and passes the root to bind.
 * bind looks up eight children by id in field order and throws on the first absent one; otherwise
 * it passes them all to the private constructor. The root is kept as a LinearLayoutCompat and
 * returned by getRoot.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final ImageButton changePasswordBack;

  @NonNull
  public final LinearLayout changePwdAppbar;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText repeatNewPassword;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChangePasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button changePassword, @NonNull ImageButton changePasswordBack,
      @NonNull LinearLayout changePwdAppbar, @NonNull TextView collectionName,
      @NonNull EditText currentPassword, @NonNull EditText newPassword,
      @NonNull EditText repeatNewPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.changePasswordBack = changePasswordBack;
    this.changePwdAppbar = changePwdAppbar;
    this.collectionName = collectionName;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.repeatNewPassword = repeatNewPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build layout parameters; the view is attached by
   * hand. When attachToParent is true the parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups run in the order below and the first failure wins. If change_password_back and
    // toolbar are both missing, the exception names only change_password_back.
    missingId: {
      id = R.id.change_password;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_password_back;
      ImageButton changePasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBack == null) {
        break missingId;
      }

      id = R.id.change_pwd_appbar;
      LinearLayout changePwdAppbar = ViewBindings.findChildViewById(rootView, id);
      if (changePwdAppbar == null) {
        break missingId;
      }

      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.current_password;
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.repeat_new_password;
      EditText repeatNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPassword == null) {
        break missingId;
      }

      // Other layouts also use the id toolbar. findChildViewById searches only within this
      // rootView's hierarchy, so those views are not picked up here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of the wrong class with all
      // children present fails here with ClassCastException, while a missing child is reported
      // first.
      return new ActivityChangePasswordBinding((LinearLayoutCompat) rootView, changePassword,
          changePasswordBack, changePwdAppbar, collectionName, currentPassword, newPassword,
          repeatNewPassword, toolbar);
    }
    // For a missing repeat_new_password, id still holds that id, and the message becomes the fixed
    // prefix followed by a name ending in :id/repeat_new_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
