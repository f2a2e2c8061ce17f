/*
 * Binds the featured_collection_artwork_item layout to typed view references, including a WebView
 * and a Fresco SimpleDraweeView. inflate creates the view tree and passes it to bind. bind
 * resolves three children by id and throws a NullPointerException naming the first one that is
 * absent. Otherwise it wraps those children and the root in an immutable holder.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FeaturedCollectionArtworkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView bgMainFrag;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final SimpleDraweeView playlistContentItemImage;

  /**
   * This refers to the same LinearLayout as rootView; bind fills it from the root, not by a
   * lookup.
   */
  @NonNull
  public final LinearLayout playlistContentItemRootLl;

  private FeaturedCollectionArtworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebView bgMainFrag, @NonNull LinearLayout clickLayout,
      @NonNull SimpleDraweeView playlistContentItemImage,
      @NonNull LinearLayout playlistContentItemRootLl) {
    this.rootView = rootView;
    this.bgMainFrag = bgMainFrag;
    this.clickLayout = clickLayout;
    this.playlistContentItemImage = playlistContentItemImage;
    this.playlistContentItemRootLl = playlistContentItemRootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedCollectionArtworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedCollectionArtworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind runs on the detached tree. The addView below
    // attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.featured_collection_artwork_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedCollectionArtworkItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first of bgMainFrag,
      // click_layout and playlistContentItemImage is reported.
      id = R.id.bgMainFrag;
      WebView bgMainFrag = ViewBindings.findChildViewById(rootView, id);
      if (bgMainFrag == null) {
        break missingId;
      }

      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.playlistContentItemImage;
      SimpleDraweeView playlistContentItemImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistContentItemImage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error. It runs only after all three lookups have succeeded.
      LinearLayout playlistContentItemRootLl = (LinearLayout) rootView;

      return new FeaturedCollectionArtworkItemBinding((LinearLayout) rootView, bgMainFrag,
          clickLayout, playlistContentItemImage, playlistContentItemRootLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
