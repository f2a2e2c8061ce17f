/*
 * Binds the fragment_artists layout, whose root is a NestedScrollView, to typed references to ten
 * views. inflate builds the tree and passes it to bind. bind looks up nine children by id in a
 * fixed order and reuses the root itself for nestedSV. It then either returns a fully populated
 * immutable holder or throws a NullPointerException naming the first id it could not find.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentArtistsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView artistsList;

  @NonNull
  public final ImageButton closeArtistFrag;

  @NonNull
  public final LinearLayout collectionAppbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar idPBLoading;

  /**
   * This is the same object as rootView. bind takes it from the cast root, so it has no lookup and
   * cannot trigger the missing-id error.
   */
  @NonNull
  public final NestedScrollView nestedSV;

  /**
   * A second RecyclerView beside artistsList. Both are bare views here, so callers must set their
   * adapters and layout managers.
   */
  @NonNull
  public final RecyclerView searchArtistsList;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchET;

  /**
   * This is the androidx.appcompat Toolbar. A layout that declared the platform
   * android.widget.Toolbar under this id would fail with ClassCastException when bind assigns it.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentArtistsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView artistsList, @NonNull ImageButton closeArtistFrag,
      @NonNull LinearLayout collectionAppbar, @NonNull LinearLayout container,
      @NonNull ProgressBar idPBLoading, @NonNull NestedScrollView nestedSV,
      @NonNull RecyclerView searchArtistsList, @NonNull ImageView searchButton,
      @NonNull EditText searchET, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.artistsList = artistsList;
    this.closeArtistFrag = closeArtistFrag;
    this.collectionAppbar = collectionAppbar;
    this.container = container;
    this.idPBLoading = idPBLoading;
    this.nestedSV = nestedSV;
    this.searchArtistsList = searchArtistsList;
    this.searchButton = searchButton;
    this.searchET = searchET;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and parent only shapes its LayoutParams. It is attached
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the error path can report it. The order here,
      // artists_list first and toolbar last, decides which id is named when several are absent.
      id = R.id.artists_list;
      RecyclerView artistsList = ViewBindings.findChildViewById(rootView, id);
      if (artistsList == null) {
        break missingId;
      }

      id = R.id.closeArtistFrag;
      ImageButton closeArtistFrag = ViewBindings.findChildViewById(rootView, id);
      if (closeArtistFrag == null) {
        break missingId;
      }

      id = R.id.collection_appbar;
      LinearLayout collectionAppbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionAppbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      // The root doubles as nestedSV. If the layout root is not a NestedScrollView, this cast
      // throws ClassCastException before search_artists_list and the later lookups run.
      NestedScrollView nestedSV = (NestedScrollView) rootView;

      id = R.id.search_artists_list;
      RecyclerView searchArtistsList = ViewBindings.findChildViewById(rootView, id);
      if (searchArtistsList == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_ET;
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null, so no field of the holder is null.
      return new FragmentArtistsBinding((NestedScrollView) rootView, artistsList, closeArtistFrag,
          collectionAppbar, container, idPBLoading, nestedSV, searchArtistsList, searchButton,
          searchET, toolbar);
    }
    // getResourceName maps the int id back to its package:type/name string. Callers that want to
    // handle a missing view must catch NullPointerException, since that is the type thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
