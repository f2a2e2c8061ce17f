/*
 * Binds the activity_followers_list layout to typed fields. inflate builds the views and passes
 * the root to bind. bind looks up the recycler view, back button, two list buttons, name text and
 * button row in that order. It throws naming the first absent view, or otherwise builds the
 * binding, whose getRoot returns the LinearLayout root.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class ActivityFollowersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a RecyclerView reference only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView artistsList2;

  @NonNull
  public final ImageButton followersBack;

  @NonNull
  public final Button followersList;

  @NonNull
  public final Button followingList;

  @NonNull
  public final TextView selectedArtistName;

  @NonNull
  public final LinearLayout tabBtns;

  private ActivityFollowersListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView artistsList2, @NonNull ImageButton followersBack,
      @NonNull Button followersList, @NonNull Button followingList,
      @NonNull TextView selectedArtistName, @NonNull LinearLayout tabBtns) {
    this.rootView = rootView;
    this.artistsList2 = artistsList2;
    this.followersBack = followersBack;
    this.followersList = followersList;
    this.followingList = followingList;
    this.selectedArtistName = selectedArtistName;
    this.tabBtns = tabBtns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView means a null parent with attachToParent
   * true fails with NullPointerException at addView.
   */
  @NonNull
  public static ActivityFollowersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_followers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowersListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The first failure in this order decides the message. With both followers_list and tab_btns
    // absent, the exception names followers_list, since it is checked third and tab_btns last.
    missingId: {
      id = R.id.artists_list2;
      RecyclerView artistsList2 = ViewBindings.findChildViewById(rootView, id);
      if (artistsList2 == null) {
        break missingId;
      }

      id = R.id.followers_back;
      ImageButton followersBack = ViewBindings.findChildViewById(rootView, id);
      if (followersBack == null) {
        break missingId;
      }

      id = R.id.followers_list;
      Button followersList = ViewBindings.findChildViewById(rootView, id);
      if (followersList == null) {
        break missingId;
      }

      id = R.id.following_list;
      Button followingList = ViewBindings.findChildViewById(rootView, id);
      if (followingList == null) {
        break missingId;
      }

      id = R.id.selected_artist_name;
      TextView selectedArtistName = ViewBindings.findChildViewById(rootView, id);
      if (selectedArtistName == null) {
        break missingId;
      }

      id = R.id.tab_btns;
      LinearLayout tabBtns = ViewBindings.findChildViewById(rootView, id);
      if (tabBtns == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root of the wrong class surfaces
      // here as ClassCastException.
      return new ActivityFollowersListBinding((LinearLayout) rootView, artistsList2, followersBack,
          followersList, followingList, selectedArtistName, tabBtns);
    }
    // The resource name is resolved only on failure, so a layout with every view present never
    // pays for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
