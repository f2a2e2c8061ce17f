/*
 * Maps the fragment_artist_details layout onto twenty-six typed view fields plus its
 * RelativeLayout root. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up each view by id in a fixed order and stops at
 * the first one not found, throwing a NullPointerException that names it. Only when all are
 * present does it call the private constructor, so a holder never has a null field. Callers reach
 * the views through the public final fields and the root through getRoot.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentArtistDetailsBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot. It is cast from the view given to bind, so
   * that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView artistDetailsBanner;

  @NonNull
  public final TextView artistDetailsBio;

  @NonNull
  public final SimpleDraweeView artistDetailsImage;

  @NonNull
  public final CardView artistDetailsImgContainer;

  @NonNull
  public final TextView artistDetailsName;

  /**
   * Only the bare RecyclerView is exposed. Nothing here sets an adapter or layout manager, so the
   * caller has to supply both before it can show items.
   */
  @NonNull
  public final RecyclerView artistDetailsPlaylist;

  @NonNull
  public final Button artistFollow;

  @NonNull
  public final ImageButton artistMenu;

  @NonNull
  public final ImageButton artistShare;

  @NonNull
  public final Button collectionsBtn;

  @NonNull
  public final Button createdBtn;

  @NonNull
  public final CardView detailsContainer;

  @NonNull
  public final ImageButton fb;

  @NonNull
  public final LinearLayout followerCount;

  @NonNull
  public final TextView followerNo;

  @NonNull
  public final TextView followingNo;

  @NonNull
  public final CardView iconsContainer;

  @NonNull
  public final ImageButton insta;

  @NonNull
  public final LinearLayout menuBackBtn;

  @NonNull
  public final Button ownedBtn;

  @NonNull
  public final Button seeMore;

  @NonNull
  public final ImageButton snapChat;

  @NonNull
  public final LinearLayout tabBtns;

  @NonNull
  public final ImageButton tiktok;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final ImageButton www;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Arguments must stay in field order because many share a type: the eight ImageButton or five
   * Button parameters could be swapped without any compile error.
   */
  private FragmentArtistDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView artistDetailsBanner, @NonNull TextView artistDetailsBio,
      @NonNull SimpleDraweeView artistDetailsImage, @NonNull CardView artistDetailsImgContainer,
      @NonNull TextView artistDetailsName, @NonNull RecyclerView artistDetailsPlaylist,
      @NonNull Button artistFollow, @NonNull ImageButton artistMenu,
      @NonNull ImageButton artistShare, @NonNull Button collectionsBtn, @NonNull Button createdBtn,
      @NonNull CardView detailsContainer, @NonNull ImageButton fb,
      @NonNull LinearLayout followerCount, @NonNull TextView followerNo,
      @NonNull TextView followingNo, @NonNull CardView iconsContainer, @NonNull ImageButton insta,
      @NonNull LinearLayout menuBackBtn, @NonNull Button ownedBtn, @NonNull Button seeMore,
      @NonNull ImageButton snapChat, @NonNull LinearLayout tabBtns, @NonNull ImageButton tiktok,
      @NonNull ImageButton twitter, @NonNull ImageButton www) {
    this.rootView = rootView;
    // These assignments only store references; the holder keeps no other state, so a field always
    // yields the view found during bind.
    this.artistDetailsBanner = artistDetailsBanner;
    this.artistDetailsBio = artistDetailsBio;
    this.artistDetailsImage = artistDetailsImage;
    this.artistDetailsImgContainer = artistDetailsImgContainer;
    this.artistDetailsName = artistDetailsName;
    this.artistDetailsPlaylist = artistDetailsPlaylist;
    this.artistFollow = artistFollow;
    this.artistMenu = artistMenu;
    this.artistShare = artistShare;
    this.collectionsBtn = collectionsBtn;
    this.createdBtn = createdBtn;
    this.detailsContainer = detailsContainer;
    this.fb = fb;
    this.followerCount = followerCount;
    this.followerNo = followerNo;
    this.followingNo = followingNo;
    this.iconsContainer = iconsContainer;
    this.insta = insta;
    this.menuBackBtn = menuBackBtn;
    this.ownedBtn = ownedBtn;
    this.seeMore = seeMore;
    this.snapChat = snapChat;
    this.tabBtns = tabBtns;
    this.tiktok = tiktok;
    this.twitter = twitter;
    this.www = www;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent is used only to build LayoutParams,
    // and attaching is done by addView afterwards, on the same root that bind then reads. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_artist_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.artist_details_banner;
      SimpleDraweeView artistDetailsBanner = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsBanner == null) {
        break missingId;
      }

      id = R.id.artist_details_bio;
      TextView artistDetailsBio = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsBio == null) {
        break missingId;
      }

      id = R.id.artist_details_image;
      SimpleDraweeView artistDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsImage == null) {
        break missingId;
      }

      id = R.id.artist_details_img_container;
      // findChildViewById returns whatever view has the id, and assigning it here checks the type.
      // A view with this id that is not a CardView therefore throws ClassCastException instead of
      // reaching the missing-id path, and the same holds for every lookup.
      CardView artistDetailsImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsImgContainer == null) {
        break missingId;
      }

      id = R.id.artist_details_name;
      TextView artistDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsName == null) {
        break missingId;
      }

      id = R.id.artist_details_playlist;
      RecyclerView artistDetailsPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (artistDetailsPlaylist == null) {
        break missingId;
      }

      id = R.id.artist_follow;
      Button artistFollow = ViewBindings.findChildViewById(rootView, id);
      if (artistFollow == null) {
        break missingId;
      }

      id = R.id.artist_menu;
      ImageButton artistMenu = ViewBindings.findChildViewById(rootView, id);
      if (artistMenu == null) {
        break missingId;
      }

      id = R.id.artist_share;
      ImageButton artistShare = ViewBindings.findChildViewById(rootView, id);
      if (artistShare == null) {
        break missingId;
      }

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

      id = R.id.details_container;
      CardView detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.fb;
      ImageButton fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.follower_count;
      LinearLayout followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.follower_no;
      TextView followerNo = ViewBindings.findChildViewById(rootView, id);
      if (followerNo == null) {
        break missingId;
      }

      id = R.id.following_no;
      TextView followingNo = ViewBindings.findChildViewById(rootView, id);
      if (followingNo == null) {
        break missingId;
      }

      id = R.id.icons_container;
      CardView iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageButton insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.menuBackBtn;
      LinearLayout menuBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBackBtn == null) {
        break missingId;
      }

      id = R.id.owned_btn;
      Button ownedBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownedBtn == null) {
        break missingId;
      }

      id = R.id.see_more;
      Button seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.snap_chat;
      ImageButton snapChat = ViewBindings.findChildViewById(rootView, id);
      if (snapChat == null) {
        break missingId;
      }

      id = R.id.tab_btns;
      LinearLayout tabBtns = ViewBindings.findChildViewById(rootView, id);
      if (tabBtns == null) {
        break missingId;
      }

      id = R.id.tiktok;
      ImageButton tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageButton twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.www;
      ImageButton www = ViewBindings.findChildViewById(rootView, id);
      if (www == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null, so every field of the new holder is
      // set.
      return new FragmentArtistDetailsBinding((RelativeLayout) rootView, artistDetailsBanner,
          artistDetailsBio, artistDetailsImage, artistDetailsImgContainer, artistDetailsName,
          artistDetailsPlaylist, artistFollow, artistMenu, artistShare, collectionsBtn, createdBtn,
          detailsContainer, fb, followerCount, followerNo, followingNo, iconsContainer, insta,
          menuBackBtn, ownedBtn, seeMore, snapChat, tabBtns, tiktok, twitter, www);
    }
    // id still holds the failed lookup's id because each assignment comes before its check.
    // getResourceName renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
