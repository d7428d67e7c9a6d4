/*
 * Exposes a tabbed page's SmartTabLayout, HackyViewPager, top and bottom layouts, icon, grid and
 * title views. It also exposes the owning BaseFragment and host activity, so a presenter can drive
 * the screen through this interface alone.
 */
package com.dalderen.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.widget.HackyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public interface TabbedFragmentView {
    BaseFragment getOwnerFragment();
    Activity getHostActivity();
    SmartTabLayout getTabLayout();
    HackyViewPager getViewPager();
    LinearLayout getTopLayout();
    LinearLayout getBottomLayout();
    ImageView getIconView();
    GridView getGridView();
    TextView getTitleView();
}
