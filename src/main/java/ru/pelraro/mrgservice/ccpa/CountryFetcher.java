/*
 * Fetches the device's country from the GEO host on a background thread and hands it to a listener
 * on the UI thread. The public fetchCountry() skips the call if a run is already in flight.
 * Otherwise the recursive fetchCountry(retryDelay, attempt) makes up to three requests,
 * parseResponse turns the body into a Country, and notifyListener posts the result, possibly null,
 * to the UI thread.
 */
package ru.pelraro.mrgservice.ccpa;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import ru.pelraro.mrgservice.MRGSDevice;
import ru.pelraro.mrgservice.MRGSJson;
import ru.pelraro.mrgservice.MRGSLog;
import ru.pelraro.mrgservice.MRGSMap;
import ru.pelraro.mrgservice.MRGSRestClient;
import ru.pelraro.mrgservice.MRGSThreadUtil;
import ru.pelraro.mrgservice.MRGService;
import ru.pelraro.mrgservice.data.Country;

class CountryFetcher {
    private static final String TAG = CountryFetcher.class.getSimpleName();

    private static final long RETRY_DELAY = TimeUnit.SECONDS.toMillis(5);
    private static final int MAX_TRIES = 3;

    interface OnCountryChangedListener {
        void onCountryChanged(Country country);
    }

    private OnCountryChangedListener listener;
    /**
     * Set by fetchCountry() before the background task starts and cleared by that task after
     * notifying; volatile so the reset made on the background thread is seen by later callers.
     */
    private volatile boolean isRunning = false;

    CountryFetcher(OnCountryChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Reachability 0 counts as no network; throwing sends it to fetchCountry's catch, so it is
     * logged and retried like any other failed attempt.
     */
    private void checkNetworkAccessible() throws IOException {
        if (MRGSDevice.instance().getReachability() == 0) {
            throw new IOException(TAG + " The network is not accessible.");
        }
    }

    // Waits attempt * retryDelay before requesting; on failure retries recursively until MAX_TRIES.
    private Country fetchCountry(long retryDelay, int attempt) {
        Country result = null;
        try {
            // Delay grows with the attempt number: 0 ms on the first try, then 5000 and
            // 10000 ms, so the waits alone add up to 15 s. An interrupted sleep also lands in the
            // catch and counts as a failed attempt.
            Thread.sleep(attempt * retryDelay);

            checkNetworkAccessible();

            // Each attempt builds a new client, and the 5000 ms connection and socket timeouts
            // bound how long one request can block.
            MRGSRestClient transport = new MRGSRestClient(MRGService.getMRGSHost().getGEO());
            transport.setConnectionTimeout(5000);
            transport.setSocketTimeout(5000);
            transport.Execute(MRGSRestClient.RequestMethod.GET);
            // Any status other than 200 becomes an IOException, so it goes through the same
            // log-and-retry path as network errors.
            if (transport.getResponseCode() == HttpURLConnection.HTTP_OK) {
                result = parseResponse(transport.getResponse());
            } else {
                throw new IOException("status code: " + transport.getResponseCode() +
                        " reason phrase: " + transport.getErrorMessage());
            }
        } catch (Throwable t) {
            MRGSLog.error(TAG + " cannot fetch country cause: " + t.getMessage(), t);

            // Attempts run from 0 to MAX_TRIES - 1, so there are up to three requests in all. If
            // every one fails, the result is null.
            if (attempt < MAX_TRIES - 1) {
                MRGSLog.vp(TAG + " retry fetch country.");
                result = fetchCountry(retryDelay, attempt + 1);
            }
        }
        return result;
    }

    private void notifyListener(final Country country) {
        MRGSThreadUtil.invokeInUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCountryChanged(country);
                }
            }
        });
    }

    /**
     * An empty body or one MRGSJson cannot map yields null without throwing, so that attempt ends
     * without a retry.
     */
    private Country parseResponse(String response) {
        Country country = null;
        if (TextUtils.isEmpty(response)) {
            MRGSLog.vp(TAG + " Cannot fetch country cause: The response is empty.");
        } else {
            MRGSMap map = MRGSJson.mapWithString(response);
            if (map == null) {
                MRGSLog.vp(TAG + " Cannot convert response: " + response);
            } else {
                country = Country.fromMap(map);
                MRGSLog.vp(TAG + " fetching country result: " + country.toString());
            }
        }
        return country;
    }

    public void fetchCountry() {
        // Repeated calls while a fetch is in flight return here, producing no extra requests or
        // callbacks.
        if (isRunning) {
            return;
        }
        isRunning = true;
        MRGSLog.vp(TAG + " fetch country");
        MRGSThreadUtil.invokeInBackground(new Runnable() {
            @Override
            public void run() {
                Country country = fetchCountry(RETRY_DELAY, 0);
                // The listener is called even when every attempt failed, with a null country.
                notifyListener(country);
                isRunning = false;
            }
        });
    }
}
