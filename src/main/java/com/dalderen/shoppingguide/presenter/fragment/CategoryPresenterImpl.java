/*
 * Drives one category list through a GoodsAdapter. The constructor ties the order radio group to
 * reload. loadGoods builds the goods query from the fragment tag and the index of the checked
 * button. The adapter's page callbacks then update the view's counter, refresh spinner, error
 * footer and end marker. The page and loadType fields are shared between the request side and the
 * callbacks, and loadType decides whether a result stops the swipe refresh.
 */
package com.dalderen.shoppingguide.presenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.dalderen.shoppingguide.adapter.GoodsAdapter;
import com.dalderen.shoppingguide.presenter.fragment.interfaces.CategoryPresenter;
import com.dalderen.shoppingguide.ui.fragment.view.RadioTabGridView;
import com.dalderen.shoppingguide.util.HttpUtil;

/**
 * Loads a category page. The views are those that RadioTabGridView's getters return: the footer
 * layout is the error layout, the bottom layout says that all is loaded.
 */
public class CategoryPresenterImpl implements CategoryPresenter, GoodsAdapter.OnPageLoadListener {
    private final RadioTabGridView view;
    private final GoodsAdapter adapter = new GoodsAdapter(this);
    /**
     * The next page to request: set to 1 by resetPage, and to one past the last loaded page by
     * onPageLoaded.
     */
    private int page = 1;
    /**
     * The type passed to the last loadGoods, read when its result arrives.
     */
    private int loadType;

    public CategoryPresenterImpl(RadioTabGridView view) {
        this.view = view;
        // Another order loads again from the first page.
        view.getTabRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                reload();
            }
        });
    }

    private void reload() {
        // The page is reset before loading so the request asks for page 1, which also makes the
        // adapter replace its list.
        resetPage();
        clearGoods();
        loadGoods(LOAD_FIRST);
    }

    @Override
    public void resetPage() {
        page = 1;
    }

    @Override
    public void clearGoods() {
        adapter.clear();
    }

    @Override
    public void loadGoods(int type) {
        loadType = type;
        // The order buttons stand in the order of the server's sort codes.
        RadioGroup order = view.getTabRadioGroup();
        // The index of the checked button among the group's children: for example, the third
        // button gives sort=2.
        int sort = order.indexOfChild(order.findViewById(order.getCheckedRadioButtonId()));
        // The fragment tag is sent as cid, so the tag must be the category id.
        adapter.load(HttpUtil.url(view.getHostActivity(), "goods")
                .appendQueryParameter("cid", view.getFragmentTag())
                .appendQueryParameter("sort", String.valueOf(sort)).build(), page);
    }

    @Override
    public void setPosition(int position) {
        view.getHeaderLayout().setVisibility(View.VISIBLE);
        view.getHeaderTitleView().setText(String.valueOf(position));
        view.getHeaderSubtitleView().setText(String.valueOf(adapter.getTotal()));
    }

    @Override
    public void onPageLoaded(int page) {
        // Later calls to loadGoods start at the page after this one.
        this.page = page + 1;
        RecyclerView recycler = view.getRecyclerView();
        // The adapter is attached only on the first success, so showIn adds its scroll listener
        // only once.
        if (recycler.getAdapter() == null) {
            adapter.showIn(recycler);
        }
        view.getHeaderSubtitleView().setText(String.valueOf(adapter.getTotal()));
        stopRefreshing();
        view.getFooterLayout().setVisibility(View.GONE);
        // The bottom layout is shown only once the list holds the whole total.
        view.getBottomLayout().setVisibility(adapter.hasMore() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageFailed(int page, Exception e) {
        stopRefreshing();
        view.getFooterLayout().setVisibility(View.VISIBLE);
        // The listener is set again on every failure, replacing the earlier one, and the retry
        // starts again from page 1.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    private void stopRefreshing() {
        // Only a pull to refresh starts the spinner, so only its result stops it.
        if (loadType == LOAD_REFRESH) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }
}
