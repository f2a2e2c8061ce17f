/*
 * Shows one artwork, passed in as JSON in the launching intent. The screen is a full-screen
 * preview that plays the artwork's video in a WebView over a thumbnail, with a bottom sheet of
 * details and share, favourite, add-to-collection and device actions. The artwork can be played on
 * other screens in two ways: a Cast message sent over the current Cast session when the
 * connected-device bar is tapped, or a REST play request for the devices chosen in the embedded
 * DisplaysFragment. Cast session and state listeners are added in onResume and removed in onPause,
 * and they keep the device bar and options menu current. The user's collections arrive through a
 * ViewModel observer and fill the popup used to add the artwork to one of them.
 */
package com.selvifen.selvifen.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.selvifen.selvifen.ArtworkHandler;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.common.Utils;
import com.selvifen.selvifen.databinding.ActivityArtworkBinding;
import com.selvifen.selvifen.fragments.DisplaysFragment;
import com.selvifen.selvifen.model.ChromeCastAuth;
import com.selvifen.selvifen.model.ChromeCastData;
import com.selvifen.selvifen.model.ChromeCastMessage;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.ArtworkIdBody;
import com.selvifen.selvifen.model.v2.Collections.Artwork;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.Collections.ArtworkMedia;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.PlayRequest;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.ArtworkOperationsViewModel;
import com.selvifen.selvifen.viewModels.CollectionsViewModel;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the play and close buttons, the connected-device bar and the
 * details sheet's action buttons, and onClick routes each click by view id.
 */
