/*
 * Wraps the subscription-choice layout, whose root is a NestedScrollView, in an object holding
 * typed references to its three buttons. Both inflate overloads end in bind, which looks up each
 * button by ID and throws if any is absent, so a constructed instance always holds every view.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentChooseSubscriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button joinFree;

  @NonNull
  public final Button subscribe1;

  @NonNull
  public final Button subscribe2;

  private FragmentChooseSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button joinFree, @NonNull Button subscribe1, @NonNull Button subscribe2) {
    this.rootView = rootView;
    this.joinFree = joinFree;
    this.subscribe1 = subscribe1;
    this.subscribe2 = subscribe2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout parameters, and
    // the addView below does the attaching. With attachToParent true, a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor call while id still holds the ID just tried. For
    // example, if subscribe1 is absent, the message names subscribe1 and not join_free.
    missingId: {
      id = R.id.join_free;
      Button joinFree = ViewBindings.findChildViewById(rootView, id);
      if (joinFree == null) {
        break missingId;
      }

      id = R.id.subscribe1;
      Button subscribe1 = ViewBindings.findChildViewById(rootView, id);
      if (subscribe1 == null) {
        break missingId;
      }

      id = R.id.subscribe2;
      Button subscribe2 = ViewBindings.findChildViewById(rootView, id);
      if (subscribe2 == null) {
        break missingId;
      }

      return new FragmentChooseSubscriptionBinding((NestedScrollView) rootView, joinFree,
          subscribe1, subscribe2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
