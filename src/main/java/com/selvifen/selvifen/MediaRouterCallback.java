/*
 * Tracks the media routes a MediaRouter reports, keeping each route and its display label at the
 * same index in two parallel lists, and records the Cast device of the route the user selects.
 * Adds and removals lock on this instance so both lists change together, while selection and
 * clearing write the device field without a lock. The adapter is only stored and handed back, and
 * nothing here updates it when routes change.
 */
package com.selvifen.selvifen;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;

public class MediaRouterCallback extends MediaRouter.Callback
{

    private static final String TAG = "Selvifen";

    /**
     * Not final, so setRouteNames can replace it, and the new list must line up with mRouteInfos
     * because removal deletes the same index from both.
     */
    private ArrayList<String> mRouteNames = new ArrayList<>();
    private final ArrayList<MediaRouter.RouteInfo> mRouteInfos = new ArrayList<>();
    private CastDevice mSelectedDevice;
    private ArrayAdapter<String> mAdapter;
    private final Context mContext;

    public MediaRouterCallback(final Context context) {
        mContext = context;
    }

    public ArrayAdapter<String> getAdapter() {
        return mAdapter;
    }

    public ArrayList<MediaRouter.RouteInfo> getRouteInfos() {
        return mRouteInfos;
    }

    public ArrayList<String> getRouteNames() {
        return mRouteNames;
    }

    public CastDevice getSelectedDevice() {
        return mSelectedDevice;
    }

    @Override
    public void onRouteAdded(final MediaRouter router, final MediaRouter.RouteInfo info) {

        Log.d(TAG, "onRouteAdded: info=" + info);
        synchronized (this) {
            mRouteInfos.add(info);
            // The label is the name followed by the description in parentheses, so name "Room" and
            // description "Speaker" give "Room (Speaker)".
            mRouteNames.add(info.getName() + " (" + info.getDescription() + ")");
        }
    }

    @Override
    public void onRouteRemoved(final MediaRouter router, final MediaRouter.RouteInfo info) {
        Log.d(TAG, "onRouteRemoved: info=" + info);
        synchronized (this) {
            // Finds the first route equal to the removed one and drops that index from both lists,
            // and a route that isn't listed leaves both lists unchanged.
            for (int i = 0; i < mRouteInfos.size(); i++) {
                if (mRouteInfos.get(i).equals(info)) {
                    mRouteInfos.remove(i);
                    mRouteNames.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onRouteSelected(final MediaRouter router, final MediaRouter.RouteInfo info) {

        Log.d(TAG, "onRouteSelected: info=" + info);
        mSelectedDevice = CastDevice.getFromBundle(info.getExtras());
        Toast.makeText(mContext, "Connecting", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRouteUnselected(final MediaRouter router, final MediaRouter.RouteInfo info) {

        Log.d(TAG, "onRouteUnselected: info=" + info);
        // After this, getSelectedDevice returns null until another route is selected.
        mSelectedDevice = null;
    }

    public void setAdapter(final ArrayAdapter<String> mAdapter) {
        this.mAdapter = mAdapter;
    }

    public void setRouteNames(final ArrayList<String> mRouteNames) {
        this.mRouteNames = mRouteNames;
    }

    public void setSelectedDevice(final CastDevice mSelectedDevice) {
        this.mSelectedDevice = mSelectedDevice;
    }

}
