/*
 * Sets the Inneractive ad SDK's US privacy string to allow or prevent data sharing and reports the
 * outcome through BasePrivacy's logging helpers. The two setters differ only in the string they
 * pass and the flag they give the log calls. Any Throwable from the SDK is caught and logged, not
 * propagated.
 */
package ru.pelraro.mrgservice.ccpa.privacy;

import android.app.Activity;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

class FyberPrivacy extends BasePrivacy {
    private static final String LIBRARY_CLASS = "com.fyber.fairbid.user.UserInfo";

    FyberPrivacy(Activity activity) {
        super(activity);
    }

    @Override
    String getLibraryName() {
        return LIBRARY_CLASS;
    }

    @Override
    public void allowShareData() {
        try {
            InneractiveAdManager.setUSPrivacyString("1YN-");
            logSuccessCall(true);
        } catch (Throwable t) {
            logFailedCall(true, t);
        }
    }

    @Override
    public void preventShareData() {
        try {
            InneractiveAdManager.setUSPrivacyString("1YY-");
            logSuccessCall(false);
        } catch (Throwable t) {
            logFailedCall(false, t);
        }
    }
}
