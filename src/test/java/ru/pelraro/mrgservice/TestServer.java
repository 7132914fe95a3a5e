package ru.pelraro.mrgservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.Collections;
import java.util.List;

import mrgs.MRGSServer;
import org.robolectric.RuntimeEnvironment;

public class TestServer {
    /** Starts the stand-in with 127.0.0.1 in country (none when null) and points MRGService at it. */
    public static HttpServer start(String country) throws Exception {
        HttpServer server = MRGSServer.start(Collections.singletonMap("127.0.0.1", country));
        MRGService.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Runs the main looper until a callback has added to results, for 30 s at most. */
    public static void await(List<?> results) throws InterruptedException {
        for (int i = 0; i < 1500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
