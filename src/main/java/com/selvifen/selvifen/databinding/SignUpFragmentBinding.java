/*
 * Binds the sign-up form, exposing the email, password and repeat-password fields, the next button
 * and the sign-in container as final fields set once in the private constructor. Every path to an
 * instance goes through bind, which resolves the five children in a fixed order and throws a
 * NullPointerException naming the first missing one, so a layout that only partly matches never
 * produces a half-filled binding. getRoot returns the ScrollView that wraps the whole form.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class SignUpFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as LinearLayout rather than Button because that is the type bind looks it up as; only
   * View-level listeners apply to it.
   */
  @NonNull
  public final LinearLayout signInBtn;

  @NonNull
  public final EditText signupEmail;

  @NonNull
  public final Button signupNext;

  @NonNull
  public final EditText signupPassword;

  @NonNull
  public final EditText signupRepeatPassword;

  private SignUpFragmentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout signInBtn,
      @NonNull EditText signupEmail, @NonNull Button signupNext, @NonNull EditText signupPassword,
      @NonNull EditText signupRepeatPassword) {
    this.rootView = rootView;
    this.signInBtn = signInBtn;
    this.signupEmail = signupEmail;
    this.signupNext = signupNext;
    this.signupPassword = signupPassword;
    this.signupRepeatPassword = signupRepeatPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters generated from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the form's own root instead of the parent, and
    // attaching is done separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sign_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both signupEmail and signupPassword are
    // missing, the break happens at signup_email, so only that id appears in the message.
    missingId: {
      id = R.id.sign_in_btn;
      LinearLayout signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signup_email;
      EditText signupEmail = ViewBindings.findChildViewById(rootView, id);
      if (signupEmail == null) {
        break missingId;
      }

      id = R.id.signup_next;
      Button signupNext = ViewBindings.findChildViewById(rootView, id);
      if (signupNext == null) {
        break missingId;
      }

      id = R.id.signup_password;
      EditText signupPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupPassword == null) {
        break missingId;
      }

      id = R.id.signup_repeat_password;
      EditText signupRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupRepeatPassword == null) {
        break missingId;
      }

      return new SignUpFragmentBinding((ScrollView) rootView, signInBtn, signupEmail, signupNext,
          signupPassword, signupRepeatPassword);
    }
    // getResourceName turns the numeric id left by the failed step into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
