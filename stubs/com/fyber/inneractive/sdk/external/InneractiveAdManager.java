// Stand-in for Fyber's ad SDK, which is not rebuilt here: it only logs the privacy string it gets.
package com.fyber.inneractive.sdk.external;

import android.util.Log;

public class InneractiveAdManager {
    public static void setUSPrivacyString(String privacyString) {
        Log.i("InneractiveAdManager", "US privacy string: " + privacyString);
    }
}
