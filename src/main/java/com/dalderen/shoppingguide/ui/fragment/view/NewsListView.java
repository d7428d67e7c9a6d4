/*
 * Gives a presenter the host activity of a list screen along with its BetterRecyclerView, grid
 * layout manager, pull-to-refresh layout, header views, error and empty layouts and reload button.
 * It also gives the fragment's tag string.
 */
package com.dalderen.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalderen.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Every method is a getter with no arguments.
 */
public interface NewsListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    String getFragmentTag();
    SwipeToLoadLayout getSwipeLayout();
    GridLayoutManager getGridLayoutManager();
    RelativeLayout getHeaderLayout();
    LinearLayout getSubHeaderLayout();
    TextView getHeaderTitleView();
    TextView getHeaderSubtitleView();
    LinearLayout getErrorLayout();
    LinearLayout getEmptyLayout();
    Button getReloadButton();
}
