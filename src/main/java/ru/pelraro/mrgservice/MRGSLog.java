/*
 * Writes verbose and error messages under the single tag "MRGService", which the tests read back
 * through ShadowLog.
 */
package ru.pelraro.mrgservice;

import android.util.Log;

public class MRGSLog {
    private static final String TAG = "MRGService";

    public static void vp(String message) {
        Log.v(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
