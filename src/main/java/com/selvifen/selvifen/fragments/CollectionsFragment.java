/*
 * Loads the user's own collections and the followed collections through an activity-scoped
 * CollectionsViewModel, and builds the grid adapter only once both observers have delivered a
 * list, using shouldRender as a two-arrival gate. One onClick serves both the fragment's buttons
 * and the add dialog's buttons, dispatching by view id. It toggles edit mode, switches the adapter
 * between the two lists while keeping playlistList pointed at the list on screen, and opens the
 * add dialog. Creating a collection first checks the name locally, then posts it with the stored
 * OAuth token; on success the result goes to the head of the user's list and that list is shown.
 */
package com.selvifen.selvifen.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.adapters.CollectionsAdapter;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.Collections.MyCollections;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's own collections and the followed collections in a grid,
 * and lets the user create and edit collections.
 */
public class CollectionsFragment extends Fragment implements View.OnClickListener {

    /**
     * Number of grid columns handed to the GridLayoutManager in onCreateView.
     */
    private  int mColumnCount = 2;
    private CollectionsViewModel collectionModel;
    private RecyclerView playlistRecyclerView;
    private ImageButton editPlaylists,addCollection;
    private RelativeLayout parent,collectionContainer;
    private CollectionsAdapter myPlaylistAdapter;
    private EditText collectionName,collectionDesc;
    private Button yourCollection,followed;
    /**
     * Always points at whichever list is on screen, user or followed. The edit toggle reads this
     * field, not the two lists below.
     */
    private List<Collection> playlistList;
    private List<Collection> followedCollectList;
    private List<Collection> userCollectionList;
    // Set once the first of the two collection lists has arrived; rendering waits for both.
    private boolean shouldRender;
    private ProgressBar loader;
    /**
     * Result of the duplicate-name scan in createCollection(), reset at the start of every
     * attempt.
     */
    private boolean isPlaylistWithSameNameExists = false;
    private AlertDialog newPlaylistDialog;
    /**
     * Mirrors the edit state last pushed to the adapter with setIsEdit.
     */
    private boolean isEdit = false;
    /**
     * True while the add dialog is open, so a second tap on add cannot stack another dialog;
     * cleared on cancel or on a create that passes validation.
     */
    private boolean isAddOpen = false;

