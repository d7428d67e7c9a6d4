/*
 * Shows one price band of the 9.9 tab in a two-column goods grid. The band loads only when the
 * page is both visible and has its views. The price limit is parsed from the tag argument, and the
 * first page is requested here. Later pages come from the adapter's scroll listener.
 */
package com.dalderen.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.adapter.GoodsAdapter;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.util.HttpUtil;
import com.dalderen.shoppingguide.util.SpaceItemDecoration;

/**
 * A page of the 9.9 tab: a two-column grid of the goods priced at most the price that its tag
 * names, loaded when the page is first shown.
 */
public class NineNineListFragment extends BaseFragment implements GoodsAdapter.OnPageLoadListener {
    private RecyclerView recyclerGoods;
    private GoodsAdapter adapter;

    /**
     * The tag, a tab name of nine_nine_tab_name such as "9.9元", is stored under the key "tag".
     */
    public static NineNineListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Also called from initViews once viewCreated is set. The empty-list check stops a filled
        // page from being requested again, while a page that failed or came back empty is tried on
        // the next call.
        if (visibleToUser && viewCreated && adapter.getItemCount() == 0) {
            // Example: the tag "9.9元" keeps only digits and dots and gives max_price=9.9.
            String maxPrice = getArguments().getString("tag").replaceAll("[^0-9.]", "");
            adapter.load(HttpUtil.url(activity, "goods").appendQueryParameter("max_price", maxPrice).build(), 1);
        }
    }

    @Override
    protected void initViews() {
        recyclerGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerGoods.addItemDecoration(new SpaceItemDecoration(10002, 8));
        adapter = new GoodsAdapter(this);
        adapter.showIn(recyclerGoods);
        // viewCreated is set only after the adapter exists, since lazyLoad uses the adapter.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_goods_grid, container, false);
        // The layout's root view is the RecyclerView itself.
        recyclerGoods = (RecyclerView) rootView;
    }

    @Override
    public void onPageLoaded(int page) {

    }

    @Override
    public void onPageFailed(int page, Exception e) {
        Toast.makeText(getActivity(), R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}
