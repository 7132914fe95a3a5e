/*
 * Sends a POST to the GDPR host on a background thread, with the given map encoded as a query
 * string. It then reports a success flag to a listener on the UI thread: execute does the request,
 * and onServerResponse posts the result.
 */
package ru.pelraro.mrgservice.gdpr;

import java.net.HttpURLConnection;

import ru.pelraro.mrgservice.MRGS;
import ru.pelraro.mrgservice.MRGSDevice;
import ru.pelraro.mrgservice.MRGSLog;
import ru.pelraro.mrgservice.MRGSMap;
import ru.pelraro.mrgservice.MRGSRestClient;
import ru.pelraro.mrgservice.MRGSThreadUtil;
import ru.pelraro.mrgservice.MRGService;

public class OpenGDPRRequest {
    private static final String TAG = OpenGDPRRequest.class.getSimpleName();

    interface RequestListener {
        void onSuccess(boolean isSuccess);
    }

    private final RequestListener listener;

    OpenGDPRRequest(RequestListener listener) {
        this.listener = listener;
    }

    private void onServerResponse(final boolean result) {
        MRGSThreadUtil.invokeInUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    void execute(final MRGSMap getParams) {
        MRGSThreadUtil.invokeInBackground(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                // With no reachability, or on any exception, result stays false, but the listener
                // is still called once for each execute call.
                if (MRGSDevice.instance().getReachability() > 0) {
                    try {
                        String params = "";
                        if (getParams != null) {
                            params = MRGS.formatForHTTP(getParams, null);
                        }
                        // The params go in the URL, not the body; a null map leaves params empty,
                        // so the URL still ends in "?".
                        MRGSRestClient transport = new MRGSRestClient(MRGService.getMRGSHost().getGDPR() + "?" + params);
                        transport.Execute(MRGSRestClient.RequestMethod.POST);
                        // Only status 200 counts as success; other codes give false without
                        // logging anything.
                        result = (transport.getResponseCode() == HttpURLConnection.HTTP_OK);
                    } catch (Throwable t) {
                        MRGSLog.error(TAG + " Failed request cause: "
                                + t.getMessage(), t);
                    }
                }
                onServerResponse(result);
            }
        });
    }
}