public class ArtworkActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Parsed from the "artwork" intent extra. It stays null when the intent has no extras;
     * loadArtwork is then skipped and the details sheet is left without artwork data.
     */
    private Artwork artwork;
    private Button play, close;
    /**
     * Filled in two steps: openDeviceList sets the artwork and playlist ids, and playArtwork adds
     * the selected device ids just before sending.
     */
    private PlayRequest playRequest;
    private WebView videoView;
    private RelativeLayout castDeviceContainer, listContainer;
    private TextView castDeviceName;
    private IntroductoryOverlay mIntroductoryOverlay;
    /**
     * Seeded from the session manager in onCreate and replaced whenever a session starts or
     * resumes; onApplicationDisconnected only hides the device bar and leaves this reference as it
     * is.
     */
    public CastSession mCastSession;
    private CastStateListener mCastStateListener;
    private CastContext mCastContext;
    private AppSharedRef appSharedRef;
    /**
     * Null until onCreateOptionsMenu has run, and showIntroductoryOverlay does nothing while it is
     * null.
     */
    private MenuItem mediaRouteMenuItem;
    private SessionManagerListener<CastSession> mSessionManagerListener;
    /**
     * Starts empty and is replaced by a fresh copy each time the collections LiveData emits a
     * non-null value.
     */
    private ArrayList<Collection> collectionList = new ArrayList<>();
    private CollectionsViewModel collectionModel;
    /**
     * Rebuilt on every showDetails call, so onClick dismisses whichever sheet was built last.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ActivityArtworkBinding binding;
    /**
     * Anchor for the collections popup. It is assigned in showDetails, so the sheet must have been
     * built before showCollections runs.
     */
    private ImageButton add;

    /**
     * Builds the screen in a set order: views and listeners, then the Cast wiring, the collections
     * request and the embedded device list, and last the artwork content and details sheet, which
     * both read the artwork parsed here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityArtworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSharedRef = AppSharedRef.getInstance(ArtworkActivity.this);
        // Hides the status bar so the preview fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (getIntent().getExtras() != null) {
            // The extra holds the artwork as a JSON string, and Gson maps it onto Artwork.
            artwork = new Gson().fromJson(getIntent().getExtras().getString("artwork"), Artwork.class);
        }

        videoView = binding.videoView;
        listContainer = binding.devicesListContainer2;
        play = binding.playArtworkOnDevice;
        close = binding.closeList;
        // Both buttons belong to the device list overlay: close hides it, and play sends the REST
        // play request.
        play.setOnClickListener(this);
        close.setOnClickListener(this);

        // Setup listener for cast session.
        setupCastListener();

        // Setup cast state listener
        mCastStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int newState) {
                // Any state except no devices available, such as devices found or connected, tries
                // to show the cast hint.
                if (newState != CastState.NO_DEVICES_AVAILABLE) {
                    showIntroductoryOverlay();
                }
            }
        };

        // Set up the media route button from the layout
        MediaRouteButton mediaRouteButton = findViewById(R.id.media_route_button);
        // Binds the layout's cast button to the Cast framework so it opens the device chooser.
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);

        mCastContext = CastContext.getSharedInstance(this.getApplicationContext());
        // Picks up a session that was already running when the screen opened, so onResume can show
        // the device bar without waiting for a callback.
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();

        castDeviceContainer = binding.castDeviceContainer;
        castDeviceName = binding.castDeviceName;
        // Tapping the connected-device bar sends the play message to the Cast receiver.
        castDeviceContainer.setOnClickListener(this);

        playRequest = new PlayRequest();

        // Tapping the loading area reopens the details sheet.
        binding.spinnerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetails();
            }
        });

        collectionModel = new ViewModelProvider(this).get(CollectionsViewModel.class);
        // Starts loading the user's collections; the observer below keeps collectionList in step
        // with the result.
        collectionModel.userCollectionsInit(this, false);
        collectionModel.getUserCollections().observe(this, collections -> {
            // The list is replaced on every emission, and showCollections builds its popup from
            // the latest copy; until one arrives, or when the request failed, it offers none.
            if (collections != null) {
                collectionList = new ArrayList<>(collections.getCollections());
            }
        });

        Bundle bundle = new Bundle();
        // The fragment receives Utils.fromArtworkFragment set to true before it is attached.
        bundle.putBoolean(Utils.fromArtworkFragment, true);
        Fragment fragment = new DisplaysFragment();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // of the change being lost if the activity is later restored from that state.
        getSupportFragmentManager().beginTransaction().replace(R.id.devices_list2, fragment, null).commitAllowingStateLoss();


        // Load Artwork
        if (artwork != null) {
            loadArtwork();
        }

        //Show Details
        showDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.cast, menu);
        // Keeps the menu's cast item so the hint can anchor to it. Each invalidateOptionsMenu call
        // in the session callbacks leads back here and refreshes the reference.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return true;
    }

    @Override
    public void onPause() {
        // Paired with the two listeners added in onResume, so the hint is not triggered while the
        // screen is in the background and a finished screen is not kept by the cast context.
        mCastContext.removeCastStateListener(mCastStateListener);
        mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        super.onPause();
    }


    /**
     * Builds the session listener once in onCreate; it only acts while registered, between
     * onResume and onPause. The started and resumed callbacks show the device bar with the device
     * name. The ended and both failure callbacks hide it. The in-between states are only logged.
     */
    private void setupCastListener() {
        mSessionManagerListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionEnded(CastSession session, int error) {
                Log.i("ArtCast", "onSessionEnded");
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                Log.i("ArtCast", "onSessionResumed");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                Log.i("ArtCast", "onSessionResumeFailed");
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                Log.i("ArtCast", "onSessionStarted");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                Log.i("ArtCast", "onSessionStartFailed");
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarting(CastSession session) {
                Log.i("ArtCast", "onSessionStarting");
            }

            @Override
            public void onSessionEnding(CastSession session) {
                Log.i("ArtCast", "onSessionEnding");
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                Log.i("ArtCast", "onSessionResuming");
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
                Log.i("ArtCast", "onSessionSuspended");
            }

            private void onApplicationConnected(CastSession castSession) {
                Log.i("ArtCast", "onApplicationConnected castSession" + castSession.getCastDevice().getDeviceId());
                // Keeps the new session so loadRemoteMedia sends to the device that just
                // connected.
                mCastSession = castSession;
                //Show the connected cast device
                castDeviceContainer.setVisibility(View.VISIBLE);
                castDeviceName.setText(mCastSession.getCastDevice().getFriendlyName());
                // Rebuilds the options menu so the cast item matches the new session state.
                invalidateOptionsMenu();
            }

            private void onApplicationDisconnected() {

                Log.i("ArtCast", "onApplicationDisconnected called");
                castDeviceContainer.setVisibility(View.GONE);
                invalidateOptionsMenu();
            }
        };
    }

    /**
     * Sends a "play" command for this artwork and its collection to the Cast receiver. It returns
     * early, with a log line, when there is no session or the session has no media client. The
     * intent must carry extras, because collection_id is read before those checks.
     */
    public void loadRemoteMedia() {
        String playlistId = getIntent().getExtras().getString("collection_id");
        String artworkId = artwork.getId();

        if (mCastSession == null) {
            Log.i("ArtCast", "MainActivity>loadRemoteMedia>mCastSession is null");
            return;
        }
        RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Log.i("ArtCast", "MainActivity>loadRemoteMedia>remoteMediaClient is null");
            return;
        }
        final ChromeCastMessage chromeCastMessage = new ChromeCastMessage();
        chromeCastMessage.setCommand("play");

        final ChromeCastData chromeCastData = new ChromeCastData();
        chromeCastData.setArtworkId(artworkId);
        chromeCastData.setPlaylistId(playlistId);
        chromeCastData.setApiUrl("https://api.gallery.example");
        // The interval is stored per cast device under its device id and defaults to "120000" when
        // unset; the stored string must parse as a long.
        chromeCastData.setInterval(Long.valueOf(appSharedRef.getString(mCastSession.getCastDevice().getDeviceId(), "120000")));

        final ChromeCastAuth chromeCastAuth = new ChromeCastAuth();
        // The receiver gets the OAuth access token as a Bearer token, plus the user id from the
        // cached account.
        chromeCastAuth.setToken(Oauth.getOauth(this).getAccessToken());
        chromeCastAuth.setTokenType("Bearer");
        String userInfo = AppSharedRef.getInstance(ArtworkActivity.this).getString("UserInfo");
        // The account is cached as JSON under "UserInfo". It must be present and hold a user for
        // getUser().getId() to succeed.
        Account accountObj = new Gson().fromJson(userInfo, Account.class);

        chromeCastAuth.setUserId(accountObj.getUser().getId());
        chromeCastData.setAuth(chromeCastAuth);
        chromeCastMessage.setData(chromeCastData);
        try {
            sendCastMessage(chromeCastMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendCastMessage(ChromeCastMessage chromeCastMessage) throws JSONException {
        final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonMessage = gson.toJson(chromeCastMessage);
        mCastSession.sendMessage("urn:x-cast:com.selvifen.canvas.chromecast", jsonMessage);
        // The message carries the access token, so it is not logged
        Log.i("ArtCast", "MainActivity > sendCastMessage message sent");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Adds the two listeners that onPause removes.
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }

        if (mCastContext != null) {
            // Shows the device bar from the stored session straight away, without waiting for a
            // listener callback.
            if (mCastSession != null) {
                if (mCastSession.getCastDevice() != null) {
                    Log.i("ArtCast", "DevicesActivity>OnResume mCastContext and mCastSession is not null");
                    castDeviceContainer.setVisibility(View.VISIBLE);
                    castDeviceName.setText(mCastSession.getCastDevice().getFriendlyName());
                }
            }

        }
    }

    /**
     * Starts the spinner GIF and the portrait thumbnail. Only when the media has a high-quality
     * full mp4 URL does it load the bundled HTML player page, passing that URL as its vid query
     * parameter. The WebView settings are applied before loadUrl so they hold for that page.
     */
    private void loadArtwork() {
        Glide.with(this).asGif().load(R.drawable.selvifen_spinner_transparent).into(binding.spinner);
        Glide.with(this).load(Uri.parse(artwork.getMedia().getImage().getMedium().getPortrait())).into(binding.thumbnail);
        videoView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        videoView.getSettings().setDomStorageEnabled(true);
        videoView.setWebChromeClient(new WebChromeClient());
        videoView.getSettings().setJavaScriptEnabled(true);
        ArtworkMedia media = artwork.getMedia();
        if (media != null) {
            // Any null along this chain skips the video, leaving the thumbnail and spinner in
            // place.
            if (media.getVideo() != null && media.getVideo().getFull() != null && media.getVideo().getFull().getHigh() != null && media.getVideo().getFull().getHigh().getMp4() != null) {
                String url = "file:///android_asset/www/landscapePlayer.html?vid=" + artwork.getMedia().getVideo().getFull().getHigh().getMp4();
                // The handler gets the thumbnail and spinner container and is exposed to the
                // page's JavaScript under the name "artworkHandler".
                ArtworkHandler handler = new ArtworkHandler(binding.thumbnail, binding.spinnerContainer);
                videoView.addJavascriptInterface(handler, "artworkHandler");
                videoView.loadUrl(url);
            }
        }
    }

    /**
     * Sets the artwork and collection ids on the request and shows the device list overlay;
     * playArtwork adds the device ids later.
     */
    public void openDeviceList() {
        playRequest.setArtworkId(artwork.getId());
        playRequest.setPlaylistId(getIntent().getExtras().getString("collection_id"));
        listContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Removes any hint still on screen. Then, if the cast menu item exists and is visible, it
     * posts the building of a new hint to the current thread's looper so it runs after the current
     * message. setSingleTime lets the framework show the hint only once, and dismissing it clears
     * the reference.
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
                            ArtworkActivity.this, mediaRouteMenuItem)
                            .setTitleText("Cast art to device.")
                            .setOverlayColor(R.color.blue)
                            .setSingleTime()
                            .setOnOverlayDismissedListener(
                                    new IntroductoryOverlay.OnOverlayDismissedListener() {
                                        @Override
                                        public void onOverlayDismissed() {
                                            mIntroductoryOverlay = null;
                                        }
                                    })
                            .build();
                    mIntroductoryOverlay.show();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.share_artwork) {
            shareArtwork();
        } else if (view.getId() == R.id.add_to_collection) {
            showCollections();
        } else if (view.getId() == R.id.add_to_fav) {
            addToFavourites((ImageButton) view);
        } else if (view.getId() == R.id.open_devices) {
            // Closes the sheet first so the device list overlay is not covered.
            bottomSheetDialog.dismiss();
            openDeviceList();
        } else if (view.getId() == R.id.close_list) {
            listContainer.setVisibility(View.GONE);
        } else if (view.getId() == R.id.play_artwork_on_device) {
            playArtwork();
        } else if (view.getId() == R.id.castDeviceContainer) {
            loadRemoteMedia();
        }
    }

    /**
     * Reads the selected device ids, stored as one comma-separated string; for example "a1,b2"
     * becomes ["a1", "b2"]. It adds them to the request prepared by openDeviceList and posts it
     * with the authentication token and user id. Any HTTP response, whatever its status code,
     * hides the list, while a network failure is only logged.
     */
    private void playArtwork() {
        String ids = appSharedRef.getString(Utils.selectedDeviceList);
        List<String> deviceIds = new ArrayList<>(Arrays.asList(ids.split(",")));
        playRequest.setDeviceIds(deviceIds);
        String userInfo = appSharedRef.getString("UserInfo");
        Account accountObj = new Gson().fromJson(userInfo, Account.class);
        String authenticationToken = Oauth.getOauth(ArtworkActivity.this).getAuthenticationToken();
        BDApiClient.getClient().playContentOnDevices("application/json", authenticationToken, accountObj.getUser().getId(), playRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.i("ArtCast", "playContentOnDevice Response Code:" + response);
                listContainer.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.i("ArtCast", "Failure");
            }
        });
    }

    /**
     * Sends the favourite request through the activity-scoped ArtworkOperationsViewModel and
     * observes the result. Data present means success: a toast appears, the button icon changes
     * and the collections are reloaded. Data absent shows the server's message, and a null
     * response shows a generic failure toast.
     */
    private void addToFavourites(ImageButton button) {
        ArtworkOperationsViewModel model = new ViewModelProvider(this).get(ArtworkOperationsViewModel.class);
        model.initAddToFavourite(this, new ArtworkIdBody(artwork.getId()));
        model.addToFavourite().observe(this, apiResponse -> {
            if (apiResponse != null) {
                if (apiResponse.data != null) {
                    Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
                    button.setImageResource(R.drawable.ic_followed);
                    CollectionsViewModel viewModel = new ViewModelProvider(this).get(CollectionsViewModel.class);
                    viewModel.userCollectionsInit(this, true);
                } else {
                    Toast.makeText(this, apiResponse.message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same pattern to add the artwork to the collection with the given id; only a
     * toast reports the outcome.
     */
    private void addToCollection(String id) {
        ArtworkOperationsViewModel model = new ViewModelProvider(this).get(ArtworkOperationsViewModel.class);
        model.initAddArtworkToCollection(this, id, new ArtworkIdBody(artwork.getId()));

        model.addArtworkToCollection().observe(this, apiResponse -> {
            if (apiResponse != null) {
                if (apiResponse.data != null) {
                    Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, apiResponse.message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends a plain-text link built from the artwork id to whichever app handles ACTION_SEND.
     */
    private void shareArtwork() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://gallery.example/artwork/" + artwork.getId());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Inflates and shows a new details sheet on each call, fills it from the artwork and wires its
     * buttons to this activity.
     */
    private void showDetails() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View sheet = LayoutInflater.from(this).inflate(R.layout.artwork_details, findViewById(R.id.artist_details_layout));
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet.findViewById(R.id.bottom_sheet));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any state change forces the sheet back to expanded, so it cannot stay collapsed
                // or hidden after a drag.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Starts collapsed; the callback above expands it on the next state change.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        TextView artworkName = sheet.findViewById(R.id.artwork_name_in_detail);
        TextView artistName = sheet.findViewById(R.id.artist_name_in_details);
        TextView price = sheet.findViewById(R.id.price);
        TextView aboutArtist = sheet.findViewById(R.id.about_artist);
        TextView artworkDesc = sheet.findViewById(R.id.artwork_desc);
        SimpleDraweeView profilePic = sheet.findViewById(R.id.artist_profile_pic_in_detail);

        Button qrCode = sheet.findViewById(R.id.view_qr_code);
        CardView slider = sheet.findViewById(R.id.info_to_swipe);

        // On the first opening only, the flag is cleared at once and the swipe hint appears at
        // full opacity after 2.5 s. It then slides down 100 px and fades out over 900 ms before
        // being hidden. On later openings it is hidden straight away.
        boolean isFirstTime = appSharedRef.getBoolean("first_time_artwork_scree_open", true);
        if (isFirstTime) {
            appSharedRef.set("first_time_artwork_scree_open", false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slider.setVisibility(View.VISIBLE);
                    slider.setAlpha(1f);
                    slider.animate()
                            .translationY(100)
                            .alpha(0f)
                            .setDuration(900)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    super.onAnimationEnd(animator);
                                    slider.setVisibility(View.GONE);
                                }
                            });
                }
            }, 2500);
        } else {
            slider.setVisibility(View.GONE);
        }


        ImageButton follow = sheet.findViewById(R.id.add_to_fav);
        add = sheet.findViewById(R.id.add_to_collection);
        ImageButton buy = sheet.findViewById(R.id.purchase);
        ImageButton openDevices = sheet.findViewById(R.id.open_devices);
        ImageButton share = sheet.findViewById(R.id.share_artwork);


        follow.setOnClickListener(this);
        add.setOnClickListener(this);
        buy.setOnClickListener(this);
        openDevices.setOnClickListener(this);
        share.setOnClickListener(this);

        if (artwork != null) {
            artworkName.setText(artwork.getName());
            artistName.setText(artwork.getArtist().getDisplayName());

            // A first product gives "$" plus its price. Otherwise the first two characters of the
            // token price are parsed and divided by 10, so "1500000" gives "15", then 1.5, shown
            // as "1.5 ETH". A token price of two characters or fewer, or no price source at all,
            // hides the field.
            if (artwork.getProducts() != null && artwork.getProducts().size() > 0) {
                price.setText("$" + artwork.getProducts().get(0).getPrice());
            } else if (artwork.getTokenMetadata() != null) {
                if (artwork.getTokenMetadata() != null && artwork.getTokenMetadata().getPrice().length() > 2) {
                    price.setText(Float.parseFloat(artwork.getTokenMetadata().getPrice().substring(0, 2)) / 10 + " ETH");
                } else {
                    price.setVisibility(View.GONE);
                }
            } else {
                price.setVisibility(View.GONE);
            }

            // The QR button is shown and wired only when the artwork has a trackable URL.
            if (artwork.getQrTrackableUrl() != null) {
                qrCode.setVisibility(View.VISIBLE);
                qrCode.setOnClickListener(this);
            } else {
                qrCode.setVisibility(View.GONE);
            }
            aboutArtist.setText(artwork.getArtist().getBio());
            artworkDesc.setText(artwork.getDescription());
            // The SimpleDraweeView loads the avatar from this URI by itself.
            profilePic.setImageURI(Uri.parse(artwork.getArtist().getMedia().getImages().getAvatar()));
        }


        bottomSheetDialog.setContentView(sheet);
        bottomSheetDialog.show();
    }

    /**
     * Builds a popup anchored on the sheet's add button, with one item per collection name taken
     * from the latest list. A click finds the collection whose name matches the item title, so
     * when two collections share a name, findAny may return either of them.
     */
    private void showCollections() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.popupStyle);
        PopupMenu popup = new PopupMenu(ctw, add);
        Iterator<Collection> iter = collectionList.iterator();
        while (iter.hasNext()) {
            Collection item = iter.next();
            popup.getMenu().add(item.getName());
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Collection selected = collectionList.stream().filter(col -> item.getTitle().equals(col.getName()))
                        .findAny()
                        .orElse(null);
                addToCollection(selected.getId());
                return true;
            }
        });
        popup.show();
    }
}
