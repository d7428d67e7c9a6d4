/*
 * Loads the newest goods into the new arrivals list through a GoodsAdapter and keeps the view's
 * counter, refresh spinner and error layout in step with each page result. Later pages come from
 * the adapter's own scroll listener, once the first success has attached it.
 */
package com.dalderen.shoppingguide.presenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalderen.shoppingguide.adapter.GoodsAdapter;
import com.dalderen.shoppingguide.presenter.fragment.interfaces.NewsArrivalPresenter;
import com.dalderen.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.dalderen.shoppingguide.util.HttpUtil;

public class NewsArrivalPresenterImpl implements NewsArrivalPresenter, GoodsAdapter.OnPageLoadListener {
    /** The server's sort code of newest first. */
    private static final String SORT_NEWEST = "1";

    private final NewsArrivalView view;
    private final GoodsAdapter adapter = new GoodsAdapter(this);

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void loadFirstPage() {
        // This requests page 1, so the adapter replaces whatever the list held when the response
        // arrives.
        adapter.load(HttpUtil.url(view.getHostActivity(), "goods")
                .appendQueryParameter("sort", SORT_NEWEST).build(), 1);
    }

    @Override
    public void setPosition(int position) {
        view.getHeaderLayout().setVisibility(View.VISIBLE);
        view.getHeaderTitleView().setText(String.valueOf(position));
        view.getHeaderSubtitleView().setText(String.valueOf(adapter.getTotal()));
    }

    @Override
    public void onPageLoaded(int page) {
        RecyclerView recycler = view.getRecyclerView();
        // The adapter is attached only on the first success, so the scroll listener is added only
        // once; until then the recycler has no adapter.
        if (recycler.getAdapter() == null) {
            adapter.showIn(recycler);
        }
        view.getHeaderSubtitleView().setText(String.valueOf(adapter.getTotal()));
        // The spinner is stopped on every page, including the later pages that scrolling loads.
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorLayout().setVisibility(View.GONE);
    }

    @Override
    public void onPageFailed(int page, Exception e) {
        view.getSwipeLayout().setRefreshing(false);
        view.getErrorLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry is handed to the view rather than calling loadFirstPage here.
                view.onReloadIndex();
            }
        });
    }
}
