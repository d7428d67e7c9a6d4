/*
 * Shows the day's newly arrived goods as a two-column, pull-to-refresh grid, with a
 * NewsArrivalPresenter doing the loading and display. initViews builds the grid, marks the view as
 * created and calls lazyLoad, which requests the first page only when the fragment is also visible
 * and the list has no adapter yet. The error layout and reload button come from this fragment's
 * layout. The header, footer and loading views come from static getters on IndexTodayNewsFragment,
 * and onReloadIndex also delegates to that class. A pull-to-refresh goes through the same
 * loadFirstPage call as the first load.
 */
package com.dalderen.shoppingguide.ui.fragment.today;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.presenter.fragment.interfaces.NewsArrivalPresenter;
import com.dalderen.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.dalderen.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dalderen.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日上新界面
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;                                                                   //商品信息列表
    @Bind(R.id.swipeToLoadLayout)                                                                       //下拉刷新控件
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)                                                                    //错误提示image--图标
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)                                                                       //错误提示
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)                                                                        //错误重新加载按钮
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)                                                                     //错误重新加载layout
    LinearLayout linearErrorReload;
    /**
     * Set by createPresenter. lazyLoad and onRefresh use it without a null check.
     */
    private NewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;

    /**
     * Unlike the category screen, the first load here is a single loadFirstPage call with no reset
     * or clear made from this class. When an adapter already exists, only the first visible grid
     * position is passed on, overwriting the 1 set first.
     */
    @Override
    protected void lazyLoad() {
        // initViews sets viewCreated right before calling this method, so an invisible fragment
        // still makes no request at that point.
        if (!visibleToUser || !viewCreated) { // 在view创建之前，不要去请求数据。
            return;
        }
        presenter.setPosition(1);
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.loadFirstPage();
        } else {
            presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /**
     * The refresh listener is attached after the first load request, so it is never in place
     * during that request.
     */
    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);                                                      //设置RecyclerView为固定大小
        layoutManager = new GridLayoutManager(getActivity(),2);                                           //2列的列表显示+interval高度的上下分割线
        recyclerNewsArrival.setLayoutManager(layoutManager);                                            //初始化RecyclerView
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));    //调用初始化并设置分割线函数
        // Must be set before lazyLoad, or the guard there would block the first load.
        viewCreated = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void createPresenter() {
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The header, subheader, title, subtitle, footer and loading-view getters all hand out static
     * views of IndexTodayNewsFragment rather than views from this layout.
     */
    @Override
    public RelativeLayout getHeaderLayout() {
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getSubHeaderLayout() {
        return IndexTodayNewsFragment.getFloatNumLayout();
    }

    @Override
    public TextView getHeaderTitleView(){
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getHeaderSubtitleView(){
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return IndexTodayNewsFragment.getFloatTopLayout();
    }

    @Override
    public View getLoadingView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * Reloads through a static call on IndexTodayNewsFragment rather than through this fragment's
     * presenter.
     */
    @Override
    public void onReloadIndex() {
        IndexTodayNewsFragment.refreshPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are filled from the view the superclass returns and are null before
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Null until initViews creates the grid manager.
     */
    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reuses loadFirstPage, the same call lazyLoad makes when the list has no adapter.
     */
    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    /**
     * Only sets rootView. No arguments are read, unlike the category fragment.
     */
    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
