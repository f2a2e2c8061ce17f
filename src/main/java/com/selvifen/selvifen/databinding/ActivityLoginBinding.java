/*
 * Binds the activity_login layout. inflate produces the view tree and bind looks up nine child
 * views by id in field order. bind either returns a binding holding them or throws naming the
 * first one missing. getRoot returns the root that bind cast to LinearLayout when it built the
 * binding.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The generated binding class for the activity_login layout file. Each UI widget in the layout
 * file with an ID is represented by a public final View field in this class.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root view of the generated layout, returned by {@link ViewBinding#getRoot()}.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * line1 to line4 are typed as plain View, so the lookups accept any view class under those ids,
   * and callers get only View methods on them without casting.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView loginAppbarText;

  @NonNull
  public final FragmentContainerView loginContainer;

  @NonNull
  public final LinearLayout steps;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull TextView loginAppbarText,
      @NonNull FragmentContainerView loginContainer, @NonNull LinearLayout steps,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.loginAppbarText = loginAppbarText;
    this.loginContainer = loginContainer;
    this.steps = steps;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only to build layout parameters, and attachment is done
   * afterwards with addView. When attachToParent is true the parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each of the nine lookups sets id before its null check, which keeps id definitely assigned
    // at the throw. If both line_2 and toolbar are missing, only line_2 is reported.
    missingId: {
      id = R.id.appBarLayout;
      // AppBarLayout comes from the Material components library, so that library must be on the
      // classpath for this class to load.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.login_appbar_text;
      TextView loginAppbarText = ViewBindings.findChildViewById(rootView, id);
      if (loginAppbarText == null) {
        break missingId;
      }

      id = R.id.login_container;
      FragmentContainerView loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.steps;
      LinearLayout steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children are found, so a root of
      // another class fails here with ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, appBarLayout, line1, line2, line3,
          line4, loginAppbarText, loginContainer, steps, toolbar);
    }
    // For a missing login_container, id still holds that id, and the message is the fixed prefix
    // followed by a name ending in :id/login_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
