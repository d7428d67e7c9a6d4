/*
 * Writes a message to the Android log at debug level under the given tag.
 */
package com.dalderen.shoppingguide.util;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