    public CollectionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collections, container, false);
        setReferences(view);
        setListeners();
        // The spinner stays up and the grid container stays hidden until renderData runs after
        // both lists have arrived.
        loader.setVisibility(View.VISIBLE);
        collectionContainer.setVisibility(View.GONE);


        playlistRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(),mColumnCount));
        // Scoping to the activity makes every fragment in that activity share one model and its
        // loaded lists.
        collectionModel= new ViewModelProvider(getActivity()).get(CollectionsViewModel.class);
        collectionModel.userCollectionsInit(getContext(),false);
        collectionModel.getUserCollections().observe(getViewLifecycleOwner(), collections -> {
            if(collections!=null) {
                // The user list also becomes the shown list, matching renderData, which always
                // starts the grid on the user's own collections.
                playlistList = userCollectionList = collections.getCollections();
                // Example: if the user list arrives first, shouldRender flips from false to true
                // and nothing is drawn; the followed list then arrives, sees true and renders.
                // shouldRender is never cleared, so later emissions from either observer render
                // again.
                if(shouldRender) {
                    renderData();
                } else {
                    shouldRender = true;
                }
            }
        });

        collectionModel.followedCollectionInit(getContext(),true);
        collectionModel.getFollowedCollections().observe(getViewLifecycleOwner(), collections -> {
            if(collections!=null) {
                // Stored only; it reaches the grid when the followed tab is tapped.
                followedCollectList = collections.getCollections();
                if(shouldRender) {
                    renderData();
                } else {
                    shouldRender = true;
                }
            }
        });





        return view;
    }


    @Override
    public void onClick(View view) {
        // The dialog's create and cancel buttons also route here, because showDialog registers
        // this fragment as their listener.
        switch (view.getId()) {
            case R.id.edit_collection:
                // Edit mode is entered only when the shown list has items, so tapping edit on an
                // empty list does nothing; leaving edit mode needs no such check.
                if (!isEdit) {
                    if (!playlistList.isEmpty()) {
                        isEdit = true;
                        myPlaylistAdapter.setIsEdit(true);
                        myPlaylistAdapter.notifyDataSetChanged();
                        editPlaylists.setBackground(getResources().getDrawable(R.drawable.button_round_ping_bg));
                    }
                } else {
                    if (!playlistList.isEmpty()) {
                        myPlaylistAdapter.notifyDataSetChanged();
                    }
                    isEdit = false;
                    myPlaylistAdapter.setIsEdit(false);
                    editPlaylists.setBackground(null);
                }
                break;
            case R.id.add_collection:
                // Highlights the add button while the dialog is open; cancel or a successful
                // create removes the highlight.
                if(!isAddOpen) {
                    isAddOpen = true;
                    showDialog();
                    addCollection.setBackground(getResources().getDrawable(R.drawable.button_round_ping_bg));
                }
                break;
            case R.id.cancelBtnNewPlaylistDialog:
                newPlaylistDialog.dismiss();
                // Restores the screen to full opacity when the dialog is cancelled.
                parent.setAlpha(1);
                isAddOpen = false;
                addCollection.setBackground(null);
                break;
            case R.id.createBtnNewPlaylistDialog:
                createCollection();
                break;
            case R.id.your_collections_btn:
                yourCollection.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.collection_btn_bg,null));
                followed.setBackground(null);
                // The boolean tells the adapter which list it holds: false for the user's own,
                // true for followed.
                myPlaylistAdapter.updateCollection(userCollectionList,false);
                // Keeps playlistList on the visible list, so the edit toggle checks the list the
                // user is looking at.
                playlistList = userCollectionList;
                break;
            case R.id.followed_btn:
                followed.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.collection_btn_bg,null));
                yourCollection.setBackground(null);
                myPlaylistAdapter.updateCollection(followedCollectList,true);
                playlistList = followedCollectList;
                break;

        }
    }

    /**
     * Builds a new dialog on every call and re-points collectionName and collectionDesc at its
     * fields, which createCollection() reads. Setting it non-cancelable means only the create and
     * cancel buttons close it, which keeps isAddOpen and the add button's highlight in step.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.add_collection_dialog,null);
        builder.setView(view);
        collectionName = view.findViewById(R.id.new_collection_name);
        collectionDesc = view.findViewById(R.id.new_collection_desc);
        Button createBtn = view.findViewById(R.id.createBtnNewPlaylistDialog);
        Button cancelBtn = view.findViewById(R.id.cancelBtnNewPlaylistDialog);
        createBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        newPlaylistDialog = builder.create();
        // Opens the soft keyboard together with the dialog.
        newPlaylistDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        newPlaylistDialog.getWindow().getAttributes().windowAnimations = R.style.AddedToPlaylistDialogTheme;
        newPlaylistDialog.show();
        newPlaylistDialog.setCancelable(false);
        // A transparent decor lets the layout's own background show, while a dim of 0.7 darkens
        // the screen behind it.
        newPlaylistDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        newPlaylistDialog.getWindow().setDimAmount(0.7f);
    }

    /**
     * Empty names are rejected. A duplicate is an exact, case-sensitive match against the user's
     * own collections, whichever list is shown.
     */
    private void createCollection() {
        // Cleared first so that a duplicate found on an earlier attempt cannot block this one.
        isPlaylistWithSameNameExists = false;
        String name = collectionName.getText().toString();
        String desc = collectionDesc.getText().toString();
        if(!TextUtils.isEmpty(name)) {
            // With a null or empty user list no scan is done, so any non-empty name goes on to the
            // server.
            if (userCollectionList != null && !userCollectionList.isEmpty()) {
                // The loop stops at the first matching name.
                for (Collection collection : userCollectionList) {
                    if (collection.getName().equals(name)) {
                        isPlaylistWithSameNameExists = true;
                        break;
                    } else {
                        isPlaylistWithSameNameExists = false;
                    }
                }
            }
            if(isPlaylistWithSameNameExists) {
                Toast.makeText(getActivity(),"Collection name already exists",Toast.LENGTH_SHORT).show();
            } else {
                // The dialog closes as soon as the request is queued, before the server replies.
                createCollection(name , desc);
                newPlaylistDialog.dismiss();
                isAddOpen = false;
                addCollection.setBackground(null);
            }
        } else {
            Toast.makeText(getActivity(),"Enter Collection name",Toast.LENGTH_SHORT).show();
        }
    }

    private void createCollection(String name,String desc) {
        Collection collection = new Collection();
        collection.setName(name);
        collection.setDescription(desc);
        Oauth oauth = Oauth.getOauth(getActivity());
        // Retrofit's enqueue runs the request off the main thread, and on Android the callbacks
        // below come back on the main thread.
        Call<Collection> call = BDApiClient.getClient().createCollection(oauth.getAuthenticationToken(),collection);
        call.enqueue(new Callback<Collection>() {
            @Override
            public void onFailure(Call<Collection> call, Throwable t) {
                // A failed request is only logged; the dialog has already closed and the lists
                // stay as they were.
                Log.i("Selvifen","Create Collection Call failed");
            }

            @Override
            public void onResponse(Call<Collection> call, Response<Collection> response) {
                // The code is logged for every reply; a non-2xx reply changes nothing else.
                Log.i("Selvifen","Response Code: "+response.code());
                if (response.isSuccessful()) {
                    // Once the user has left this screen there is no activity to show it in.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(),"Collection Created",Toast.LENGTH_SHORT).show();
                    // The new collection goes to the top of the user's list, and the grid and its
                    // tab buttons switch to that list.
                    userCollectionList.add(0,response.body());
                    // The user's list with the new entry is pushed into the current adapter, and
                    // the tab buttons switch to the user's own collections.
                    myPlaylistAdapter.updateCollection(userCollectionList,false);
                    playlistList = userCollectionList;
                    yourCollection.setBackgroundResource(R.drawable.collection_btn_bg);
                    followed.setBackground(null);
                }
            }
        });
    }

    /**
     * Hides the loader, shows the container and, on every call, builds a fresh adapter seeded with
     * the user's own list.
     */
    private void renderData() {
        loader.setVisibility(View.GONE);
        collectionContainer.setVisibility(View.VISIBLE);
        myPlaylistAdapter = new CollectionsAdapter(this);
        myPlaylistAdapter.updateCollection(userCollectionList,false);
        playlistRecyclerView.setAdapter(myPlaylistAdapter);
    }

    /**
     * Must run before setListeners and before onCreateView touches loader and collectionContainer,
     * since it assigns those fields.
     */
    private void setReferences(View view) {
        playlistRecyclerView = view.findViewById(R.id.playlistRecyclerViewPlaylistFrag);
        editPlaylists = view.findViewById(R.id.edit_collection);
        addCollection = view.findViewById(R.id.add_collection);
        parent = view.findViewById(R.id.my_playlist_parent_layout);
        yourCollection = view.findViewById(R.id.your_collections_btn);
        followed = view.findViewById(R.id.followed_btn);
        collectionContainer = view.findViewById(R.id.main_container);
        loader = view.findViewById(R.id.collection_loader);

    }

    /**
     * The dialog's buttons are wired in showDialog, because they exist only once the dialog is
     * inflated.
     */
    private void setListeners() {
        editPlaylists.setOnClickListener(this);
        addCollection.setOnClickListener(this);
        followed.setOnClickListener(this);
        yourCollection.setOnClickListener(this);
    }
}
