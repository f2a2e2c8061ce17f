/*
 * Binds the thirteen required views of the activity_manage_subscription layout to public final
 * fields. The two inflate overloads only produce a view tree; all checking happens in bind. bind
 * looks the views up in a fixed order, stops at the first absent one and reports it by resource
 * name, then casts the root to ConstraintLayout and builds the instance. The fields and getRoot
 * all point into the same tree, so the object stays valid only as long as that tree is the one on
 * screen.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityManageSubscriptionBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it so the caller can hand it to setContentView or a
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final CardView collectorCard;

  @NonNull
  public final Button collectorSubscribe;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final CardView freeCard;

  @NonNull
  public final Button freeSubscribe;

  @NonNull
  public final AppBarLayout manageSubscriptionAppbar;

  @NonNull
  public final TextView nextBillDate;

  @NonNull
  public final CardView patronCard;

  @NonNull
  public final Button patronSubscribe;

  @NonNull
  public final ImageButton subscriptionBack;

  @NonNull
  public final LinearLayoutCompat subscriptionHeader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters come in the same order bind resolves them, and each one is assigned exactly
   * once. After construction, no field can change or be null.
   */
  private ActivityManageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionName, @NonNull CardView collectorCard,
      @NonNull Button collectorSubscribe, @NonNull TextView currentPlan,
      @NonNull CardView freeCard, @NonNull Button freeSubscribe,
      @NonNull AppBarLayout manageSubscriptionAppbar, @NonNull TextView nextBillDate,
      @NonNull CardView patronCard, @NonNull Button patronSubscribe,
      @NonNull ImageButton subscriptionBack, @NonNull LinearLayoutCompat subscriptionHeader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collectionName = collectionName;
    this.collectorCard = collectorCard;
    this.collectorSubscribe = collectorSubscribe;
    this.currentPlan = currentPlan;
    this.freeCard = freeCard;
    this.freeSubscribe = freeSubscribe;
    this.manageSubscriptionAppbar = manageSubscriptionAppbar;
    this.nextBillDate = nextBillDate;
    this.patronCard = patronCard;
    this.patronSubscribe = patronSubscribe;
    this.subscriptionBack = subscriptionBack;
    this.subscriptionHeader = subscriptionHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the inflated root. With true, it
    // would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.collection_name;
      // findChildViewById's result is cast to the declared type. If a view with this id exists but
      // is of another class, a ClassCastException is thrown here instead of taking the missing-id
      // path.
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.collector_card;
      CardView collectorCard = ViewBindings.findChildViewById(rootView, id);
      if (collectorCard == null) {
        break missingId;
      }

      id = R.id.collector_subscribe;
      Button collectorSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (collectorSubscribe == null) {
        break missingId;
      }

      id = R.id.current_plan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.free_card;
      CardView freeCard = ViewBindings.findChildViewById(rootView, id);
      // Example: if collection_name, collector_card, collector_subscribe and current_plan are
      // found but free_card is absent, the block is left here with id still holding
      // R.id.free_card. The message then ends with that id's resource name. Later views are never
      // looked up.
      if (freeCard == null) {
        break missingId;
      }

      id = R.id.free_subscribe;
      Button freeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (freeSubscribe == null) {
        break missingId;
      }

      id = R.id.manage_subscription_appbar;
      AppBarLayout manageSubscriptionAppbar = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionAppbar == null) {
        break missingId;
      }

      id = R.id.next_bill_date;
      TextView nextBillDate = ViewBindings.findChildViewById(rootView, id);
      if (nextBillDate == null) {
        break missingId;
      }

      id = R.id.patron_card;
      CardView patronCard = ViewBindings.findChildViewById(rootView, id);
      if (patronCard == null) {
        break missingId;
      }

      id = R.id.patron_subscribe;
      Button patronSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (patronSubscribe == null) {
        break missingId;
      }

      id = R.id.subscription_back;
      ImageButton subscriptionBack = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBack == null) {
        break missingId;
      }

      id = R.id.subscription_header;
      LinearLayoutCompat subscriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityManageSubscriptionBinding((ConstraintLayout) rootView, collectionName,
          collectorCard, collectorSubscribe, currentPlan, freeCard, freeSubscribe,
          manageSubscriptionAppbar, nextBillDate, patronCard, patronSubscribe, subscriptionBack,
          subscriptionHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
