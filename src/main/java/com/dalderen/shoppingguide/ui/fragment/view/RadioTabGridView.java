/*
 * Declares every getter of NewsListView plus a RadioGroup for tabs and the footer, bottom and
 * loading views. A presenter can then manage the tabs and those extra areas alongside the grid.
 */
package com.dalderen.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalderen.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioTabGridView {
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
    /**
     * The tab group lives on the same screen as the grid, so the presenter can read and react to
     * its checked state.
     */
    RadioGroup getTabRadioGroup();
    LinearLayout getEmptyLayout();
    LinearLayout getFooterLayout();
    LinearLayout getBottomLayout();
    Button getReloadButton();
    View getLoadingView();
}
