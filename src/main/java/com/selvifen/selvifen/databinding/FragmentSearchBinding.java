/*
 * Inflates or wraps the fragment_search layout and hands out a typed, final reference to each of
 * its 22 child views, so callers reach every widget through a field instead of repeated
 * findViewById calls. Both inflate overloads end in the three-argument inflate, which builds the
 * hierarchy and passes it to bind. bind resolves every required child in a fixed order and only
 * then calls the private constructor. A returned binding therefore never has a null field, and a
 * layout lacking any of the ids makes bind throw instead of returning a partly filled object.
 */
package com.selvifen.selvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.selvifen.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and reached only through getRoot, which returns
   * the same object that bind cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button all;

  @NonNull
  public final Button artists;

  @NonNull
  public final LinearLayoutCompat artistsContainer;

  @NonNull
  public final TextView artistsSize;

  @NonNull
  public final Button artworks;

  @NonNull
  public final LinearLayoutCompat artworksContainer;

  @NonNull
  public final TextView artworksSize;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button collections;

  @NonNull
  public final LinearLayoutCompat collectionsContainer;

  @NonNull
  public final TextView collectionsSize;

  @NonNull
  public final HorizontalScrollView horizontalBtns;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The three RecyclerView fields are only references: nothing here sets an adapter or layout
   * manager, so a caller must attach both before any list shows items.
   */
  @NonNull
  public final RecyclerView searchArtistsList;

  @NonNull
  public final RecyclerView searchArtworkList;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final RecyclerView searchCollectionList;

  @NonNull
  public final ProgressBar searchLoader;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final Button seeAllArtists;

  @NonNull
  public final Button seeAllArtworks;

  @NonNull
  public final Button seeAllCollections;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why every parameter can be
   * non-null. Several parameters share a type (Button, LinearLayoutCompat, TextView,
   * RecyclerView), so swapping two arguments would still compile but store the wrong view in a
   * field.
   */
  private FragmentSearchBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button all,
      @NonNull Button artists, @NonNull LinearLayoutCompat artistsContainer,
      @NonNull TextView artistsSize, @NonNull Button artworks,
      @NonNull LinearLayoutCompat artworksContainer, @NonNull TextView artworksSize,
      @NonNull ImageButton closeBtn, @NonNull Button collections,
      @NonNull LinearLayoutCompat collectionsContainer, @NonNull TextView collectionsSize,
      @NonNull HorizontalScrollView horizontalBtns, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView searchArtistsList, @NonNull RecyclerView searchArtworkList,
      @NonNull ImageButton searchBtn, @NonNull RecyclerView searchCollectionList,
      @NonNull ProgressBar searchLoader, @NonNull EditText searchText, @NonNull Button seeAllArtists,
      @NonNull Button seeAllArtworks, @NonNull Button seeAllCollections) {
    this.rootView = rootView;
    this.all = all;
    this.artists = artists;
    this.artistsContainer = artistsContainer;
    this.artistsSize = artistsSize;
    this.artworks = artworks;
    this.artworksContainer = artworksContainer;
    this.artworksSize = artworksSize;
    this.closeBtn = closeBtn;
    this.collections = collections;
    this.collectionsContainer = collectionsContainer;
    this.collectionsSize = collectionsSize;
    this.horizontalBtns = horizontalBtns;
    this.scrollView = scrollView;
    this.searchArtistsList = searchArtistsList;
    this.searchArtworkList = searchArtworkList;
    this.searchBtn = searchBtn;
    this.searchCollectionList = searchCollectionList;
    this.searchLoader = searchLoader;
    this.searchText = searchText;
    this.seeAllArtists = seeAllArtists;
    this.seeAllArtworks = seeAllArtworks;
    this.seeAllCollections = seeAllCollections;
  }

  /**
   * The return type is narrowed from View to LinearLayoutCompat, so callers get the layout's root
   * without casting. It is the view a caller adds to its container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters are not
   * resolved against any container and the result stays detached.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is always false, so the inflater can build layout
    // parameters that suit parent without adding the root yet; attaching is left to the caller's
    // flag. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, and its root must be a LinearLayoutCompat.
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, and
   * returns null when no descendant has the id.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the exception with id still holding the id that failed. Lookups stop at the first miss: if
    // close_btn is absent, the seven ids before it are found, id becomes R.id.close_btn, and the
    // fourteen lookups after it never run.
    missingId: {
      id = R.id.all;
      // findChildViewById is generic, so assigning its result to a Button inserts a cast here; a
      // view that has this id but is not a Button throws ClassCastException instead of the
      // missing-view error.
      Button all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.artists;
      Button artists = ViewBindings.findChildViewById(rootView, id);
      if (artists == null) {
        break missingId;
      }

      id = R.id.artists_container;
      LinearLayoutCompat artistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (artistsContainer == null) {
        break missingId;
      }

      id = R.id.artists_size;
      TextView artistsSize = ViewBindings.findChildViewById(rootView, id);
      if (artistsSize == null) {
        break missingId;
      }

      id = R.id.artworks;
      Button artworks = ViewBindings.findChildViewById(rootView, id);
      if (artworks == null) {
        break missingId;
      }

      id = R.id.artworks_container;
      LinearLayoutCompat artworksContainer = ViewBindings.findChildViewById(rootView, id);
      if (artworksContainer == null) {
        break missingId;
      }

      id = R.id.artworks_size;
      TextView artworksSize = ViewBindings.findChildViewById(rootView, id);
      if (artworksSize == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.collections;
      Button collections = ViewBindings.findChildViewById(rootView, id);
      if (collections == null) {
        break missingId;
      }

      id = R.id.collections_container;
      LinearLayoutCompat collectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectionsContainer == null) {
        break missingId;
      }

      id = R.id.collections_size;
      TextView collectionsSize = ViewBindings.findChildViewById(rootView, id);
      if (collectionsSize == null) {
        break missingId;
      }

      id = R.id.horizontal_btns;
      HorizontalScrollView horizontalBtns = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBtns == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_artists_list;
      RecyclerView searchArtistsList = ViewBindings.findChildViewById(rootView, id);
      if (searchArtistsList == null) {
        break missingId;
      }

      id = R.id.search_artwork_list;
      RecyclerView searchArtworkList = ViewBindings.findChildViewById(rootView, id);
      if (searchArtworkList == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_collection_list;
      RecyclerView searchCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (searchCollectionList == null) {
        break missingId;
      }

      id = R.id.search_loader;
      ProgressBar searchLoader = ViewBindings.findChildViewById(rootView, id);
      if (searchLoader == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.see_all_artists;
      Button seeAllArtists = ViewBindings.findChildViewById(rootView, id);
      if (seeAllArtists == null) {
        break missingId;
      }

      id = R.id.see_all_artworks;
      Button seeAllArtworks = ViewBindings.findChildViewById(rootView, id);
      if (seeAllArtworks == null) {
        break missingId;
      }

      id = R.id.see_all_collections;
      Button seeAllCollections = ViewBindings.findChildViewById(rootView, id);
      if (seeAllCollections == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayoutCompat; another root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentSearchBinding((LinearLayoutCompat) rootView, all, artists,
          artistsContainer, artistsSize, artworks, artworksContainer, artworksSize, closeBtn,
          collections, collectionsContainer, collectionsSize, horizontalBtns, scrollView,
          searchArtistsList, searchArtworkList, searchBtn, searchCollectionList, searchLoader,
          searchText, seeAllArtists, seeAllArtworks, seeAllCollections);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, ending for example in id/search_btn, instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to catch it
    // must catch that type; no binding is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
