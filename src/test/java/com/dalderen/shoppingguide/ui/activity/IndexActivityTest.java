/*
 * Robolectric tests of IndexActivity's six bottom tabs against the data server. They cover the
 * start state, with the today tab checked and its hot-search text loaded; that each tab's page
 * becomes visible and handles the back key before the activity does; and that closing a screen
 * lets go of its views. Tab pages are found through FragmentPagerAdapter's tag for
 * index_viewpager, and startLoaded waits until the first server answers have all arrived.
 */
package com.dalderen.shoppingguide.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ServerTestBase;
import com.dalderen.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IndexActivityTest extends ServerTestBase {

    @Test
    public void startShowsTodayTabWithSixTabBar() throws Exception {
        // The tab bar's count, first label and checked state hold right after setup; only the
        // hot-search text comes from the server and has to be waited for.
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rgp_index_tab);
        assertEquals(6, tabs.getChildCount());
        assertEquals("今日上新", ((RadioButton) tabs.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        final TextView search = (TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc);
        assertNotNull(search);
        waitFor(() -> search.getText().toString().equals("抽纸十二包"));
    }

    @Test
    public void tabsShowTheirOwnLayoutsAndGetTheKeysFirst() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rgp_index_tab);
        // For each tab index, a view that only that tab's page layout holds; index 4 is the shop
        // car tab's web view.
        int[] boundViews = {R.id.tv_title_today_hot_search_desc, R.id.custom_smart_text_tab,
                R.id.linear_title_ddq_to_ytd, R.id.bar_ProgressBar, R.id.webview_shop_car,
                R.id.image_personal_top_logo};
        // Clicking from the last tab to the first makes every click a change of tab, tab 0
        // included, since it starts out checked.
        for (int i = boundViews.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            Fragment page = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.index_viewpager + ":" + i);
            // Tab i's page must have received the visible user hint and must show its own view.
            assertTrue(page.getUserVisibleHint());
            assertTrue(page.getView().findViewById(boundViews[i]).isShown());
        }

        // The today tab with its pop open: back closes the pop and goes no further.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        View pop = activity.findViewById(R.id.layout_today_pop);
        assertTrue(pop.isShown());
        pressBack(activity);
        // Idles a second of looper time so whatever the pop's closing posted has run before the
        // pop is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(pop.isShown());
        assertFalse(activity.isFinishing());

        // The 9.9 tab has no key method: back goes on to the activity, which closes.
        tabs.getChildAt(1).performClick();
        // Runs the tab change before back is pressed.
        ShadowLooper.idleMainLooper();
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Two screens share the static views of IndexTodayNewsFragment: destroying the older one must
     * leave the newer one's views in place, and destroying the newer one must let the garbage
     * collector reclaim its activity.
     */
    @Test
    public void tabsLetGoOfTheirViewsWithTheScreen() throws Exception {
        ActivityController<IndexActivity> older = startLoaded();
        ActivityController<IndexActivity> newer = startLoaded();
        // A weak reference, so the test itself keeps nothing that would hold the activity alive.
        WeakReference<IndexActivity> released = new WeakReference<>(newer.get());

        // Closing the older screen leaves the newer one's shared views alone.
        older.get().finish();
        older.pause().stop().destroy();
        assertNotNull(IndexTodayNewsFragment.getFloatBtnLayout());

        newer.get().finish();
        newer.pause().stop().destroy();
        // Drops the controller's hold on the activity; without this released could never clear.
        newer = null;
        // Up to ten collection rounds 50 ms apart, because a single System.gc() call doesn't
        // promise a collection.
        for (int i = 0; i < 10 && released.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(released.get());
    }

    /** An index screen whose first loads have all come back. */
    private static ActivityController<IndexActivity> startLoaded() throws Exception {
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        final IndexActivity activity = index.get();
        final TextView search = (TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc);
        // Waits for the hot-search text and for both goods lists, swipe_target and recycler_goods,
        // to have items.
        waitFor(() -> search.getText().toString().equals("抽纸十二包")
                && hasGoods(activity, R.id.swipe_target) && hasGoods(activity, R.id.recycler_goods));
        return index;
    }

    /**
     * False while the list isn't in the view tree yet or has no adapter, so it is safe to call
     * inside waitFor.
     */
    private static boolean hasGoods(IndexActivity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /**
     * Sends a full press, key down and then key up, so handlers that act on either event see it.
     */
    private static void pressBack(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
