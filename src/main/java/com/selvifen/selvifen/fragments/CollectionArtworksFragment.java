/*
 * Shows one collection with its header details and artwork list, and lets the user follow it, play
 * it on devices, edit it or upload to it. A collection id arriving through the activity-scoped
 * DataTransferViewModel starts a fetch of that collection. Each result fills the header, picks the
 * action button's mode and the extra buttons from the collection's name and creator, and builds a
 * new list adapter. Both the action button and the adapter's play callback store artwork and
 * playlist ids in playRequest and reveal the embedded device list; its play button sends that
 * request with the device ids saved in shared preferences. Uploads go through gotArtworkPath,
 * which asks for a presigned URL and then sends the file to it.
 */
package com.selvifen.selvifen.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.adapters.CollectionArtworkAdapter;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.common.Utils;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.ArtworkFileDetails;
import com.selvifen.selvifen.model.v2.ArtworkFileDetailsResponse;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.Collections.CollectionsModel;
import com.selvifen.selvifen.model.v2.Collections.MyCollections;
import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.PlayRequest;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.CollectionOperationsViewModel;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every button it wires up and as the adapter's play callback, so
 * most state below is shared between the load observer and the click handlers.
 */
public class CollectionArtworksFragment extends Fragment implements View.OnClickListener, CollectionArtworkAdapter.OnPlayClickListener {

    private Activity activity;
    private SimpleDraweeView collectionImg, artistImg;
    private TextView artistName, desc, followers, artworkNo;
    private Button follow, play, close, actionBtn;
    private ImageButton edit;
    private RecyclerView artworkRecyclerView;
    private AppSharedRef appSharedRef;
    private Account account;
    private CollectionArtworkAdapter collectionArtworkAdapter;
    private CollectionOperationsViewModel viewModel;
    /**
     * Set when a collection the user does not own loads and matches the followed list, and flipped
     * by follow or unfollow success; it decides which of the two calls the follow button makes.
     */
    private boolean isFollowed;
    private CollectionsViewModel collectionModel;
    private RelativeLayout listContainer;
    private DisplaysFragment displaysFragment;
    private PlayRequest playRequest;
    /**
     * Mirrors the adapter's edit mode; starts off and is flipped only by the edit button.
     */
    private boolean isEditEnable = false;
    /**
     * Last loaded collection; null until the first load, and the follow and play handlers read it.
     */
    private Collection col;
    /**
     * Holds one of "nft", "personal_uploads", "user_created" or "non_user_created" and is handed
     * to the adapter.
     */
    private String collectionType;
    String selectedVideoPath;
    /**
     * Request code for the document picker; the picker is started on the host activity, so its
     * result is delivered there.
     */
    public static final int SELECT_VIDEO_REQUEST = 100;
    /**
     * Made once per fragment instance, so every upload from the same instance gets the same base
     * name, with only the extension changing.
     */
    String uuid = UUID.randomUUID().toString();
    private MyCollections followedCollections;
    private ArrayList<Collection> collectionList;

    public CollectionArtworksFragment() {
    }

