/*
 * Base for Robolectric tests that need the app's data server. JUnit starts a fresh DataServer
 * before each test and stops it afterwards, on the port taken from server_base_url, so requests
 * made through HttpUtil reach it. waitFor lets those background answers reach the UI by idling the
 * main looper, and titles reads what a goods list holds.
 */
package com.dalderen.shoppingguide;

import android.app.Application;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app469445.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import dataserver.DataServer;

import static org.junit.Assert.fail;

/**
 * Runs each test beside the stand-in data server, on the port of the app's server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * Protected and not final so a test can stop it and put a server from newServer in its place;
     * stopServer then stops whichever one is current.
     */
    protected DataServer server;

    @Before
    public void startServer() throws Exception {
        server = newServer();
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Static and separate from startServer so a test can start a new server on the same port after
     * stopping the old one.
     */
    protected static DataServer newServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return new DataServer(Uri.parse(app.getString(R.string.server_base_url)).getPort());
    }

    /** Runs the main looper until condition holds: the answers of the server come through it. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 10 ms sleep each give about five seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            // Runs the callbacks that HttpUtil posted to the main looper; without this their
            // results never reach the views and the condition never holds.
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** The titles of the goods that recycler lists, in list order. */
    protected static List<String> titles(RecyclerView recycler) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Binds every position into a fresh holder of view type 0 instead of reading on-screen
            // children, so items that are off screen count too; view type 0's layout must contain
            // tv_goods_title.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }
}
