/*
 * Shows the collections of one category in a two-column grid, together with the user's followed
 * collections, which go to the adapter. Two LiveData sources feed it: the selected category from
 * the activity-scoped DataTransferViewModel, and the followed collections from
 * CollectionsViewModel. The shouldRender flag acts as a latch: the first callback to arrive only
 * sets it, and the second and any later callback call render. The back button pops the host's
 * fragment back stack.
 */
package com.selvifen.selvifen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.adapters.SeeAllCollectionAdapter;
import com.selvifen.selvifen.model.v2.Category;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.Collections.MyCollections;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;

import java.util.List;

public class SeeAllCollectionFragment extends Fragment implements View.OnClickListener{
    /**
     * Column count passed to the GridLayoutManager.
     */
    private int mColumnCount = 2;
    private RecyclerView collectionRecyclerView;
    private SeeAllCollectionAdapter collectionsAdapter;
    private ImageButton back;
    private Category category;
    /**
     * Flips to true on the first delivery from either source and is never reset, so every later
     * delivery from either source renders.
     */
    private boolean shouldRender = false;
    private TextView name;

    private CollectionsViewModel collectionModel;
    private List<Collection> followedCollectList;

    public SeeAllCollectionFragment(){}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_see_all_collection,container,false);
        setReferences(v);
        setListeners();
        collectionRecyclerView.setLayoutManager( new GridLayoutManager(v.getContext(),mColumnCount));

        // The view's context is cast to MainActivity, so this fragment expects to be hosted there.
        // Scoping the view model to that activity lets the screen that picks a category pass it
        // here.
        DataTransferViewModel model = new ViewModelProvider((MainActivity) v.getContext())
                .get(DataTransferViewModel.class);
        // render only once both the category and the followed collections have arrived
        model.getSelectedCollectionCategory().observe(getViewLifecycleOwner(), (Category item) -> {
            name.setText(item.getName());
            SeeAllCollectionFragment.this.category=item;
            if(shouldRender){
                render();
            }else {
                shouldRender=true;
            }
        });
        collectionModel = new ViewModelProvider(requireActivity()).get(CollectionsViewModel.class);
        collectionModel.followedCollectionInit(getContext(),false);
        collectionModel.getFollowedCollections().observe(getViewLifecycleOwner(),(MyCollections item)->{
            // A null value neither stores a list nor moves the latch.
            if(item!=null){
                followedCollectList = item.getCollections();
                if(shouldRender){
                    render();
                }else {
                    shouldRender=true;
                }
            }
        });
        return v;
    }

    /**
     * Builds a new adapter from the stored category and followed list on every call, replacing the
     * grid's contents wholesale.
     */
    private void render(){
        collectionsAdapter = new SeeAllCollectionAdapter(getContext(),
                category.getCollections(),
                followedCollectList);
        collectionRecyclerView.setAdapter(collectionsAdapter);
    }

    private void setListeners(){
        back.setOnClickListener(this);
    }

    private void setReferences(View v){
        collectionRecyclerView = v.findViewById(R.id.see_all_collections);
        back = v.findViewById(R.id.collections_back);
        name = v.findViewById(R.id.collection_name);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.collections_back){
            ((MainActivity)v.getContext()).getSupportFragmentManager().popBackStack();
        }
    }
}
