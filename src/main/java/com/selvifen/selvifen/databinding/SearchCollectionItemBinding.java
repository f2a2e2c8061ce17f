/*
 * Holds final references to the three children of a search result row for a collection: the
 * artworks-number text, the collection image and the title. Both inflate overloads build the
 * layout and pass its root to bind, which looks each child up by id and either returns a complete
 * binding or throws; the private constructor means an instance exists only after every lookup has
 * succeeded.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class SearchCollectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artworksNumber;

  @NonNull
  public final SimpleDraweeView collectionImg;

  @NonNull
  public final TextView collectionTitle;

  private SearchCollectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView artworksNumber, @NonNull SimpleDraweeView collectionImg,
      @NonNull TextView collectionTitle) {
    this.rootView = rootView;
    this.artworksNumber = artworksNumber;
    this.collectionImg = collectionImg;
    this.collectionTitle = collectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout parameters and the inflated root
    // is returned; the manual addView below then attaches it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves it holding the
    // first view that could not be found.
    missingId: {
      id = R.id.artworks_number;
      TextView artworksNumber = ViewBindings.findChildViewById(rootView, id);
      if (artworksNumber == null) {
        break missingId;
      }

      id = R.id.collection_img;
      SimpleDraweeView collectionImg = ViewBindings.findChildViewById(rootView, id);
      if (collectionImg == null) {
        break missingId;
      }

      id = R.id.collection_title;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new SearchCollectionItemBinding((RelativeLayout) rootView, artworksNumber,
          collectionImg, collectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
