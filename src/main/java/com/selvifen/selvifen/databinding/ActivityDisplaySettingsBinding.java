/*
 * Binds the activity_display_settings layout to typed fields. inflate builds the views and passes
 * the root to bind. bind looks up the fragment container, app bar, back button and toolbar in that
 * order and throws naming the first one absent; otherwise it builds the binding, whose getRoot
 * returns the RelativeLayout root.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivityDisplaySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds only a reference to the FragmentContainerView; nothing in this class places a fragment
   * in it.
   */
  @NonNull
  public final FragmentContainerView displaySettingsContainer;

  @NonNull
  public final LinearLayout settingsAppbar;

  @NonNull
  public final ImageButton settingsBack;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDisplaySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView displaySettingsContainer,
      @NonNull LinearLayout settingsAppbar, @NonNull ImageButton settingsBack,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.displaySettingsContainer = displaySettingsContainer;
    this.settingsAppbar = settingsAppbar;
    this.settingsBack = settingsBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout parameters, and attachment happens through
   * addView. A null parent with attachToParent true therefore throws NullPointerException.
   */
  @NonNull
  public static ActivityDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplaySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Every break below follows an assignment to id, which keeps id definitely assigned at the
    // throw. A new lookup added here has to set id before its null check.
    missingId: {
      id = R.id.display_settings_container;
      FragmentContainerView displaySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (displaySettingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_appbar;
      LinearLayout settingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppbar == null) {
        break missingId;
      }

      id = R.id.settings_back;
      ImageButton settingsBack = ViewBindings.findChildViewById(rootView, id);
      if (settingsBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four children were found.
      return new ActivityDisplaySettingsBinding((RelativeLayout) rootView,
          displaySettingsContainer, settingsAppbar, settingsBack, toolbar);
    }
    // If settings_back is absent, the thrown message ends with :id/settings_back, because id was
    // set just before that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
