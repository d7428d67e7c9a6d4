/*
 * Lets a presenter reach the widgets, layout manager and host activity of a new-arrivals screen
 * without depending on the fragment class. TodayNewsArrivalFragment implements it.
 */
package com.dalderen.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NewsArrivalView {
    Activity getHostActivity();
    RecyclerView getRecyclerView();
    SwipeToLoadLayout getSwipeLayout();
    RelativeLayout getHeaderLayout();
    LinearLayout getSubHeaderLayout();
    TextView getHeaderTitleView();
    TextView getHeaderSubtitleView();
    LinearLayout getFooterLayout();
    View getLoadingView();
    LinearLayout getErrorLayout();
    Button getErrorReloadButton();
    /**
     * The only action here. The other methods just return objects.
     */
    void onReloadIndex();
    GridLayoutManager getLayoutManager();
}
