/*
 * Robolectric tests of the personal tab, which each test first opens through its bottom radio
 * button. A row is tapped and the next started intent is read from the shadow activity: order rows
 * and page rows open URLs from two string arrays by the same index, share opens a chooser, clear
 * cache empties the cache folder, and check update compares the server's version with the app's.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ServerTestBase;
import com.dalderen.shoppingguide.ui.activity.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class IndexPersonalFragmentTest extends ServerTestBase {
    private IndexActivity activity;
    private ShadowActivity shadowActivity;

    @Before
    public void showPersonalTab() {
        activity = Robolectric.setupActivity(IndexActivity.class);
        shadowActivity = shadowOf(activity);
        ImageView logo = (ImageView) activity.findViewById(R.id.image_personal_top_logo);
        // The logo has no drawable until the tab is shown, so its image is set when the tab opens,
        // not when the activity starts.
        assertNull(logo.getDrawable());
        activity.findViewById(R.id.rbt_index_personal).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(logo.getDrawable());
    }

    /**
     * Clicks the row and takes the next started intent, which is null if the tap started nothing.
     */
    private Intent tap(int row) {
        activity.findViewById(row).performClick();
        return shadowActivity.getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirPagesAndShare() {
        Resources res = activity.getResources();
        // Row i of each list maps to index i of order_page_urls and personal_page_urls
        // respectively.
        int[] orderRows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        int[] pageRows = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_about_us};
        for (int i = 0; i < 4; i++) {
            Intent order = tap(orderRows[i]);
            assertEquals(Intent.ACTION_VIEW, order.getAction());
            assertEquals(res.getStringArray(R.array.order_page_urls)[i], order.getDataString());
            assertEquals(res.getStringArray(R.array.personal_page_urls)[i], tap(pageRows[i]).getDataString());
        }
        // The first order URL is also the cart home page that the shop car tab treats as its home.
        assertEquals("http://h5.m.taobao.com/mlapp/cart.html", res.getStringArray(R.array.order_page_urls)[0]);

        Intent chooser = tap(R.id.linear_personal_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // A nested folder holding a file, plus a loose file: the clear must leave the cache
        // directory with no entries at all, so subfolders go too.
        File folder = new File(activity.getCacheDir(), "images");
        folder.mkdirs();
        new File(folder, "a.png").createNewFile();
        new File(activity.getCacheDir(), "b.json").createNewFile();
        tap(R.id.linear_personal_clear_cache);
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateOpensANewerVersionOrSaysWhy() throws Exception {
        // By the two outcomes checked, version 2 counts as newer than the app and version 1 does
        // not; the download path is joined to the server from server_base_url.
        server.setVersion(2, "/download/new.apk");
        tap(R.id.linear_personal_update);
        // peek rather than get, so the intent is still there for the check below.
        waitFor(() -> shadowActivity.peekNextStartedActivity() != null);
        assertEquals("http://localhost:18086/download/new.apk", shadowActivity.getNextStartedActivity().getDataString());

        server.setVersion(1, "/download/same.apk");
        tap(R.id.linear_personal_update);
        waitFor(() -> activity.getString(R.string.update_latest).equals(ShadowToast.getTextOfLatestToast()));

        // With no server the check shows the update_failed toast and starts nothing.
        server.stop();
        tap(R.id.linear_personal_update);
        waitFor(() -> activity.getString(R.string.update_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowActivity.getNextStartedActivity());
    }
}
