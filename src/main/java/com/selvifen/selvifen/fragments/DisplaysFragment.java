/*
 * Shows a paged list of devices loaded through DevicesViewModel, and reflects the current cast
 * session in a banner and in a cast button on the toolbar. onViewCreated wires the views, the cast
 * listeners and a scroll listener, then asks for the first page. Each page's response is appended
 * to two lists kept in step, handed to DisplaysAdapter, and used to prune the stored
 * comma-separated selection of device ids. offset, limit and total drive paging. Cast listeners
 * are attached in onResume and detached in onPause, and a boolean argument marks use from the
 * artwork screen, which hides the app bar and the banner.
 */
package com.selvifen.selvifen.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.QRScannerActivity;
import com.selvifen.selvifen.adapters.DisplaysAdapter;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.common.Utils;
import com.selvifen.selvifen.model.v2.Devices.Device;
import com.selvifen.selvifen.model.v2.Devices.DevicesResponse;
import com.selvifen.selvifen.viewModels.DevicesViewModel;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DisplaysFragment extends Fragment implements View.OnClickListener{
    /**
     * Start index of the next page request; set back to 0 on every reload in onResume and advanced
     * by limit when the list is scrolled to its end.
     */
    private int offset = 0;
    /**
     * Page size passed to the ViewModel on every request.
     */
    private int limit = 100;
    /**
     * Device count reported by the last non-empty response. While it is still 0 the scroll check
     * total > size is false, so no further page is requested before a first non-empty response
     * arrives.
     */
    private int total = 0;
    private DevicesViewModel devicesViewModel;
    private DisplaysAdapter devicesListAdapter;
    private RecyclerView devicesListRecyclerView;
    private ArrayList<Device> displayArrayList;
    /**
     * Receives the same devices as displayArrayList and is cleared with it. Its size is what the
     * scroll listener compares with total.
     */
    private ArrayList<Device> backedDisplayArrayList;
    private Activity activity;
    private IntroductoryOverlay mIntroductoryOverlay;
    private MenuItem mediaRouteMenuItem;
    private CastContext mCastContext;
    private CastStateListener mCastStateListener;
    /**
     * Current cast session: taken from the session manager in onViewCreated and replaced whenever
     * a session starts or resumes.
     */
    public CastSession mCastSession;
    private SessionManagerListener<CastSession> mSessionManagerListener;
    private LinearLayout placeHolder;
    private Button addDevice;
    private NestedScrollView deviceListLayout;
    private ProgressBar loadingPB;
    /**
     * Lets the first onResume after creation skip a reload, because onViewCreated has already
     * requested the first page.
     */
    private Boolean isFirstTime = true;
    RelativeLayout castDeviceContainer;
    TextView castDeviceName;
    TextView noDeviceText;


    /**
     * True when the arguments carry Utils.fromArtworkFragment; the app bar and the cast banner are
     * then kept hidden.
     */
    private boolean fromArtworkFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity =(Activity) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cast, menu);
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
                activity, menu,
                R.id.media_route_menu_item);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the framework would not invoke onCreateOptionsMenu, and the cast
        // button would not appear.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_displays, container, false);
    }

    @Override
    public void onPause() {
        // Pairs with the listeners added in onResume, so a paused fragment gets no cast-state or
        // session callbacks.
        mCastContext.removeCastStateListener(mCastStateListener);
        mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mCastContext != null){
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
        // Restores the banner for a session that was already connected when the screen returns,
        // except from the artwork screen, where it stays hidden.
        if (!fromArtworkFragment && mCastContext != null && mCastSession != null && mCastSession.getCastDevice() != null){
            Log.i("Selvifen", "DevicesActivity>OnResume mCastContext and mCastSession is not null");
            castDeviceContainer.setVisibility(View.VISIBLE);
            castDeviceName.setText(mCastSession.getCastDevice().getFriendlyName());
        }
        Log.i("Selvifen", "DevicesActivity: onResume called");
        if (!isFirstTime){
            // Both lists are emptied and offset is reset, so the reload refills them from page one
            // instead of appending the same devices again.
            displayArrayList.clear();
            backedDisplayArrayList.clear();
            loadingPB.setVisibility(View.VISIBLE);
            offset = 0;
            getDevices();
        }else {
            isFirstTime = false;
        }
        devicesListAdapter.notifyDataSetChanged();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupCastListener();
        mCastStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int newState) {
                // Any state other than no devices available tries to show the cast introduction.
                if (newState != CastState.NO_DEVICES_AVAILABLE) {
                    showIntroductoryOverlay();
                }
            }
        };
        // Uses the shared Cast context and adopts any session that is already running, so onResume
        // can show its device in the banner.
        mCastContext = CastContext.getSharedInstance(activity.getApplicationContext());
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        LinearLayout displaysAppbar = view.findViewById(R.id.displays_appbar);
        Toolbar toolbar = getView().findViewById(R.id.toolbar_devices);

        ((AppCompatActivity)activity).setSupportActionBar(toolbar);
        // Scoped to the host activity, so the ViewModel outlives this fragment's view and can be
        // shared with other fragments of the same activity.
        devicesViewModel = new ViewModelProvider(getActivity()).get(DevicesViewModel.class);

        displayArrayList = new ArrayList<>();
        backedDisplayArrayList = new ArrayList<>();
        setReferences();
        setListeners();
        // The list area starts visible with the empty-state views hidden until the first response
        // decides which to show.
        placeHolder.setVisibility(View.GONE);
        noDeviceText.setVisibility(View.GONE);
        deviceListLayout.setVisibility(View.VISIBLE);
        fromArtworkFragment = false;
        if(getArguments() != null){
            fromArtworkFragment = getArguments().getBoolean(Utils.fromArtworkFragment);
        }
        if(fromArtworkFragment){
            displaysAppbar.setVisibility(View.GONE);
            castDeviceContainer.setVisibility(View.GONE);
        }
        devicesListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same artwork-screen flag.
        devicesListAdapter = new DisplaysAdapter(getActivity(), fromArtworkFragment);
        devicesListRecyclerView.setAdapter(devicesListAdapter);
        deviceListLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the bottom: the child's height minus the viewport's height is the
                // largest scroll offset. For example, 3000 px of content in a 1200 px view
                // triggers at scrollY 1800.
                if (scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() )) {
                    // With total 250 and 100 loaded, the next request uses offset 100. Once 250
                    // are loaded, no further request is made. While the spinner shows, a page is
                    // still on its way, so the offset waits for it.
                    if(total > backedDisplayArrayList.size() && loadingPB.getVisibility() != View.VISIBLE){
                        loadingPB.setVisibility(View.VISIBLE);
                        offset += limit;
                        getDevices();
                    }
                }
            }
        });
        getDevices();
    }

    /**
     * Asks the ViewModel to load limit devices starting at offset and observes the result with the
     * view's lifecycle. Every response, including a null one, hides the spinner, which lets the
     * scroll listener request the next page.
     */
    private void getDevices() {
        devicesViewModel.init(getContext(), limit, offset);
        devicesViewModel.getDevices()
                .observe(
                        getViewLifecycleOwner(),
                        (devicesResponse) -> {
                            loadingPB.setVisibility(View.GONE);
                            if (devicesResponse != null) {
                                // A total of 0 swaps the list for the placeholder and the
                                // no-device text; total and both lists keep their earlier values.
                                if(devicesResponse.getTotal() == 0){
                                    placeHolder.setVisibility(View.VISIBLE);
                                    noDeviceText.setVisibility(View.VISIBLE);
                                    devicesListRecyclerView.setVisibility(View.GONE);
                                }else {
                                    placeHolder.setVisibility(View.GONE);
                                    noDeviceText.setVisibility(View.GONE);
                                    devicesListRecyclerView.setVisibility(View.VISIBLE);
                                    total = devicesResponse.getTotal();
                                    Log.i("Selvifen", "DevicesFragment > Load more response code ");
                                    displayArrayList.addAll(devicesResponse.getDevices());
                                    AppSharedRef appSharedRef = AppSharedRef.getInstance(getContext());
                                    String selectedDevices = appSharedRef.getString(Utils.selectedDeviceList);
                                    // The selection is stored as a single comma-separated string
                                    // of ids. For "d1,d2," split yields d1 and d2, because Java's
                                    // split drops trailing empty strings.
                                    List<String> selectedDevicesList = Arrays.asList(selectedDevices.split(","));
                                    // Drop stored selections that are not among the devices
                                    // loaded so far
                                    for(String id : selectedDevicesList){
                                        Boolean containKey = false;
                                        // Scans every loaded device for each stored id, so the
                                        // work grows with ids times loaded devices.
                                        for(Device device : displayArrayList){
                                            if(device.getId().equals(id)){
                                                containKey = true;
                                            }
                                        }
                                        if(!containKey){
                                            // Removes only an id that is followed by a comma,
                                            // from the value left by the earlier removals.
                                            selectedDevices = selectedDevices
                                                    .replace(id + ",", "");
                                            // Writes the shortened string back after each removal.
                                            appSharedRef.set(Utils.selectedDeviceList, selectedDevices);
                                        }
                                    }
                                    backedDisplayArrayList.addAll(devicesResponse.getDevices());
                                    Log.i("Selvifen", "DevicesFragment > devicesArrayList size: " + displayArrayList.size());
                                    // Passes the whole accumulated list rather than the new page
                                    // alone, so the adapter shows every page loaded so far.
                                    devicesListAdapter.update(displayArrayList);
                                }
                            }
                        });
    }
    private void setListeners() {
        addDevice.setOnClickListener(this);
        castDeviceContainer.setOnClickListener(this);
    }

    /**
     * Looks up views through getView(), so it only works after onCreateView has returned the
     * layout, as it has by onViewCreated.
     */
    private void setReferences() {
        addDevice = getView().findViewById(R.id.add_new_device);
        devicesListRecyclerView = getView().findViewById(R.id.devicesListRecyclerView);
        castDeviceContainer = getView().findViewById(R.id.castDeviceContainer);
        castDeviceName = getView().findViewById(R.id.castDeviceName);
        deviceListLayout = getView().findViewById(R.id.device_list);
        placeHolder = getView().findViewById(R.id.no_device_placeholder);
        noDeviceText = getView().findViewById(R.id.no_device_text);
        loadingPB = getView().findViewById(R.id.devices_loader);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.add_new_device){
            Intent intent = new Intent(getActivity(), QRScannerActivity.class);
            getActivity().startActivityForResult(intent, 2);
        }
    }
    /**
     * Builds the session listener: a started or resumed session goes to onApplicationConnected,
     * while an ended session or a failed start or resume goes to onApplicationDisconnected. The
     * starting, ending, resuming and suspended callbacks only log.
     */
    private void setupCastListener() {
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                Log.i("Selvifen", "onSessionEnded");
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                Log.i("Selvifen", "onSessionResumed");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                Log.i("Selvifen", "onSessionResumeFailed");
                onApplicationDisconnected();

            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                Log.i("Selvifen", "onSessionStarted");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                Log.i("Selvifen", "onSessionStartFailed");
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarting(CastSession session) {
                Log.i("Selvifen", "onSessionStarting");
            }

            @Override
            public void onSessionEnding(CastSession session) {
                Log.i("Selvifen", "onSessionEnding");
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                Log.i("Selvifen", "onSessionResuming");
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
                Log.i("Selvifen", "onSessionSuspended");
            }

            // Hides the banner and rebuilds the options menu, so the cast button reflects the
            // dropped session.
            private void onApplicationDisconnected() {
                Log.i("Selvifen", "onApplicationDisconnected called");
                castDeviceContainer.setVisibility(View.GONE);
                activity.invalidateOptionsMenu();
            }

            // Stores the session and shows its device's friendly name in the banner. From the
            // artwork screen the banner is hidden instead and the menu is left as it is.
            private void onApplicationConnected(CastSession castSession) {
                Log.i("Selvifen", "onApplicationConnected castSession"+castSession.getCastDevice().getDeviceId());
                mCastSession = castSession;
                if(!fromArtworkFragment){
                    castDeviceContainer.setVisibility(View.VISIBLE);
                    castDeviceName.setText(mCastSession.getCastDevice().getFriendlyName());
                    activity.invalidateOptionsMenu();
                }else{
                    castDeviceContainer.setVisibility(View.GONE);
                }
            }

        };
    }
    /**
     * Removes any overlay still shown, then, if the cast button exists and is visible, builds an
     * introduction anchored to it. Posting to a Handler defers the build to a later pass of the
     * message loop. setSingleTime lets the Cast framework show it only once, and dismissal clears
     * the field, so the next call has nothing to remove.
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
                            activity, mediaRouteMenuItem)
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
}
