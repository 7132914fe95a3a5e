/*
 * Reports whether the device is online through the application context that MRGService.init
 * stores, so init must run before getReachability.
 */
package ru.pelraro.mrgservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MRGSDevice {
    private static final MRGSDevice INSTANCE = new MRGSDevice();

    public static MRGSDevice instance() {
        return INSTANCE;
    }

    /** 1 while the active network is connected, else 0. */
    public int getReachability() {
        ConnectivityManager manager = (ConnectivityManager) MRGService.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and that case counts as 0.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }
}
