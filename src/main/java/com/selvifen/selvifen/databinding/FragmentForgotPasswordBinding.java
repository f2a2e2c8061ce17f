/*
 * Binds the forgot-password screen's LinearLayout root to its back button, email field and next
 * button. inflate builds the view from R.layout.fragment_forgot_password and passes the root to
 * bind. bind finds the three children in order and throws, naming the first one that is missing,
 * before any instance is made.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forgotPwdBack;

  @NonNull
  public final EditText forgotPwdEmail;

  @NonNull
  public final Button forgotPwdNext;

  /**
   * Private; bind constructs an instance only after all three lookups succeed, so no field is
   * null.
   */
  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button forgotPwdBack, @NonNull EditText forgotPwdEmail,
      @NonNull Button forgotPwdNext) {
    this.rootView = rootView;
    this.forgotPwdBack = forgotPwdBack;
    this.forgotPwdEmail = forgotPwdEmail;
    this.forgotPwdNext = forgotPwdNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here, and attaching, which needs a non-null
    // parent, is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the back button and the email field
      // were missing, only forgot_pwd_back would be named.
      id = R.id.forgot_pwd_back;
      Button forgotPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdBack == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_email;
      EditText forgotPwdEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdEmail == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_next;
      Button forgotPwdNext = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdNext == null) {
        break missingId;
      }

      // The cast expects a LinearLayout as the layout's top element and throws ClassCastException
      // otherwise.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, forgotPwdBack,
          forgotPwdEmail, forgotPwdNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
