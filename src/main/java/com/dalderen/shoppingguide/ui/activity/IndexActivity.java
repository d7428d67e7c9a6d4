/*
 * Builds the main screen. One pager holds the six tab fragments, and the bottom radio group and
 * the pager keep each other in step through two listeners. The tab names come from one string
 * array that supplies both the pager titles and the radio button labels. Its order must therefore
 * match the fragment list and the group's children. Key presses are routed by the current page to
 * static key methods on the tab fragments.
 */
package com.dalderen.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dalderen.shoppingguide.ui.widget.HackyViewPager;
import com.dalderen.shoppingguide.util.AppUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the six index tabs in a pager, switched by the bottom bar.
 */
public class IndexActivity extends FragmentActivity {
    /**
     * Page indexes in the pager. Index 1, the 9.9 tab, has no constant because onKeyDown gives it
     * no key method.
     */
    private static final int TAB_TODAY = 0, TAB_DDQ = 2, TAB_BROADCAST = 3, TAB_SHOP_CAR = 4, TAB_PERSONAL = 5;

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.init(getApplicationContext());
        setContentView(R.layout.activity_index);
        viewPager = (HackyViewPager) findViewById(R.id.index_viewpager);
        final RadioGroup tabGroup = (RadioGroup) findViewById(R.id.rgp_index_tab);

        String[] tabNames = getResources().getStringArray(R.array.index_tab_name);
        // This order fixes each tab's page index, and it must match both tabNames and the TAB_
        // constants.
        List<BaseFragment> fragments = Arrays.asList(
                IndexTodayNewsFragment.newInstance(tabNames[0]),
                IndexNineNineFragment.newInstance(tabNames[1]),
                new IndexDdqFragment(),
                new IndexBroadcastFragment(),
                new IndexShopCarFragment(),
                IndexPersonalFragment.newInstance(tabNames[5]));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setFragments(Arrays.asList(tabNames), fragments);
        viewPager.setAdapter(adapter);
        // Every tab keeps its views: the tabs share some of them through static fields.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        // The group must have a RadioButton child for every name, in the same order; getChildAt
        // returns null past the last child.
        for (int i = 0; i < tabNames.length; i++) {
            ((RadioButton) tabGroup.getChildAt(i)).setText(tabNames[i]);
        }
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Passing false turns off the scroll animation. The page is the button's index
                // among the group's children, so the buttons must be direct children in tab order.
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // A swipe checks the matching button, whose change listener then sets the pager to the
        // page it already shows.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) tabGroup.getChildAt(position)).setChecked(true);
            }
        });
    }

    /**
     * Each key goes first to the shown tab's key method; the key is consumed when that returns
     * true. The 9.9 tab has none.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // The route follows the pager's current index; the key methods are called on the classes,
        // so they need no fragment instance.
        switch (viewPager.getCurrentItem()) {
            case TAB_TODAY:
                consumed = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                consumed = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_BROADCAST:
                consumed = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_SHOP_CAR:
                consumed = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                consumed = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            // The 9.9 tab and any other index leave the key to the activity's own handling.
            default:
                consumed = false;
                break;
        }
        return consumed || super.onKeyDown(keyCode, event);
    }
}
