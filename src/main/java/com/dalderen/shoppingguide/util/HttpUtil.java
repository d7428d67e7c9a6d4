/*
 * Builds server URLs from the server_base_url string resource and runs each GET on a new thread.
 * get starts the thread, fetch does the blocking read, and a Handler on the main looper carries
 * the body or the failure back to the Callback, so callbacks may touch views. A failing request
 * reaches only onFailure; a JSONException thrown from onSuccess also ends in onFailure.
 */
package com.dalderen.shoppingguide.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app469445.R;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the shopping-guide data server, whose address is the server_base_url setting. Each request
 * runs off the main thread; its answer, or its failure, comes back on the main thread.
 */
public class HttpUtil {

    public interface Callback {
        /** The answer's body. A JSONException thrown here counts as a failure. */
        void onSuccess(String body) throws JSONException;

        void onFailure(Exception e);
    }

    /** The server's address of path, to which a caller adds the query. */
    public static Uri.Builder url(Context context, String path) {
        return Uri.parse(context.getString(R.string.server_base_url)).buildUpon().appendPath(path);
    }

    public static void get(final Uri uri, final Callback callback) {
        // Bound to the main looper, not to the caller's, so get can be called from any thread and
        // the answer still lands on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception failure = null;
                try {
                    // A malformed URL, a timeout and a non-200 status all arrive here as
                    // IOException, so they share the one failure path.
                    body = fetch(uri.toString());
                } catch (IOException e) {
                    failure = e;
                }
                // Copied into finals so the posted Runnable can capture them; exactly one of the
                // two is non-null unless the body itself is null.
                final String result = body;
                final Exception error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null) {
                            callback.onFailure(error);
                            return;
                        }
                        try {
                            callback.onSuccess(result);
                        } catch (JSONException e) {
                            callback.onFailure(e);
                        }
                    }
                });
            }
        }).start();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A connect that takes over 5000 ms, or a single read that blocks over 5000 ms, throws and
        // becomes a failure.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status other than 200 is a failure, other 2xx codes included.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The whole body is buffered in memory and decoded as UTF-8 whatever charset the
            // response names.
            return out.toString("UTF-8");
        } finally {
            // In finally, so the connection is released both after a full read and after a thrown
            // failure.
            connection.disconnect();
        }
    }
}
