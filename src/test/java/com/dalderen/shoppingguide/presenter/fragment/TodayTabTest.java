/*
 * Robolectric tests of the today tab, IndexTodayNewsFragment, against the data server. Its channel
 * pages sit in a child ViewPager, and each test reaches them through the tags FragmentPagerAdapter
 * gives its pages, waiting until a page's goods list has items before reading it. The tests check
 * the new-arrivals page's two-column paging and pull-to-reload, a category page's order buttons,
 * the channel tabs and the deploy grid, and how each error layout recovers once the server is
 * started again.
 */
package com.dalderen.shoppingguide.presenter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ServerTestBase;
import com.dalderen.shoppingguide.ui.activity.IndexActivity;
import com.dalderen.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dalderen.shoppingguide.ui.fragment.today.TodayCategoryFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TodayTabTest extends ServerTestBase {
    /**
     * The tab strip and the deploy grid must each equal this list, in this order.
     */
    private static final List<String> CHANNELS = Arrays.asList("最新", "女装", "美食", "居家", "数码");

    private IndexTodayNewsFragment today;
    private ViewPager pager;

    /**
     * Called first in each test: sets up the activity, finds the today tab as page 0 of
     * index_viewpager through its android:switcher tag, and keeps the tab and its inner pager in
     * fields.
     */
    private void start() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        today = (IndexTodayNewsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.index_viewpager + ":0");
        pager = today.getViewPager();
    }

    /** The channel page at position, once its goods are shown. */
    private Fragment page(final int position) throws Exception {
        // Inner pages carry the inner pager's id, viewpager, in their tag and live in today's
        // child fragment manager, not in the activity's.
        final String tag = "android:switcher:" + R.id.viewpager + ":" + position;
        // A page can exist before its view, its adapter or its goods do, so all of them are
        // checked; the lookup is repeated after the wait because the lambda cannot hand out the
        // fragment.
        waitFor(() -> {
            Fragment page = today.getChildFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null && list(page).getAdapter() != null
                    && list(page).getAdapter().getItemCount() > 0;
        });
        return today.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Both page kinds, new arrivals and category, keep their goods list under swipe_target.
     */
    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    /**
     * Page 0 first shows 20 goods in two columns with the total, 32, in the tab's count text;
     * scrolling to the last item loads the other 12, and a refresh drops back to the first 20.
     */
    @Test
    public void newArrivalsListNewestFirstPageByPageAndReloadOnPull() throws Exception {
        start();
        TodayNewsArrivalFragment arrivals = (TodayNewsArrivalFragment) page(0);
        final RecyclerView list = list(arrivals);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        List<String> titles = titles(list);
        assertEquals(20, titles.size());
        assertEquals(Arrays.asList("牛肉干麻辣味", "桌面理线器", "船袜五双装"), titles.subList(0, 3));
        assertEquals("32", IndexTodayNewsFragment.getTotalNumText().getText().toString());

        // Reaching position 19, the last of the first 20, sets off the next page's request; the
        // wait ends once 20 + 12 = 32 items are in.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 32);
        assertEquals("纯棉短袖T恤女", titles(list).get(31));

        // Set to refreshing first so the wait below can see the layout clear it when onRefresh's
        // reload comes back; without this the wait would pass at once.
        arrivals.getSwipeLayout().setRefreshing(true);
        arrivals.onRefresh();
        waitFor(() -> !arrivals.getSwipeLayout().isRefreshing());
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /**
     * Page 1 lists its eight goods in the default order; the price button and then the sales
     * button reorder the same eight goods.
     */
    @Test
    public void categoryListsItsGoodsInTheCheckedOrder() throws Exception {
        start();
        pager.setCurrentItem(1);
        TodayCategoryFragment women = (TodayCategoryFragment) page(1);
        final RecyclerView list = list(women);
        assertEquals(Arrays.asList("纯棉短袖T恤女", "高腰阔腿牛仔裤", "针织开衫外套", "加绒保暖打底衫",
                "羊毛混纺围巾", "连帽卫衣女宽松", "棉麻家居睡衣套装", "船袜五双装"), titles(list));
        // A loaded category page shows its bottom layout.
        assertTrue(women.getBottomLayout().isShown());

        women.getView().findViewById(R.id.rbt_order_by_price).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(Arrays.asList("船袜五双装", "加绒保暖打底衫", "羊毛混纺围巾", "纯棉短袖T恤女",
                "棉麻家居睡衣套装", "针织开衫外套", "高腰阔腿牛仔裤", "连帽卫衣女宽松"), titles(list));

        women.getView().findViewById(R.id.rbt_order_by_sell).performClick();
        waitFor(() -> titles(list).size() == 8 && titles(list).get(0).equals("船袜五双装"));
        assertEquals("加绒保暖打底衫", titles(list).get(1));
        assertEquals("棉麻家居睡衣套装", titles(list).get(7));
    }

    /**
     * Each tab in the strip is read as a TextView, one per adapter page; from the last page the
     * deploy button opens a grid whose items are the same titles as strings, and clicking grid
     * item 0 takes the pager back to page 0.
     */
    @Test
    public void channelTabsAndDeployGridSwitchPages() throws Exception {
        start();
        waitFor(() -> pager.getAdapter() != null);
        SmartTabLayout tabs = today.getTabLayout();
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabTitles.add(((TextView) tabs.getTabAt(i)).getText().toString());
        }
        assertEquals(CHANNELS, tabTitles);

        // Four pages away from page 0, far enough that the pager can drop page 0's view before the
        // grid click brings it back.
        pager.setCurrentItem(4);
        page(4);
        today.getView().findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = today.getGridView();
        assertTrue(grid.isShown());
        List<String> gridTitles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            gridTitles.add((String) grid.getAdapter().getItem(i));
        }
        assertEquals(CHANNELS, gridTitles);

        // The first page's view was destroyed meanwhile: it comes back with its goods.
        grid.performItemClick(null, 0, 0);
        // Runs the pager change that the grid click posted before the current item is read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("牛肉干麻辣味", titles(list(page(0))).get(0));
    }

    /**
     * With the server stopped before start, the today tab shows its bottom error layout, and its
     * reload button loads page 0 and hides the layout once a new server is up. The same
     * stop-and-restart round is then played on a pull of page 0 and on a category page.
     */
    @Test
    public void errorLayoutsReloadOnceTheServerIsBack() throws Exception {
        server.stop();
        start();
        waitFor(() -> today.getBottomLayout().isShown());
        // A stopped server is replaced by a new one on the same port, and stopServer later stops
        // this replacement.
        server = newServer();
        server.start();
        today.getBottomLayout().findViewById(R.id.btn_error_reload).performClick();
        TodayNewsArrivalFragment arrivals = (TodayNewsArrivalFragment) page(0);
        assertFalse(today.getBottomLayout().isShown());

        // A failed pull on the new arrivals reloads the whole tab.
        server.stop();
        // onRefresh is called directly, without setRefreshing, only to make a request that fails.
        arrivals.onRefresh();
        waitFor(() -> arrivals.getErrorLayout().isShown());
        server = newServer();
        server.start();
        arrivals.getErrorReloadButton().performClick();
        // The reload rebuilds the tab, so page(0) is looked up afresh inside the wait rather than
        // through arrivals' old view.
        waitFor(() -> page(0).getView().findViewById(R.id.linear_error_reload).getVisibility() == View.GONE);

        // A failed category load shows the category's error layout; its button loads again.
        pager.setCurrentItem(2);
        final TodayCategoryFragment food = (TodayCategoryFragment) page(2);
        server.stop();
        // With the server down, the category's refresh fails and its footer layout shows.
        food.onRefresh();
        waitFor(() -> food.getFooterLayout().isShown());
        server = newServer();
        server.start();
        food.getReloadButton().performClick();
        // The wait ends once the reload's eight goods are in; only then is the footer checked as
        // hidden.
        waitFor(() -> list(food).getAdapter().getItemCount() == 8);
        assertFalse(food.getFooterLayout().isShown());
    }
}
