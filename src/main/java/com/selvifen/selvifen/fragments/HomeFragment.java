/*
 * Shows the home screen, with a horizontal row of one featured collection's artworks above a list
 * of categories, and keeps the main layout hidden until data arrives. On view creation and on each
 * swipe-to-refresh, refreshHomeData calls the activity-scoped CollectionsViewModel's init methods
 * for categories, one fixed collection and the followed collections, then observes each result
 * with the view's lifecycle. The three observers share the dataCollected counter, so renderData
 * first runs on the third emission and on every emission after it. A stored "refreshFlag"
 * preference is passed to the loads once and then cleared. update edits the followed list in place
 * and redraws the category list.
 */
package com.selvifen.selvifen.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.SettingsActivity;
import com.selvifen.selvifen.adapters.FeaturedArtworkAdapter;
import com.selvifen.selvifen.adapters.HomeListAdapter;
import com.selvifen.selvifen.model.v2.Category;
import com.selvifen.selvifen.model.v2.CollectionCategory;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.Collections.CollectionsModel;
import com.selvifen.selvifen.model.v2.Collections.MyCollections;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;

import java.util.Iterator;
import java.util.List;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomeListAdapter homeListAdapter;
    private FeaturedArtworkAdapter featuredArtworkAdapter;
    private CollectionsViewModel collectionModel;
    private RecyclerView featuredRecyclerView;
    private Activity activity;
    private List<Category> homeDataList;
    private Collection featuredCollection;
    private List<Collection> followedCollectList;
    private Button seeAll;
    private ImageButton setting;
    private ImageButton search;
    private SharedPreferences sharedPreferences;
    /**
     * Set while loads are pending. onRefresh ignores swipes while it is true, and only an observer
     * that renders clears it.
     */
    private boolean isRefreshing = false;
    private LinearLayout mainContainer;
    /**
     * Passed to the category and followed-collection loads. It is true from the stored preference
     * or a swipe, and refreshHomeData resets it to false at its end.
     */
    private boolean refreshFlag = false;
    /**
     * Counts emissions that arrive before the first render. It is never reset, so once it reaches
     * 2 every emission renders at once.
     */
    private int dataCollected = 0;

    public HomeFragment() {
    }


    /**
     * The featured adapter is built on the first render and only notified after that; the
     * category list gets a new adapter on every render, so a refresh's new lists are shown. The
     * featured row is left untouched while featuredCollection is null.
     */
    private void renderData(){
        mainContainer.setVisibility(View.VISIBLE);
        if (featuredCollection != null){
            if (featuredRecyclerView.getAdapter() == null) {
                featuredArtworkAdapter = new FeaturedArtworkAdapter(activity, featuredCollection.getArtwork());
                featuredRecyclerView.setAdapter(featuredArtworkAdapter);
            } else {
                featuredArtworkAdapter.notifyDataSetChanged();
            }
        }

        homeListAdapter = new HomeListAdapter(activity, homeDataList, followedCollectList);
        recyclerView.setAdapter(homeListAdapter);
    }



    // FRAGMENT LIFE CYCLE

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // activity stays null if the context is not an Activity, and the observers then return
        // early without rendering.
        if (context instanceof Activity){
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Initialize view
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // Scoped to the activity, so the loaded data outlives this fragment's view and other
        // fragments of the activity get the same instance.
        collectionModel = new ViewModelProvider(getActivity()).get(CollectionsViewModel.class);
        seeAll = root.findViewById(R.id.see_all_featured);
        setting = root.findViewById(R.id.settings);
        search = root.findViewById(R.id.search);
        mainContainer = root.findViewById(R.id.main_layout);
        // Stays hidden until renderData runs.
        mainContainer.setVisibility(View.GONE);

        seeAll.setOnClickListener(view -> {
            DataTransferViewModel model = new ViewModelProvider(getActivity()).get(DataTransferViewModel.class);

            // featuredCollection is set by the single-collection observer. Its id goes on the
            // activity-scoped DataTransferViewModel before the artworks fragment replaces this
            // one, and Back returns here.
            model.selectCollection(featuredCollection.getId());

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mainFrameLayout, new CollectionArtworksFragment())
                    .addToBackStack(null)
                    .commit();
        });

        setting.setOnClickListener((View view) -> {
            getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class));
        });

        search.setOnClickListener((View view) -> {
            // Replaces whatever is in search_container without adding to the back stack.
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.search_container, new SearchFragment())
                    .commit();
        });

        return root;
    }

    @Override
    public void onRefresh() {
        // A swipe during a pending load is ignored, and the pending load's render stops the
        // spinner.
        if (!isRefreshing) {
            // Makes the loads use refresh mode and makes refreshHomeData(true) show the spinner.
            refreshFlag = true;
            refreshHomeData(true);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView  = view.findViewById(R.id.home_frag_list);
        featuredRecyclerView  = view.findViewById(R.id.home_feature_collection);
        swipeRefreshLayout  = view.findViewById(R.id.home_swipe_refresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        featuredRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // Fetch data
        refreshFlag = getActivity().getSharedPreferences("selvifen", Context.MODE_PRIVATE).getBoolean("refreshFlag", false);
        // The spinner shows either way: with a stored false, checkFlag is false; with a stored
        // true, refreshFlag is true.
        refreshHomeData(refreshFlag);

        swipeRefreshLayout.setOnRefreshListener(this);

    }

    public void refreshHomeData(boolean checkFlag){

        // The spinner is skipped only when checkFlag is true and refreshFlag is false, for example
        // a call of refreshHomeData(true) after the flag was reset.
        if (!checkFlag || refreshFlag) {
            swipeRefreshLayout.setRefreshing(true);
        }

        isRefreshing = true;

        // Setup observers
        collectionModel.initCollectionCategories(getContext(), refreshFlag);
        // Observed with this fragment's view as owner, so the observer goes with the view.
        collectionModel.getCollectionCategories().observe(getViewLifecycleOwner(), section -> {
            // A null category result returns before it is counted toward dataCollected.
            if (section == null) { return; }

            Log.i("Selvifen", "homeData"+section.getTotal());
            if (activity == null || getActivity() == null || !isAdded()) {
                Log.i("Selvifen", "Activity is destroyed");
                return;
            }
            Log.i("Selvifen", "HomeFragment > refreshHomeData > GetHomeData; Data returned");
            this.homeDataList = section.getCategories();
            // Traced from 0, the first emission makes it 1, the second makes it 2 and the third
            // renders. Only an emission that renders stops the spinner.
            if (dataCollected >= 2) {
                isRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                renderData();
            }else {
                this.dataCollected++;
            }
        });

        // Loads the featured collection by a fixed id. refreshFlag is not passed to this load.
        collectionModel.initSingleCollection(getContext(), "05bd1e8a-2ad2-4ac8-ab36-aa2a7abd94aa");

        collectionModel.getSingleCollection().observe(getViewLifecycleOwner(), model -> {
            if (activity == null || getActivity() == null || !isAdded()) {
                Log.i("Selvifen", "Activity is destroyed");
                return;
            }

            // A null result returns without being counted.
            if (model == null) { return; }

            Log.i("Selvifen", "HomeFragment > refreshHomeData > GetHomeData; Data returned");
            this.featuredCollection = model.getCollection();

            if (dataCollected >= 2) {
                isRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                renderData();
            }else {
                this.dataCollected++;
            }

        });


        collectionModel.followedCollectionInit(getContext(), refreshFlag);
        collectionModel.getFollowedCollections().observe(getViewLifecycleOwner(), collections -> {
            // A null result is still counted and may render, keeping the previous
            // followedCollectList.
            if (collections != null) {
                this.followedCollectList = collections.getCollections();
            }

            if (dataCollected >= 2) {
                isRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                renderData();
            }else {
                this.dataCollected++;
            }

        });

        // Always loaded with true, whatever refreshFlag is, and nothing here observes its result.
        collectionModel.userCollectionsInit(getContext(), true);

        // Put value in shared preference.
        sharedPreferences = getActivity().getSharedPreferences("selvifen", Context.MODE_PRIVATE);

        // Clears the stored flag after the loads have started, and the field at the end, so the
        // next view creation loads without refresh mode unless true is stored again.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean("refreshFlag", false);

        editor.apply();

        refreshFlag = false;
    }


    public void update(com.selvifen.selvifen.model.v2.Collection collection, String action){
        // Any action other than "followed" is handled as an unfollow. Both branches need
        // followedCollectList to be already set by the followed-collections observer.
        if (action.equals("followed")) {
            Collection newCollection = new Collection();
            // Only the id is copied into the new entry.
            newCollection.setId(collection.getId());

            this.followedCollectList.add(newCollection);
        } else {
            // Iterator.remove drops every entry with a matching id without a
            // ConcurrentModificationException.
            for (Iterator<Collection> it = followedCollectList.iterator(); it.hasNext();) {
                Collection fol = it.next();
                if (fol.getId().equals(collection.getId())) {
                    it.remove();
                }
            }
        }

        // renderData passed this list to the adapter, and the notify asks it to redraw.
        if (homeListAdapter != null) { homeListAdapter.notifyDataSetChanged(); }
    }
}
