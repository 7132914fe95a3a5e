/*
 * Sends an OpenGDPRRequest with one email parameter to the local test server and checks the
 * boolean that its listener receives.
 */
package ru.pelraro.mrgservice.gdpr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.mrgservice.MRGSMap;
import ru.pelraro.mrgservice.TestServer;

@RunWith(RobolectricTestRunner.class)
public class OpenGDPRRequestTest {
    private String send() throws Exception {
        HttpServer server = TestServer.start(null);
        MRGSMap params = new MRGSMap();
        // The value holds a space and an @, both characters that URL-encoding changes.
        params.put("email", "jane doe@example.org");
        List<Boolean> results = new ArrayList<>();
        new OpenGDPRRequest(results::add).execute(params);
        TestServer.await(results);
        server.stop(0);
        return results.toString();
    }

    @Test
    public void serverAcceptsTheRequest() throws Exception {
        assertEquals("[true]", send());
    }

    @Test
    public void failsWithoutNetwork() throws Exception {
        // With no active network info, MRGSDevice.getReachability returns 0, and the request is
        // expected to report false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        assertEquals("[false]", send());
    }
}
