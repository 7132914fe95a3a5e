package ru.pelraro.mrgservice;

import android.content.Context;

public class MRGService {
    static Context context;
    private static MRGSHost host;

    /** Keeps the application context and the base address of the server that requests go to. */
    public static void init(Context context, String host) {
        MRGService.context = context.getApplicationContext();
        MRGService.host = new MRGSHost(host);
    }

    public static MRGSHost getMRGSHost() {
        return host;
    }

    public static class MRGSHost {
        private final String host;

        MRGSHost(String host) {
            this.host = host;
        }

        public String getGEO() {
            return host + "/geo";
        }

        public String getGDPR() {
            return host + "/gdpr";
        }
    }
}
