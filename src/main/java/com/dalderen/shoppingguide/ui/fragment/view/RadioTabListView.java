/*
 * Declares every getter of NewsListView plus a RadioGroup for tabs and a footer layout. It differs
 * from RadioTabGridView by having no bottom layout or loading view.
 */
package com.dalderen.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dalderen.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioTabListView {
    Activity getHostActivity();
    BetterRecyclerView getRecyclerView();
    String getFragmentTag();
    RadioGroup getTabRadioGroup();
    SwipeToLoadLayout getSwipeLayout();
    /**
     * Typed as GridLayoutManager, like the other screen views.
     */
    GridLayoutManager getGridLayoutManager();
    RelativeLayout getHeaderLayout();
    LinearLayout getSubHeaderLayout();
    TextView getHeaderTitleView();
    TextView getHeaderSubtitleView();
    LinearLayout getErrorLayout();
    LinearLayout getEmptyLayout();
    LinearLayout getFooterLayout();
    Button getReloadButton();
}
