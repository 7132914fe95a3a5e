/*
 * Queues work on the main looper, where it runs later even when posted from the main thread, or
 * starts one new thread per call.
 */
package ru.pelraro.mrgservice;

import android.os.Handler;
import android.os.Looper;

public class MRGSThreadUtil {
    public static void invokeInUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void invokeInBackground(Runnable runnable) {
        new Thread(runnable).start();
    }
}
