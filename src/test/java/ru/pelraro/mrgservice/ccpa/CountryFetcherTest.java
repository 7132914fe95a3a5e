/*
 * Runs CountryFetcher against the local test server and checks what its listener receives,
 * compared as the printed list, such as [US].
 */
package ru.pelraro.mrgservice.ccpa;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import ru.pelraro.mrgservice.TestServer;
import ru.pelraro.mrgservice.data.Country;

@RunWith(RobolectricTestRunner.class)
public class CountryFetcherTest {
    private String fetch(String country) throws Exception {
        HttpServer server = TestServer.start(country);
        List<Country> results = new ArrayList<>();
        new CountryFetcher(results::add).fetchCountry();
        // await returns once the listener has added an entry, or after 30 s, and the server stops
        // only after that; a timeout leaves [].
        TestServer.await(results);
        server.stop(0);
        return results.toString();
    }

    @Test
    public void listenerGetsTheServersCountry() throws Exception {
        assertEquals("[US]", fetch("US"));
    }

    @Test
    public void listenerGetsNullAfterThreeFailedRequests() throws Exception {
        assertEquals("[null]", fetch(null));
        int failures = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MRGService")) {
            failures += item.msg.contains("cannot fetch country") ? 1 : 0;
        }
        assertEquals(3, failures);
    }
}
