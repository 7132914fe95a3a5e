/*
 * Base for per-library privacy switches: a subclass names its library and forwards allow or
 * prevent choices to it, logging each outcome through MRGSLog.
 */
package ru.pelraro.mrgservice.ccpa.privacy;

import android.app.Activity;

import ru.pelraro.mrgservice.MRGSLog;

abstract class BasePrivacy {
    final Activity activity;

    BasePrivacy(Activity activity) {
        this.activity = activity;
    }

    abstract String getLibraryName();

    public abstract void allowShareData();

    public abstract void preventShareData();

    void logSuccessCall(boolean allow) {
        MRGSLog.vp(getLibraryName() + " " + callName(allow) + " succeeded");
    }

    void logFailedCall(boolean allow, Throwable t) {
        // Logs, for example, "X preventShareData failed cause: <message>" at error level, with the
        // stack trace.
        MRGSLog.error(getLibraryName() + " " + callName(allow) + " failed cause: " + t.getMessage(), t);
    }

    private static String callName(boolean allow) {
        return allow ? "allowShareData" : "preventShareData";
    }
}
