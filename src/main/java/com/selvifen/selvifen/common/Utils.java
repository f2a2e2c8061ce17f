package com.selvifen.selvifen.common;

/**
 * Key names shared between screens.
 */
public class Utils {
    /**
     * Bundle boolean: the device list is shown inside an artwork or collection screen.
     */
    public static final String fromArtworkFragment = "fromArtworkFragment";
    /**
     * AppSharedRef key of the chosen device ids, each followed by a comma, e.g. "a,b,".
     */
    public static final String selectedDeviceList = "selectedDeviceList";
}