    /**
     * Sends the user's id as the request body; on success the button switches to the following
     * label and the followed list is reloaded.
     */
    private void handleFollow() {
        FollowCollectionBody followCollectionBody = new FollowCollectionBody(account.getUser().getId());

        viewModel.initFollow(getContext(), col.getId(), followCollectionBody);
        // The observer is tied to this fragment's view, so it goes when the page is left; a null
        // body is read as the user already following this collection.
        viewModel.followCollection().observe(getViewLifecycleOwner(), body -> {
            if (body != null && getContext() != null) {
                Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
                follow.setText(R.string.following);
                isFollowed = true;
                collectionModel.followedCollectionInit(getContext(), true);
            } else {
                Toast.makeText(getContext(), "You are already following that collection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as following, but the user id goes as a plain argument and success restores the
     * follow label.
     */
    private void handleUnFollow() {
        // Both ids are read without checks, so this runs only once a collection and the stored
        // account are present.
        viewModel.initUnFollow(getContext(), col.getId(), account.getUser().getId());

        viewModel.unFollowCollection().observe(getViewLifecycleOwner(), body -> {
            if (body != null) {
                Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
                follow.setText(R.string.follow);
                isFollowed = false;
                collectionModel.followedCollectionInit(getContext(), true);
            } else {
                Toast.makeText(getContext(), "Failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept only when the context is an Activity; onViewCreated later casts this field to
        // AppCompatActivity.
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the follow button toggles based on the current
        // follow state.
        if (view.getId() == R.id.collection_follow) {
            if (isFollowed) {
                handleUnFollow();
            } else {
                handleFollow();
            }

        } else if (view.getId() == R.id.action_btn) {
            // The play label opens the device list and the add_new label (personal uploads) the
            // upload sheet; for NFT collections it shows other text and this click does nothing.
            if (actionBtn.getText().toString().equals(requireActivity().getResources().getString(R.string.play))) {
                // With no artworks, playRequest keeps whatever ids it held before, yet the device
                // list still opens.
                if (col.getArtwork().size() > 0) {
                    playRequest.setArtworkId(col.getArtwork().get(0).getId());
                    playRequest.setPlaylistId(col.getId());
                }
                listContainer.setVisibility(View.VISIBLE);
            } else if (actionBtn.getText().toString().equals(requireActivity().getResources().getString(R.string.add_new))) {
                showUploadArtwork(view);
            }

        } else if (view.getId() == R.id.close_list) {
            listContainer.setVisibility(View.GONE);
        } else if (view.getId() == R.id.play_artwork_on_device) {
            playArtwork();
        } else if (view.getId() == R.id.edit_artwork_collection) {
            // Each press flips edit mode and swaps the button background to match, and the adapter
            // shows or hides its edit controls.
            if (isEditEnable) {
                isEditEnable = false;
                edit.setBackground(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.button_round_bg_gray_4, null));
                collectionArtworkAdapter.showEdit(false);
            } else {
                isEditEnable = true;
                edit.setBackground(ResourcesCompat.getDrawable(requireActivity().getResources(), R.drawable.button_round_ping_bg, null));
                collectionArtworkAdapter.showEdit(true);
            }
        } else if (view.getId() == R.id.upload_artwork) {

        }
    }

    private void playArtwork() {
        // Device ids are kept as one comma-separated string; for example "d1,d2" becomes the list
        // [d1, d2].
        String deviceIds = appSharedRef.getString(Utils.selectedDeviceList);
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(deviceIds.split(",")));

        playRequest.setDeviceIds(ids);
        // The call uses the stored auth token and user id; any HTTP response, error codes
        // included, closes the device list, while a network failure only logs and leaves it open.
        BDApiClient.getClient().playContentOnDevices("application/json", Oauth.getOauth(getActivity()).getAuthenticationToken(), account.getUser().getId(), playRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.i("Selvifen", "playContentOnDevice Response Code:" + response);
                listContainer.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.i("Selvifen", "Failure");
            }
        });

    }

    private void selectArtwork() {
        // Without the storage permission it only asks for it, with request code 1, and the picker
        // does not open until the user taps again.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Opens any openable document type, not only video, despite the request code's name.
            Intent gallery = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            gallery.setType("*/*");
            gallery.addCategory(Intent.CATEGORY_OPENABLE);
            getActivity().startActivityForResult(gallery, SELECT_VIDEO_REQUEST);
        } else {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    private void showUploadArtwork(View view) {
        // The sheet is asked to open fully expanded and holds one button that starts the picker.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
        View sheetView = LayoutInflater.from(getContext()).inflate(
                R.layout.upload_artwork,
                view.findViewById(R.id.upload_artwork_layout)
        );
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        Button selectArtwork = sheetView.findViewById(R.id.select_artwork);

        selectArtwork.setOnClickListener(v -> {
            selectArtwork();
        });
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    /**
     * Wraps the file in a multipart part with a generic media type and sends it to the presigned
     * URL; fileName and objectName do not reach the request, and the response is not acted on.
     */
    private void uploadArtwork(String path, String presignedUrl, String fileName, String objectName) {

        File file = new File(path);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("*/*"));
        MultipartBody.Part part = MultipartBody.Part.create(requestBody);

        BDApiClient.getClient().uploadArtwork(presignedUrl, part).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * First step of an upload: reports the file name and size, then uploads to the first presigned
     * URL returned. With extension "mp4" the reported name is the instance uuid plus ".mp4".
     */
    public void gotArtworkPath(String filePath, int size, String fileName, String extension) {
        String token = Oauth.getOauth(getContext()).getAuthenticationToken();
        ArtworkFileDetails artworkFileDetails = new ArtworkFileDetails();
        artworkFileDetails.setFileName(uuid + "." + extension);
        artworkFileDetails.setFileSize(size);

        BDApiClient.getClient().uploadNewArtworkFileDetails(token, artworkFileDetails).enqueue(new Callback<ArtworkFileDetailsResponse>() {
            @Override
            public void onResponse(Call<ArtworkFileDetailsResponse> call, Response<ArtworkFileDetailsResponse> response) {
                if (response.isSuccessful()) {
                    // Only the first presigned URL is used; any others in the response are
                    // ignored.
                    String url = response.body().getPresignedUrls().get(0);
                    uploadArtwork(filePath, url, fileName, uuid + "." + extension);
                }
            }

            @Override
            public void onFailure(Call<ArtworkFileDetailsResponse> call, Throwable t) {

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the cast menu items to the toolbar; this callback runs only because onCreateView
        // enables the options menu.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cast, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_collection_artworks, viewGroup, false);
        // Without this flag the fragment's menu callback would not be called.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        Toolbar toolbar = view.findViewById(R.id.toolbar_artworks);
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        follow = view.findViewById(R.id.collection_follow);
        collectionImg = view.findViewById(R.id.collection_banner);
        artistImg = view.findViewById(R.id.artist_details_image);
        artistName = view.findViewById(R.id.artist_details_name);
        desc = view.findViewById(R.id.artist_details_bio);
        followers = view.findViewById(R.id.no_of_followers);
        artworkNo = view.findViewById(R.id.no_of_artworks);
        listContainer = view.findViewById(R.id.devices_list_container);
        actionBtn = view.findViewById(R.id.action_btn);
        play = view.findViewById(R.id.play_artwork_on_device);
        close = view.findViewById(R.id.close_list);
        edit = view.findViewById(R.id.edit_artwork_collection);
        // One request object is reused for every play; each play path overwrites only the fields
        // it sets.
        playRequest = new PlayRequest();
        appSharedRef = AppSharedRef.getInstance(getContext());
        String jsonString = appSharedRef.getString("UserInfo");
        Gson gson = new Gson();
        // The account is parsed from JSON saved under "UserInfo"; follow, unfollow, play and the
        // owner check all read its user id.
        account = gson.fromJson(jsonString, Account.class);
        artworkRecyclerView = view.findViewById(R.id.collection_artworks_recyclerview);
        artworkRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both view models are scoped to the activity, so their data is shared with other
        // fragments of the same activity and outlives this view.
        viewModel = new ViewModelProvider(requireActivity()).get(CollectionOperationsViewModel.class);
        collectionModel = new ViewModelProvider(requireActivity()).get(CollectionsViewModel.class);
        // Followed collections are requested before any collection loads, so ownership checks can
        // match against them; if they have not arrived yet, the follow label keeps its layout
        // value.
        collectionModel.followedCollectionInit(getContext(), false);
        collectionModel.getFollowedCollections().observe(getViewLifecycleOwner(), collections -> {
            followedCollections = collections;
        });

        collectionModel.userCollectionsInit(getContext(), false);
        collectionModel.getUserCollections().observe(getViewLifecycleOwner(), collections -> {
            // Copied into a fresh list, or an empty one when the result is null, and later passed
            // to the adapter.
            if (collections != null)
                collectionList = new ArrayList<>(collections.getCollections());
            else
                collectionList = new ArrayList<>();
        });
        // The view's context is cast to MainActivity, so this fragment must be hosted there.
        DataTransferViewModel dataTransferViewModel = new ViewModelProvider((MainActivity) view.getContext()).get(DataTransferViewModel.class);
        // Each emitted id starts a fetch for that collection and adds an observer of the
        // single-collection result.
        dataTransferViewModel.getSelectedCollection().observe(getViewLifecycleOwner(), collectionId -> {
            collectionModel.initSingleCollection(getContext(), collectionId);
            collectionModel.getSingleCollection().observe(getViewLifecycleOwner(), model -> {

                // A null result changes nothing, so the views keep showing the previous
                // collection.
                if (model == null) {
                    return;
                }


                col = model.getCollection();

                String collectionOwnerId = col.getCreator().getId();
                String userId = account.getUser().getId();
                // Followers, edit and follow are hidden first, and each branch below shows only
                // those that apply.
                followers.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                follow.setVisibility(View.GONE);
                // The collection's name and creator decide which actions are offered
                if (col.getName().toLowerCase().contains("imported nft")) {
                    Log.i("Selvifen", "NFT collection");
                    collectionType = "nft";
                    actionBtn.setText(R.string.connect_wallet);
                } else if (col.getName().toLowerCase().contains("personal uploads")) {
                    Log.i("Selvifen", "Personal upload");
                    collectionType = "personal_uploads";
                    actionBtn.setText(R.string.add_new);
                } else {
                    actionBtn.setText(R.string.play);
                    followers.setVisibility(View.VISIBLE);
                    // The owner gets the edit button, while anyone else gets the follow button and
                    // a follow state.
                    if (collectionOwnerId.equals(userId)) {
                        Log.i("Selvifen", "user created");
                        edit.setVisibility(View.VISIBLE);
                        collectionType = "user_created";
                    } else {
                        Log.i("Selvifen", "non-user created");
                        collectionType = "non_user_created";
                        follow.setVisibility(View.VISIBLE);
                        // The stream match needs API level 24; below that the follow state and
                        // label stay as they were.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (followedCollections != null) {
                                isFollowed = followedCollections.getCollections().stream().anyMatch(aCol -> aCol.getId().equals(col.getId()));
                                if (isFollowed) {
                                    follow.setText(R.string.following);
                                } else {
                                    follow.setText(R.string.follow);
                                }
                            }
                        }
                    }
                }

                artistName.setText(col.getName());

                if (col.getDescription() != null) {
                    desc.setText(col.getDescription());
                }

                // For example, a follower count of 12 shows "12 Followers", and three artworks
                // show "3 Artworks".
                followers.setText(String.format("%d Followers", col.getFollowerCount()));
                artworkNo.setText(String.format("%d Artworks", col.getArtwork().size()));

                // Images are set only when a URL is present, so a collection without one keeps the
                // previous image.
                if (col.getMedia().getImages().getThumbnail() != null) {
                    collectionImg.setImageURI(Uri.parse(col.getMedia().getImages().getThumbnail()));
                }
                if (col.getCreator().getMedia().getImages().getAvatar() != null) {
                    artistImg.setImageURI(Uri.parse(col.getCreator().getMedia().getImages().getAvatar()));
                }

                // A new adapter is built on each load, using the current collection list and this
                // fragment as its play listener.
                collectionArtworkAdapter = new CollectionArtworkAdapter(getContext(), col.getId(), col.getArtwork(), collectionType, this, collectionList);
                artworkRecyclerView.setAdapter(collectionArtworkAdapter);

            });
        });


        // Every button is routed to onClick, which tells them apart by view id.
        follow.setOnClickListener(this);
        actionBtn.setOnClickListener(this);
        play.setOnClickListener(this);
        close.setOnClickListener(this);
        edit.setOnClickListener(this);

        Bundle bundle = new Bundle();
        // Passes DisplaysFragment a true flag under Utils.fromArtworkFragment.
        bundle.putBoolean(Utils.fromArtworkFragment, true);

        displaysFragment = new DisplaysFragment();
        displaysFragment.setArguments(bundle);

        // Hosts the device list inside devices_list; allowing state loss lets the commit go
        // through even after the state is saved, where a plain commit would throw.
        getChildFragmentManager().beginTransaction().replace(R.id.devices_list, displaysFragment, null).commitAllowingStateLoss();
    }

    @Override
    public void openDeviceList(String collectionId, String artworkId) {
        playRequest.setArtworkId(artworkId);
        playRequest.setPlaylistId(collectionId);
        listContainer.setVisibility(View.VISIBLE);
    }
}
