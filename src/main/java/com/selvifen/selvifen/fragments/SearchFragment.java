/*
 * Runs a keyword search and shows the results as three groups: artworks, artists and collections.
 * Tapping search hides the keyboard, passes a non-empty keyword to the activity-scoped
 * SearchViewModel and observes its result. A non-null response is stored, the results and tab row
 * are revealed, and a tap on the "all" tab is simulated. Every tab and see-all button shares
 * onClick. The "all" tab runs renderData, which shows at most three items per group and creates
 * the adapters on its first call. The other tabs push one group's full list into its adapter and
 * hide the other two containers.
 */
package com.selvifen.selvifen.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.adapters.ArtistsAdapter;
import com.selvifen.selvifen.adapters.CollectionSearchAdapter;
import com.selvifen.selvifen.adapters.SearchArtworkAdapter;
import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.SearchResponse;
import com.selvifen.selvifen.viewModels.SearchViewModel;

import java.util.ArrayList;

public class SearchFragment extends Fragment implements View.OnClickListener{

    private LinearLayoutCompat artistContainer, artworkContainer, collectionContainer;
    private Button all, artworks, artists, collections, seeAllArt, seeAllArtist, seeAllCol;
    private LinearLayoutManager artistsLayoutManager,artworksLayoutManager,collectionsLayoutManager;
    private RecyclerView artistsRecyclerView, artworksRecyclerView, collectionRecyclerView;
    private CollectionSearchAdapter collectionSearchAdapter;
    private EditText query;
    /**
     * Key of the tab that currently has the highlight: "all", "artworks", "artists" or
     * "collections". It starts as "all", so the first removeBackground clears the all button;
     * onClick sets it after each highlight.
     */
    private String lastSelected="all";
    private SearchArtworkAdapter searchArtworkAdapter;
    private ArtistsAdapter artistsAdapter;
    private ProgressBar loader;
    /**
     * These three lists hold the full groups from the latest response. The single-tab views show
     * them in full, while the "all" view shows only their first three items.
     */
    private ArrayList<Collection> collectionArrayList;
    private ArrayList<Artwork> artworkArrayList;
    private ArrayList<Artist> artistArrayList;
    private ImageButton search,close;
    private NestedScrollView scrollView;
    private TextView artworkNo,collectionNo,artistNo;
    private SearchViewModel searchViewModel;
    /**
     * Latest non-null response. The "all" tab renders from it on every click, so switching back to
     * "all" needs no new request.
     */
    private SearchResponse searchResponse;
    private HorizontalScrollView horizontalScrollView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search,container,false);
        search = v.findViewById(R.id.search_btn);
        close = v.findViewById(R.id.close_btn);
        query = v.findViewById(R.id.search_text);
        all = v.findViewById(R.id.all);
        artworks = v.findViewById(R.id.artworks);
        artists = v.findViewById(R.id.artists);
        collections = v.findViewById(R.id.collections);
        artistsRecyclerView =v. findViewById(R.id.search_artists_list);
        artworksRecyclerView = v.findViewById(R.id.search_artwork_list);
        collectionRecyclerView = v.findViewById(R.id.search_collection_list);
        artworkContainer = v.findViewById(R.id.artworks_container);
        artistContainer = v.findViewById(R.id.artists_container);
        collectionContainer = v.findViewById(R.id.collections_container);
        artworkNo = v.findViewById(R.id.artworks_size);
        artistNo = v.findViewById(R.id.artists_size);
        collectionNo = v.findViewById(R.id.collections_size);
        seeAllArt = v.findViewById(R.id.see_all_artworks);
        seeAllArtist = v.findViewById(R.id.see_all_artists);
        seeAllCol = v.findViewById(R.id.see_all_collections);
        scrollView = v.findViewById(R.id.scroll_view);
        loader = v.findViewById(R.id.search_loader);
        horizontalScrollView = v.findViewById(R.id.horizontal_btns);

        // Each RecyclerView gets its own layout manager, because a LinearLayoutManager can be
        // attached to only one RecyclerView at a time.
        artistsLayoutManager = new LinearLayoutManager(getActivity());
        artworksLayoutManager = new LinearLayoutManager(getActivity());
        collectionsLayoutManager = new LinearLayoutManager(getActivity());


        artistsRecyclerView.setLayoutManager(artistsLayoutManager);
        artworksRecyclerView.setLayoutManager(artworksLayoutManager);
        collectionRecyclerView.setLayoutManager(collectionsLayoutManager);
        // The view model is scoped to the activity rather than to this fragment, so it outlives
        // this fragment's view.
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);

        // Results and the tab row stay hidden until the first non-null response, so no tab can be
        // tapped before there is data to render.
        scrollView.setVisibility(View.GONE);
        horizontalScrollView.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this fragment with a plain transaction; nothing here adds it to the back
                // stack.
                requireActivity().getSupportFragmentManager().beginTransaction().remove(SearchFragment.this).commit();
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = query.getText().toString();
                try {
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){
                    // no focused view to hide the keyboard from
                }
                // An empty keyword does nothing: no loader, no request, no message. A keyword of
                // only spaces is not empty, so it is sent as typed.
                if(!keyword.isEmpty()){
                    loader.setVisibility(View.VISIBLE);
                    searchViewModel.init(getContext(),keyword);
                    // the observer is bound to this fragment's view, so it goes when the search
                    // screen is closed
                    searchViewModel.search().observe(getViewLifecycleOwner(), searchResponse -> {
                        // A null response is treated as a failed search. The loader below is
                        // hidden in both branches.
                        if(searchResponse != null){
                            SearchFragment.this.searchResponse = searchResponse;
                            scrollView.setVisibility(View.VISIBLE);
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            // new results open on the "all" tab, whichever tab was selected
                            SearchFragment.this.onClick(all);
                        }else {
                            Toast.makeText(requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                        loader.setVisibility(View.GONE);
                    });
                }

            }
        });

        all.setOnClickListener(this);
        artworks.setOnClickListener(this);
        artists.setOnClickListener(this);
        collections.setOnClickListener(this);
        seeAllArt.setOnClickListener(this);
        seeAllArtist.setOnClickListener(this);
        seeAllCol.setOnClickListener(this);

        return v;
    }

    /**
     * For each group, copies the first three items of the full list, or all of them if there are
     * three or fewer, into a new list for its adapter. For example, 5 artists show items 0, 1 and
     * 2, 2 artists show both, and 0 shows an empty list. The headers still count the full lists,
     * so 5 artists read "Artists (5)" with three rows listed.
     */
    private void renderData(SearchResponse searchResponse){
        artistArrayList = (ArrayList<Artist>) searchResponse.getArtists();
        ArrayList<Artist> limitArtist = new ArrayList<>();
        if(artistArrayList.size()>3){
            limitArtist.add(artistArrayList.get(0));
            limitArtist.add(artistArrayList.get(1));
            limitArtist.add(artistArrayList.get(2));
        }else {
            limitArtist.addAll(artistArrayList);
        }
        // The adapters are built here on first use and updated on later calls. The single-tab
        // branches of onClick call updateList on them, so they rely on this method having run at
        // least once.
        if(artistsAdapter==null){
            artistsAdapter = new ArtistsAdapter(getActivity(),limitArtist);
            artistsRecyclerView.setAdapter(artistsAdapter);
        }else {
            artistsAdapter.updateList(limitArtist);
        }
        artworkArrayList = (ArrayList<Artwork>) searchResponse.getArtwork();
        ArrayList<Artwork> limitArtwork = new ArrayList<>();
        if(artworkArrayList.size()>3){
            limitArtwork.add(artworkArrayList.get(0));
            limitArtwork.add(artworkArrayList.get(1));
            limitArtwork.add(artworkArrayList.get(2));
        }else {
            limitArtwork.addAll(artworkArrayList);
        }
        if(searchArtworkAdapter==null){
            searchArtworkAdapter = new SearchArtworkAdapter(getActivity(),limitArtwork);
            artworksRecyclerView.setAdapter(searchArtworkAdapter);
        }else {
            searchArtworkAdapter.updateList(limitArtwork);
        }
        collectionArrayList = (ArrayList<Collection>) searchResponse.getCollections();
        ArrayList<Collection> limitCol = new ArrayList<>();
        if(collectionArrayList.size()>3){
            limitCol.add(collectionArrayList.get(0));
            limitCol.add(collectionArrayList.get(1));
            limitCol.add(collectionArrayList.get(2));
        }else {
            limitCol.addAll(collectionArrayList);
        }
        if(collectionSearchAdapter==null){
            collectionSearchAdapter = new CollectionSearchAdapter(getActivity(),limitCol);
            collectionRecyclerView.setAdapter(collectionSearchAdapter);
        }else {
            collectionSearchAdapter.updateList(limitCol);
        }
        // The counts come from the full lists, not from the trimmed ones.
        artworkNo.setText(String.format("Artworks (%d)",artworkArrayList.size()));
        collectionNo.setText(String.format("Collections (%d)",collectionArrayList.size()));
        artistNo.setText(String.format("Artists (%d)",artistArrayList.size()));
    }

    /**
     * Scrolls the results back to the top and clears the background of the previously highlighted
     * button, as recorded in lastSelected. A value matching none of the four keys clears nothing.
     */
    private void removeBackground(){
        scrollView.scrollTo(0,0);
        if(lastSelected.equals("all")){
            all.setBackgroundColor(Color.TRANSPARENT);
        }else if(lastSelected.equals("artworks")){
            artworks.setBackgroundColor(Color.TRANSPARENT);
        }else if(lastSelected.equals("artists")){
            artists.setBackgroundColor(Color.TRANSPARENT);
        }else if(lastSelected.equals("collections")){
            collections.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch clears the old highlight, paints the new one, records its key, fills the
        // lists and sets which containers show. A see-all button runs the same branch as its tab,
        // so "see all artworks" also highlights the artworks tab.
        if(v.getId()==R.id.all){
            removeBackground();
            all.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_round_corner_gray_3,null));
            lastSelected="all";
            // Re-renders from searchResponse. A single-tab view may have filled an adapter with
            // its full list, so this trims it back to three items.
            renderData(searchResponse);
            artworkContainer.setVisibility(View.VISIBLE);
            collectionContainer.setVisibility(View.VISIBLE);
            artistContainer.setVisibility(View.VISIBLE);
        }else if(v.getId()==R.id.artworks||v.getId()==R.id.see_all_artworks){
            removeBackground();
            artworks.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_round_corner_gray_3,null));
            lastSelected="artworks";
            // Puts the full artwork list into the same adapter that the "all" view fills with
            // three items.
            searchArtworkAdapter.updateList(artworkArrayList);
            artworkContainer.setVisibility(View.VISIBLE);
            collectionContainer.setVisibility(View.GONE);
            artistContainer.setVisibility(View.GONE);
        }else if(v.getId()==R.id.artists||v.getId()==R.id.see_all_artists){
            removeBackground();
            artists.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_round_corner_gray_3,null));
            lastSelected="artists";
            artistsAdapter.updateList(artistArrayList);
            artworkContainer.setVisibility(View.GONE);
            collectionContainer.setVisibility(View.GONE);
            artistContainer.setVisibility(View.VISIBLE);
        }else if(v.getId()==R.id.collections||v.getId()==R.id.see_all_collections){
            removeBackground();
            collections.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_round_corner_gray_3,null));
            lastSelected="collections";
            collectionSearchAdapter.updateList(collectionArrayList);
            artworkContainer.setVisibility(View.GONE);
            collectionContainer.setVisibility(View.VISIBLE);
            artistContainer.setVisibility(View.GONE);
        }
    }
}
