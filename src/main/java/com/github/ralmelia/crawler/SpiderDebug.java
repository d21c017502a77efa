/*
 * Writes debug text and throwables to the Android log under one tag; a null message is logged as
 * "null".
 */
package com.github.ralmelia.crawler;

import android.util.Log;

public final class SpiderDebug {
    private static final String TAG = "SpiderDebug";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
