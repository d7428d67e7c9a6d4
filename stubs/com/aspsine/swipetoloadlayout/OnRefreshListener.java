package com.aspsine.swipetoloadlayout;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Stand-in for the SwipeToLoadLayout library's refresh listener: onRefresh() runs when the list is
 * pulled down. It is the support library's listener, so SwipeToLoadLayout takes it as it is.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
