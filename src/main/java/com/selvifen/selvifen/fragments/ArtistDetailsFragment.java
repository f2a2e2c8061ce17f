/*
 * Shows one artist's profile: name, bio, avatar, a banner and artwork list from the artist's
 * playlist collection, social-link buttons and follower counts. onCreateView binds the views and
 * observes the selected artist in a DataTransferViewModel scoped to MainActivity. Each artist it
 * emits is stored in the artist field and passed to setupContent, which fills the views, hides
 * social buttons whose handle is empty, requests the playlist through the activity-scoped
 * CollectionsViewModel and registers this fragment as the click listener. onClick dispatches by
 * view id to back navigation, sharing, bio expansion, a menu toggle, external profile links or the
 * followers list. The showIcons and isMenuOpen flags are shared between setupContent and onClick
 * to decide whether the icon row may appear.
 */
package com.selvifen.selvifen.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.FollowersListActivity;
import com.selvifen.selvifen.activities.MainActivity;
import com.selvifen.selvifen.adapters.ArtistArtworkAdapter;
import com.selvifen.selvifen.model.v2.Artists.Artist;
import com.selvifen.selvifen.model.v2.Collections.CollectionsModel;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.selvifen.selvifen.viewModels.DataTransferViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ArtistDetailsFragment extends Fragment implements View.OnClickListener{

    private Button artistFollowBtn, seeMore;
    private LinearLayout backBtn;
    private ImageButton share, menu;
    private TextView artistName, artistBio;
    private SimpleDraweeView artistAvatar, banner;
    private RecyclerView recyclerView;
    private CollectionsViewModel collectionModel;
    private ArtistArtworkAdapter artistArtworkAdapter;
    private Artist artist;
    /**
     * showMore tracks whether the bio is expanded. showIcons becomes true once any social handle
     * is non-empty and decides whether the menu toggle may show the icon row. isMenuOpen is the
     * current state of that toggle.
     */
    private boolean showMore = false, showIcons = false, isMenuOpen = false;
    private CardView  iconsContainer;
    private TextView followers;
    private TextView following;
    /**
     * Social-link buttons, each hidden by setupContent when its handle is empty; www is driven by
     * the Vimeo handle.
     */
    private ImageButton snapChat, insta, www, twitter, tiktok, fb;

    /**
     * Asks the shared CollectionsViewModel to load the collection with the given id, then observes
     * it on the view lifecycle so updates stop when the view is destroyed. Each non-null emission
     * whose collection has a thumbnail sets the banner and replaces the list adapter with one
     * built from the collection's artworks and id. Without a thumbnail, neither the banner nor the
     * list is updated.
     */
    private void getArtistArtworks(String id){

        collectionModel.initSingleCollection(getContext(), id);
        collectionModel.getSingleCollection()
                .observe(getViewLifecycleOwner(), new Observer<CollectionsModel>() {
                    @Override
                    public void onChanged(CollectionsModel model) {
                        if(model != null){
                            if(model.getCollection() != null)
                            if(model.getCollection().getMedia().getImages().getThumbnail() != null ){
                                Uri bannerUri = Uri.parse(model.getCollection().getMedia().getImages().getThumbnail());
                                banner.setImageURI(bannerUri);

                                artistArtworkAdapter = new ArtistArtworkAdapter(getContext(),
                                        model.getCollection().getArtwork(),
                                        model.getCollection().getId());
                                recyclerView.setAdapter(artistArtworkAdapter);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the views from the artist and decides which social buttons stay visible; it runs again
     * for every artist the DataTransferViewModel emits. The click listeners at the end are
     * registered whether or not artist is null.
     */
    private void setupContent(Artist artist){
        if(artist != null){
            artistName.setText(artist.getDisplayName());
            artistBio.setText(artist.getBio());

            // The avatar is set only when media, its avatar entry and the URL text are all
            // present; otherwise the image view keeps what it had.
            if(artist.getMedia() != null)
                if(artist.getMedia().getImages().getAvatar() != null){
                    String avatarUrl = artist.getMedia().getImages().getAvatar();

                    if(!TextUtils.isEmpty(avatarUrl)){
                        Uri avatarUri = Uri.parse(avatarUrl);
                        artistAvatar.setImageURI(avatarUri);
                    }
                }
            // The artwork list comes from the artist's playlist collection, loaded by its id.
            getArtistArtworks(artist.getPlaylistId());

            // Each empty handle hides its button, and any non-empty one sets showIcons. For
            // example, an artist with only a TikTok handle keeps just the tiktok button, with
            // showIcons true.
            if(TextUtils.isEmpty(artist.getInstagramUsername())){
                insta.setVisibility(View.GONE);
            } else {
                showIcons = true;
            }

            if(TextUtils.isEmpty(artist.getTiktokUsername())){
                tiktok.setVisibility(View.GONE);
            } else {
                showIcons = true;
            }

            if(TextUtils.isEmpty(artist.getTwitterUsername())){
                twitter.setVisibility(View.GONE);
            } else {
                showIcons = true;
            }

                if(TextUtils.isEmpty(artist.getSnapchatUsername())){
                    snapChat.setVisibility(View.GONE);
                } else {
                    showIcons = true;
                }

                if(TextUtils.isEmpty(artist.getVimeoUsername())){
                    www.setVisibility(View.GONE);
                } else {
                    showIcons = true;
                }

            if(TextUtils.isEmpty(artist.getFacebookUsername())){
                fb.setVisibility(View.GONE);
            } else {
                showIcons = true;
            }

            // With no handle at all the whole icon row is hidden, and the menu toggle in onClick
            // then leaves it hidden.
            if(!showIcons){
                iconsContainer.setVisibility(View.GONE);
            }



        }
        tiktok.setOnClickListener(this);
        twitter.setOnClickListener(this);
        www.setOnClickListener(this);
        snapChat.setOnClickListener(this);
        insta.setOnClickListener(this);
        fb.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        artistFollowBtn.setOnClickListener(this);
        seeMore.setOnClickListener(this);
        share.setOnClickListener(this);
        menu.setOnClickListener(this);
        following.setOnClickListener(this);
        followers.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. The social buttons build a profile URL from the matching handle and
     * open it with ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.menuBackBtn) {
            // Casting the view's context assumes the fragment is hosted by MainActivity. Popping
            // the back stack returns to the previous fragment.
            MainActivity mainActivity = (MainActivity) v.getContext();
            mainActivity.getSupportFragmentManager().popBackStack();
        } else if (id == R.id.artist_share) {
                // Nothing can be shared until an artist has been observed. The shared plain text
                // is a web link ending in the artist id.
                if(artist == null) return;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                String url =  "https://gallery.example/artist/" + artist.getId();
                shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
        } else if (id == R.id.see_more) {
            // Toggles between the expanded bio (up to 100 lines) and the collapsed three-line
            // view; the button label names the next action.
            if(!showMore){
                showMore = true;
                artistBio.setMaxLines(100);
                seeMore.setText("SEE LESS");
            }else {
                showMore = false;
                artistBio.setMaxLines(3);
                seeMore.setText("SEE MORE");
            }
        } else if(id == R.id.www) {
            String url = "https://vimeo.com/" + artist.getVimeoUsername();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        } else if(id == R.id.twitter) {
            String url = "https://twitter.com/" + artist.getTwitterUsername();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        } else if(id == R.id.snap_chat) {
            String url = "https://www.snapchat.com/" + artist.getSnapchatUsername();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }else if(id == R.id.insta) {


            String url = "https://www.instagram.com/" + artist.getInstagramUsername();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }else if(id == R.id.tiktok) {
            String url = "https://tiktok.com/" + artist.getTiktokUsername();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }  else if(id == R.id.fb) {
            Intent intent = null;
            // Open the Facebook app profile if it is installed, otherwise the web page
            try {
                // Detection rests on getPackageInfo throwing when the package is absent, and any
                // exception here takes the web route. Either way exactly one intent is started.
                getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                intent = new Intent(Intent.ACTION_VIEW,Uri.parse("fb://profile/" + artist.getFacebookUsername()));
            } catch (Exception e) {
                intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/" + artist.getFacebookUsername()));
            }
            startActivity(intent);
        } else if(id == R.id.artist_menu) {
                // Shows or hides the share button together with the icon row, the row only when
                // some handle exists. isMenuOpen remembers which state is current.
                if(!isMenuOpen){
                    share.setVisibility(View.VISIBLE);
                    if(showIcons){
                        iconsContainer.setVisibility(View.VISIBLE);
                    }
                    isMenuOpen = true;
                } else {
                    share.setVisibility(View.GONE);
                    if(showIcons){
                        iconsContainer.setVisibility(View.GONE);
                    }
                    isMenuOpen = false;
                }
        } else if(id == R.id.following_no || id == R.id.follower_no) {
            // Both the followers and following counts open the same list screen, passing the
            // artist id under the key artist_id.
            Intent intent = new Intent(getContext(), FollowersListActivity.class);
            intent.putExtra("artist_id", artist.getId());
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_artist_details, container, false);

        artistName = view.findViewById(R.id.artist_details_name);
        artistBio = view.findViewById(R.id.artist_details_bio);
        artistAvatar = view.findViewById(R.id.artist_details_image);
        backBtn = view.findViewById(R.id.menuBackBtn);
        banner = view.findViewById(R.id.artist_details_banner);
        artistFollowBtn = view.findViewById(R.id.artist_follow);
        seeMore = view.findViewById(R.id.see_more);
        menu = view.findViewById(R.id.artist_menu);
        share = view.findViewById(R.id.artist_share);
        followers = view.findViewById(R.id.follower_no);
        following = view.findViewById(R.id.following_no);

        iconsContainer = view.findViewById(R.id.icons_container);
        snapChat = view.findViewById(R.id.snap_chat);
        insta = view.findViewById(R.id.insta);
        tiktok = view.findViewById(R.id.tiktok);
        twitter = view.findViewById(R.id.twitter);
        www = view.findViewById(R.id.www);
        fb = view.findViewById(R.id.fb);


        recyclerView = view.findViewById(R.id.artist_details_playlist);
        // Declares that item changes never alter the RecyclerView's own size, so it can skip
        // re-measuring itself when the adapter changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scoped to the activity, so the loaded collection outlives this fragment's view.
        collectionModel = new ViewModelProvider(requireActivity()).get(CollectionsViewModel.class);

        // The selected artist arrives through a MainActivity-scoped view model. Observing on the
        // view lifecycle delivers the latest value again when the view is recreated and stops
        // delivery after onDestroyView.
        DataTransferViewModel dataTransferViewModel = new ViewModelProvider((MainActivity) view.getContext()).get(DataTransferViewModel.class);
        dataTransferViewModel.getSelectedArtist().observe(getViewLifecycleOwner(),new Observer<Artist>() {
            @Override
            public void onChanged(Artist artist) {
                // Stored for onClick, which reads the artist's id and handles from this field.
                ArtistDetailsFragment.this.artist = artist;
                setupContent(artist);

            }
        });

        return view;
    }

}
