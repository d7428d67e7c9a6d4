/*
 * Robolectric tests of the 9.9 tab and of goods search against the data server. The 9.9 tab holds
 * two price pages in an inner pager, and list reaches a page's recycler_goods through the tag
 * FragmentPagerAdapter gives that page in the tab's child fragment manager. Search starts from the
 * index screen's search bar, and its test builds GoodsSearchActivity from the intent that the
 * click started.
 */
package com.dalderen.shoppingguide.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ServerTestBase;
import com.dalderen.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dalderen.shoppingguide.ui.activity.IndexActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NineNineAndSearchTest extends ServerTestBase {

    @Test
    public void nineNinePagesListGoodsUpToTheirPrice() throws Exception {
        // Clicking the 9.9 radio button moves index_viewpager to page 1; idling the looper runs
        // that move before the page is looked up.
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        activity.findViewById(R.id.rbt_index_nine).performClick();
        ShadowLooper.idleMainLooper();
        Fragment nine = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.index_viewpager + ":1");
        SmartTabLayout tabs = (SmartTabLayout) nine.getView().findViewById(R.id.custom_smart_text_tab);
        assertEquals("9.9元", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("19.9元", ((TextView) tabs.getTabAt(1)).getText().toString());

        // Both price pages already exist with adapters here, so both lists can be fetched before
        // either has any goods.
        final RecyclerView upTo9 = list(nine, 0);
        final RecyclerView upTo19 = list(nine, 1);
        // The first page fills to 11 goods, whose whole order is then checked.
        waitFor(() -> upTo9.getAdapter().getItemCount() == 11);
        assertEquals(Arrays.asList("加绒保暖打底衫", "船袜五双装", "黑糖话梅糖", "挂耳咖啡二十包", "蜂蜜柚子茶",
                "硅藻泥吸水地垫", "厨房清洁湿巾", "苹果数据线两米", "手机支架桌面款", "钢化膜两片装", "桌面理线器"),
                titles(upTo9));
        // The second page loads only once it is shown.
        assertEquals(0, upTo19.getAdapter().getItemCount());
        ((ViewPager) nine.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second page loads only after it is shown and fills to 20, so just the presence of
        // one title and the absence of another are checked.
        waitFor(() -> upTo19.getAdapter().getItemCount() == 20);
        List<String> titles = titles(upTo19);
        assertTrue(titles.contains("螺蛳粉三袋装"));
        assertFalse(titles.contains("坚果礼盒每日一包"));
    }

    private static RecyclerView list(Fragment nine, int page) {
        return (RecyclerView) nine.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page)
                .getView().findViewById(R.id.recycler_goods);
    }

    @Test
    public void searchListsMatchingGoodsAndNothingForAnEmptyBox() throws Exception {
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        index.findViewById(R.id.linear_title_today_search).performClick();
        // Robolectric records the intent instead of starting the activity, so the search screen is
        // built from that intent by hand.
        Intent intent = shadowOf(index).getNextStartedActivity();
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        EditText box = (EditText) search.findViewById(R.id.edit_goods_search);
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_goods);
        TextView reminder = (TextView) search.findViewById(R.id.tv_goods_search_reminder);

        box.setText("充电");
        search.findViewById(R.id.btn_goods_search).performClick();
        // Two goods match the word, and the reminder stays hidden while there are results.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("快充充电头", "迷你充电宝"), titles(list));
        assertFalse(reminder.isShown());

        // A box of spaces counts as empty: the list clears and the reminder shows
        // search_empty_word without any wait, so no server answer is involved.
        box.setText("  ");
        search.findViewById(R.id.btn_goods_search).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(search.getString(R.string.search_empty_word), reminder.getText().toString());

        box.setText("自行车");
        search.findViewById(R.id.btn_goods_search).performClick();
        // A word with no matching goods leaves the reminder showing search_no_result once the
        // answer is back.
        waitFor(() -> reminder.getText().toString().equals(search.getString(R.string.search_no_result)));
    }
}
