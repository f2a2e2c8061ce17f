/*
 * Binds the fragment_sign_in layout to two EditText fields, two Button fields and two LinearLayout
 * fields. bind looks up five child ids in order and takes the sixth field straight from the root,
 * then builds the binding. A missing id throws with that id's resource name, and a root that is
 * not a LinearLayout fails with ClassCastException.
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

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forgotPassword;

  /**
   * Refers to the same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout loginActivity;

  @NonNull
  public final EditText loginEmail;

  @NonNull
  public final EditText loginPassword;

  /**
   * Typed as a LinearLayout rather than a Button, so callers get only View and LinearLayout
   * methods on it, such as setOnClickListener.
   */
  @NonNull
  public final LinearLayout signUpBtn;

  @NonNull
  public final Button signinBtn;

  /**
   * rootView and loginActivity receive the same instance from bind.
   */
  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull Button forgotPassword,
      @NonNull LinearLayout loginActivity, @NonNull EditText loginEmail,
      @NonNull EditText loginPassword, @NonNull LinearLayout signUpBtn,
      @NonNull Button signinBtn) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.loginActivity = loginActivity;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.signUpBtn = signUpBtn;
    this.signinBtn = signinBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, in which case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.forgot_password;
      Button forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view cannot be found
      // that way. It is taken by cast instead, and because no id is set for it, it can never be
      // the view named in the exception.
      LinearLayout loginActivity = (LinearLayout) rootView;

      id = R.id.login_email;
      EditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      LinearLayout signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.signin_btn;
      Button signinBtn = ViewBindings.findChildViewById(rootView, id);
      if (signinBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as loginActivity.
      return new FragmentSignInBinding((LinearLayout) rootView, forgotPassword, loginActivity,
          loginEmail, loginPassword, signUpBtn, signinBtn);
    }
    // id holds whichever of the five looked-up ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
