/*
 * Wraps one HttpURLConnection per URL. The constructor opens it without connecting, the timeouts
 * are set next, Execute connects, and the status and body are read after that.
 */
package ru.pelraro.mrgservice;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class MRGSRestClient {
    public enum RequestMethod { GET, POST }

    private final HttpURLConnection connection;

    public MRGSRestClient(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
    }

    public void setConnectionTimeout(int millis) {
        connection.setConnectTimeout(millis);
    }

    public void setSocketTimeout(int millis) {
        connection.setReadTimeout(millis);
    }

    public void Execute(RequestMethod method) throws IOException {
        // setRequestMethod throws once the connection is made, so the timeouts must be set before
        // this call and each client runs Execute only once.
        connection.setRequestMethod(method.name());
        connection.connect();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public String getErrorMessage() throws IOException {
        return connection.getResponseMessage();
    }

    /** The body as text, "" when it is empty. */
    public String getResponse() throws IOException {
        // The \A delimiter matches only at the start of input, so next() returns the whole body;
        // getInputStream throws for statuses of 400 and above.
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
