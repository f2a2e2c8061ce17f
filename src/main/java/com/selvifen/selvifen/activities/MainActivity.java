/*
 * Hosts the app's four top-level screens in one container. Tapping a bottom navigation button
 * swaps the fragment in R.id.mainFrameLayout and recolors the old and new buttons to show which
 * tab is selected. At startup it can open on the collections tab if that choice is stored, sets up
 * a Cast state listener that is attached only while the activity is resumed, and caches
 * subscription pricing in shared preferences. It also handles follow and unfollow requests from
 * the home playlist adapter, sends them through a shared view model and pushes the results back
 * into the home fragment. Results from a QR scan and a video picker come back through
 * onActivityResult and go to the display settings screen or the collection artworks fragment.
 */
package com.selvifen.selvifen.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.adapters.HomePlaylistListAdapter;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.common.RealPathUtil;
import com.selvifen.selvifen.fragments.ArtistsFragment;
import com.selvifen.selvifen.fragments.CollectionArtworksFragment;
import com.selvifen.selvifen.fragments.CollectionsFragment;
import com.selvifen.selvifen.fragments.DisplaysFragment;
import com.selvifen.selvifen.fragments.HomeFragment;
import com.selvifen.selvifen.model.v2.Collection;
import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.Pricing.Pricing;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.CollectionOperationsViewModel;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, HomePlaylistListAdapter.FollowUnFollowCollectionListner {
    private CollectionOperationsViewModel viewModel;
    private FragmentManager fragmentManager;
    private ImageButton bottomNavigationHome, bottomNavigationCollections, bottomNavigationArtists, bottomNavigationDisplays;
    /**
     * Checked together with the tab index in onClick: while this is false, tapping the tab that is
     * already selected does nothing; while it is true, the same tab is rebuilt.
     */
    private boolean replaceDiscoverRequestFromFragment = false;
    /**
     * Index of the selected tab: 0 is home, 1 collections, 2 artists, 3 displays. It starts at 0
     * to match the home fragment that onCreate shows by default.
     */
    private int lastNavigationItemClickedIndex = 0;
    private CastContext mCastContext;
    private CastStateListener mCastStateListener;
    /**
     * Read once in onCreate from the session manager and left null when the Cast API is
     * unavailable; nothing in this class refreshes it afterwards.
     */
    public CastSession mCastSession;
    /**
     * Set only when onCreateOptionsMenu runs; until then showIntroductoryOverlay shows nothing.
     */
    private MenuItem mediaRouteMenuItem;
    private IntroductoryOverlay mIntroductoryOverlay;

    /**
     * Must run before any code touches the four button fields, since onCreate and onClick use them
     * directly; all four buttons share this activity as their click listener.
     */
    private void setBottomNavigation() {
        //bottom navigation buttons
        bottomNavigationHome = findViewById(R.id.bottom_navigation_home);
        bottomNavigationCollections = findViewById(R.id.bottom_navigation_collections);
        bottomNavigationArtists = findViewById(R.id.bottom_navigation_artists);
        bottomNavigationDisplays = findViewById(R.id.bottom_navigation_displays);
        //bottom navigation click events
        bottomNavigationHome.setOnClickListener(this);
        bottomNavigationCollections.setOnClickListener(this);
        bottomNavigationArtists.setOnClickListener(this);
        bottomNavigationDisplays.setOnClickListener(this);
    }

    /**
     * Fetches pricing with the stored auth token and saves it as JSON under the PRICING key.
     * Retrofit gives a null body for non-success responses, so only a successful reply replaces
     * the stored value, and a network failure leaves whatever was saved before.
     */
    private void getSubscriptionPricing(){
        Oauth auth = Oauth.getOauth(this);
        String token = auth.getAuthenticationToken();

        BDApiClient.getClient().getSubscriptionPricing(token).enqueue(new Callback<Pricing>() {
            @Override
            public void onResponse(Call<Pricing> call, Response<Pricing> response) {
                if (response.body() != null) {
                    AppSharedRef prefs = AppSharedRef.getInstance(MainActivity.this);
                    prefs.set("PRICING", new Gson().toJson(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Pricing> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Called before the start-tab highlight below, because that code uses the button fields
        // this call assigns.
        setBottomNavigation();

        viewModel = new ViewModelProvider(this).get(CollectionOperationsViewModel.class);
        //initialize fragment manager
        fragmentManager = getSupportFragmentManager();

        // When OPEN_APP_IN_COLLECTION is set, the collections tab is shown first and the index is
        // set to 1. onClick then treats collections as the current tab and resets that button, not
        // the home button, when another tab is chosen.
        if (AppSharedRef.getInstance(this).getBoolean("OPEN_APP_IN_COLLECTION", false)){
            fragmentManager.beginTransaction().replace(R.id.mainFrameLayout, new CollectionsFragment()).commit();
            lastNavigationItemClickedIndex = 1;
            bottomNavigationCollections.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
            bottomNavigationCollections.setBackground(AppCompatResources.getDrawable(MainActivity.this, R.drawable.bottom_menu_selected_bg));
        }else {

            //start stack with HomeFragment
            fragmentManager.beginTransaction().replace(R.id.mainFrameLayout, new HomeFragment()).commit();
            //change the color of home button to indicate that home is currently selected
            bottomNavigationHome.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
            //Set background of Home button to indicate that it is selected
            bottomNavigationHome.setBackground(AppCompatResources.getDrawable(MainActivity.this, R.drawable.bottom_menu_selected_bg));
        }

        // Cast session
        mCastStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int state) {
                // Any state other than no devices available means a Cast route can be picked, so
                // the overlay pointing at the Cast button is offered.
                if (state != CastState.NO_DEVICES_AVAILABLE) {
                    showIntroductoryOverlay();
                }
            }
        };

        // isCastApiAvailable also assigns mCastContext, which the next line needs; the current
        // session is read from it only once, here.
        if (isCastApiAvailable()){
            mCastSession = mCastContext.getSessionManager().getCurrentCastSession();

        }

        getSubscriptionPricing();
    }

    /**
     * Reports whether Google Play Services is ready and, as a side effect, stores the shared
     * CastContext in mCastContext. If getSharedInstance throws, false is returned and the field
     * keeps its earlier value. If it succeeds but Play Services is not ready, the field is still
     * set while false is returned, which is why onResume and onPause test the field rather than
     * this result.
     */
    private Boolean isCastApiAvailable(){
        // check for Google Play Services
        Boolean isAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;

        try {
            mCastContext = CastContext.getSharedInstance(this);
            return  isAvailable;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes any overlay still on screen before making a new one, and builds one only when the
     * Cast menu item exists and is visible. The build is posted to a Handler so it runs after the
     * current message finishes rather than inside the state callback; setSingleTime has the Cast
     * library show it at most once.
     */
    private void showIntroductoryOverlay() {
        if (mIntroductoryOverlay != null) {
            mIntroductoryOverlay.remove();
        }
        if ((mediaRouteMenuItem != null) && mediaRouteMenuItem.isVisible()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mIntroductoryOverlay = new IntroductoryOverlay.Builder(
                            MainActivity.this, mediaRouteMenuItem)
                            .setTitleText("Cast art to device.")
                            .setOverlayColor(R.color.blue)
                            .setSingleTime()
                            .setOnOverlayDismissedListener(
                                    new IntroductoryOverlay.OnOverlayDismissedListener() {
                                        @Override
                                        public void onOverlayDismissed() {
                                            // Cleared on dismissal so the next call does not try
                                            // to remove an overlay that is already gone.
                                            mIntroductoryOverlay = null;
                                        }
                                    })
                            .build();
                    mIntroductoryOverlay.show();
                }
            });
        }
    }

    /**
     * Maps the tapped button to a fragment class, highlights that button and compares its index
     * with the last one. Example: with home (0) selected, tapping artists gives index 2. That
     * creates an ArtistsFragment, resets the home button to the unselected tint and the primary_2
     * background, replaces the container content and stores 2. Tapping artists again then returns
     * early and nothing is rebuilt.
     */
    @Override
    public void onClick(View view) {

        int currentRequestedNavigationTabItemIndex = 0;
        Class fragmentClass;
        Fragment fragment = null;
        switch (view.getId()) {
            case R.id.bottom_navigation_home:
            // The default case shares the home branch, so an unexpected view id opens home and
            // fragmentClass is always assigned.
            default:
                fragmentClass = HomeFragment.class;
                bottomNavigationHome.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                bottomNavigationHome.setBackground(AppCompatResources.getDrawable(MainActivity.this, R.drawable.bottom_menu_selected_bg));
                currentRequestedNavigationTabItemIndex = 0;
                break;
            case R.id.bottom_navigation_collections:
                fragmentClass = CollectionsFragment.class;
                bottomNavigationCollections.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                bottomNavigationCollections.setBackground(AppCompatResources.getDrawable(MainActivity.this, R.drawable.bottom_menu_selected_bg));
                currentRequestedNavigationTabItemIndex = 1;
                break;
            case R.id.bottom_navigation_artists:
                fragmentClass = ArtistsFragment.class;
                bottomNavigationArtists.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                bottomNavigationArtists.setBackground(AppCompatResources.getDrawable(MainActivity.this, R.drawable.bottom_menu_selected_bg));
                currentRequestedNavigationTabItemIndex = 2;
                break;
            case R.id.bottom_navigation_displays:
                fragmentClass = DisplaysFragment.class;
                bottomNavigationDisplays.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                bottomNavigationDisplays.setBackground(AppCompatResources.getDrawable(MainActivity.this, R.drawable.bottom_menu_selected_bg));
                currentRequestedNavigationTabItemIndex = 3;
                break;
        }
        if (currentRequestedNavigationTabItemIndex == lastNavigationItemClickedIndex && !replaceDiscoverRequestFromFragment) {
            replaceDiscoverRequestFromFragment = false; // reset flag, the current tab was clicked again
            return;
        }
        try {
            // newInstance needs a public no-argument constructor on each fragment class; any
            // exception is only printed.
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the previously selected button is reset, using a plain background color in place of
        // the selected drawable; the requested button was already highlighted in the switch above.
        if (lastNavigationItemClickedIndex != -1 && lastNavigationItemClickedIndex != currentRequestedNavigationTabItemIndex) {
            switch (lastNavigationItemClickedIndex) {
                case 0:
                default:
                    bottomNavigationHome.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.unselected_bottom_menu_item), PorterDuff.Mode.SRC_IN);
                    bottomNavigationHome.setBackgroundColor(
                            getResources().getColor(R.color.primary_2));
                    break;
                case 1:
                    bottomNavigationCollections.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.unselected_bottom_menu_item), PorterDuff.Mode.SRC_IN);
                    bottomNavigationCollections.setBackgroundColor(
                            getResources().getColor(R.color.primary_2));
                    break;
                case 2:
                    bottomNavigationArtists.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.unselected_bottom_menu_item), PorterDuff.Mode.SRC_IN);
                    bottomNavigationArtists.setBackgroundColor(
                            getResources().getColor(R.color.primary_2));
                    break;
                case 3:
                    bottomNavigationDisplays.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.unselected_bottom_menu_item), PorterDuff.Mode.SRC_IN);
                    bottomNavigationDisplays.setBackgroundColor(
                            getResources().getColor(R.color.primary_2));
                    break;
            }
        }
        fragmentManager = getSupportFragmentManager();
        // replace removes the previous fragment from the container without adding to the back
        // stack, so Back does not step between tabs.
        fragmentManager.beginTransaction().replace(R.id.mainFrameLayout, fragment).commit();
        lastNavigationItemClickedIndex = currentRequestedNavigationTabItemIndex;
    }

    /**
     * Sends the follow request through the view model and observes its result, where a non-null
     * body counts as success. If HomeFragment is what the container holds at that moment, it is
     * told the collection is now followed; the instanceof check keeps the cast from failing when
     * another tab is showing.
     */
    @Override
    public void followCollection(Collection collection, FollowCollectionBody body) {
        Log.i("Selvifen", "follow Collection");
        viewModel.initFollow(getApplicationContext(), collection.getId(), body);
        viewModel.followCollection().observe(this, responseBody -> {
            if (responseBody != null){
                Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();

                //If Home Fragment is showing, update it
                if (getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
                    fragment.update(collection, "followed");
                }
            }else{
                Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Works like followCollection, but passes listId along with the collection id and sends the
     * unFollowed tag to HomeFragment on success.
     */
    @Override
    public void unFollowCollection(Collection collection, String listId) {
        Log.i("Selvifen", "unFollow Collection");
        viewModel.initUnFollow(getApplicationContext(), collection.getId(), listId);
        viewModel.unFollowCollection().observe(this, responseBody -> {
            if (responseBody != null){
                Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();

                //If Home Fragment is showing, update it
                if (getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout) instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
                    fragment.update(collection, "unFollowed");
                }

            }else{
                Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Request code 2 must report CommonStatusCodes.SUCCESS and carry a scanned value in the
     * Barcode extra; that value is passed on to DisplaySettings as UID. A picked video is resolved
     * to a file path, size, name and extension and handed to the fragment in the container. Any
     * other request goes to the superclass, which passes results on to fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2){
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    String uid = data.getStringExtra("Barcode");
                    Log.i("Selvifen", "QRCode Value: " + uid);

                    Intent intent = new Intent(this, DisplaySettings.class);
                    intent.putExtra("UID", uid);
                    startActivity(intent);
                } else {
                    Log.i("Selvifen", "No QRCode captured");
                    Toast.makeText(this, "No QR Code detected", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.i("Selvifen", "ERROR Reading QRCode: " + CommonStatusCodes.getStatusCodeString(resultCode));
            }
        } else if (requestCode == CollectionArtworksFragment.SELECT_VIDEO_REQUEST && resultCode == RESULT_OK){
            if (data.getData()!=null){
                Uri fileUri = data.getData();

                String path =
                        RealPathUtil.getRealPath(this, fileUri);

                File file = new File(path);

                // file.length() is a long and the size goes on as an int, so a file larger than
                // 2147483647 bytes is refused.
                long fileLength = file.length();
                if (fileLength > Integer.MAX_VALUE) {
                    Toast.makeText(this,"Failed to select video",Toast.LENGTH_LONG).show();
                    return;
                }
                int fileSize = (int) fileLength;

                // Example: a path ending in clip.mp4 gives fileName clip.mp4 and ext mp4.
                String fileName = file.getName();
                String ext = MimeTypeMap.getFileExtensionFromUrl(file.toString());

                Toast.makeText(this,path+"===="+fileSize+"----"+file.getName()+"----"+ext,Toast.LENGTH_LONG).show();
                // The cast assumes the fragment that launched the picker is still the one shown in
                // the container.
                CollectionArtworksFragment collectionArtworksFragment = (CollectionArtworksFragment) getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout);
                collectionArtworksFragment.gotArtworkPath(path, fileSize, fileName, ext);
            }else {
                Toast.makeText(this,"Failed to select video",Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Inflates the cast menu and lets the Cast library set up the media route button; the returned
     * item is kept for the introductory overlay.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cast, menu);
        mediaRouteMenuItem = CastButtonFactory
                .setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adding the listener here pairs with removing it in onPause, so the listener fires only
        // while the activity is in the foreground.
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
        }
    }

    @Override
    protected void onPause() {
        // cast context is missing when the Cast API could not be initialized
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
        }
        super.onPause();
    }
}
