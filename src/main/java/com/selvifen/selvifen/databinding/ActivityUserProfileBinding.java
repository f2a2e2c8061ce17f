/*
 * Ties the user profile layout to typed references. It holds a relative-layout root with four
 * buttons, a linear layout of tab buttons, two image views, two cards and a text view. Either
 * inflate overload builds the tree and calls bind. bind resolves the ten ids in a fixed order and
 * constructs the holder only when every view is found. Otherwise it throws an exception naming the
 * first missing id. Profile code reads and updates these views through the public final fields and
 * attaches the root from getRoot.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Assigned by a cast in bind, so the layout root must be a RelativeLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button collectionsBtn;

  @NonNull
  public final Button createdBtn;

  @NonNull
  public final Button follow;

  @NonNull
  public final Button ownedBtn;

  @NonNull
  public final LinearLayout tabBtns;

  @NonNull
  public final SimpleDraweeView userBanner;

  @NonNull
  public final CardView userDetailsContainer;

  @NonNull
  public final SimpleDraweeView userImg;

  @NonNull
  public final CardView userImgContainer;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is the only caller, so every argument has already passed its null check.
   */
  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button collectionsBtn, @NonNull Button createdBtn, @NonNull Button follow,
      @NonNull Button ownedBtn, @NonNull LinearLayout tabBtns,
      @NonNull SimpleDraweeView userBanner, @NonNull CardView userDetailsContainer,
      @NonNull SimpleDraweeView userImg, @NonNull CardView userImgContainer,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.collectionsBtn = collectionsBtn;
    this.createdBtn = createdBtn;
    this.follow = follow;
    this.ownedBtn = ownedBtn;
    this.tabBtns = tabBtns;
    this.userBanner = userBanner;
    this.userDetailsContainer = userDetailsContainer;
    this.userImg = userImg;
    this.userImgContainer = userImgContainer;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching lets the parent's layout params apply while
    // addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups run in sequence and the first null ends them, so the reported id depends on this
    // order.
    missingId: {
      id = R.id.collections_btn;
      Button collectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionsBtn == null) {
        break missingId;
      }

      id = R.id.created_btn;
      Button createdBtn = ViewBindings.findChildViewById(rootView, id);
      if (createdBtn == null) {
        break missingId;
      }

      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.owned_btn;
      Button ownedBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownedBtn == null) {
        break missingId;
      }

      // The tab button row is required on its own, separate from the three buttons looked up
      // above; the buttons are found by id under the root, whichever container they sit in.
      id = R.id.tab_btns;
      LinearLayout tabBtns = ViewBindings.findChildViewById(rootView, id);
      if (tabBtns == null) {
        break missingId;
      }

      id = R.id.user_banner;
      // The view is cast to SimpleDraweeView on assignment, so a plain image view with this id
      // throws ClassCastException rather than the missing-view error.
      SimpleDraweeView userBanner = ViewBindings.findChildViewById(rootView, id);
      if (userBanner == null) {
        break missingId;
      }

      id = R.id.user_details_container;
      CardView userDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsContainer == null) {
        break missingId;
      }

      id = R.id.user_img;
      SimpleDraweeView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // If both user_img and user_img_container were missing, the message names user_img because
      // it is checked first.
      id = R.id.user_img_container;
      CardView userImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (userImgContainer == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed, so no field of the holder is ever null.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, collectionsBtn, createdBtn,
          follow, ownedBtn, tabBtns, userBanner, userDetailsContainer, userImg, userImgContainer,
          userName);
    }
    // getResourceName turns the last attempted id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
