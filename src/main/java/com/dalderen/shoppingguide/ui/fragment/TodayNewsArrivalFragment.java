/*
 * Shows new arrivals in a two-column grid with pull-to-refresh and leaves the loading to a
 * NewsArrivalPresenter, which reaches the widgets through this class's NewsArrivalView getters.
 * BaseFragment.onCreateView inflates the layout, binds the views, creates the presenter and then
 * calls initViews, which marks the view ready and calls lazyLoad. lazyLoad is also reached from
 * setUserVisibleHint, and it asks the presenter for data only once the page is both visible and
 * has a view. The header, footer and loading views belong to IndexTodayNewsFragment, not to this
 * layout.
 */
package com.dalderen.shoppingguide.ui.fragment;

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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.presenter.fragment.interfaces.NewsArrivalPresenter;
import com.dalderen.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.dalderen.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dalderen.shoppingguide.util.SpaceItemDecoration;

public class TodayNewsArrivalFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, NewsArrivalView {

    /**
     * The fields are package-private so that the generated $$ViewBinder in the same package can
     * assign them.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * createPresenter sets this before initViews runs, so it is never null once lazyLoad gets past
     * its viewCreated check.
     */
    private NewsArrivalPresenter presenter;
    /**
     * Assigned in initViews and null before the first view exists.
     */
    private GridLayoutManager layoutManager;

    /**
     * The tag is stored under the key "tag" in the bundle handed to setArguments.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Loads data only once the page is visible and its views have been set up
    @Override
    protected void lazyLoad() {
        if (visibleToUser && viewCreated) {
            presenter.setPosition(1);
            // With no adapter yet, start with a refresh. Once an adapter exists, the position shown
            // is whatever layoutManager.findFirstVisibleItemPosition() returns.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadFirstPage();
            } else {
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    // Init RecyclerView
    @Override
    protected void initViews() {
        // Adapter changes do not resize the RecyclerView itself, so it can skip relaying itself
        // out on updates.
        recyclerNewsArrival.setHasFixedSize(true);

        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));

        // lazyLoad's else branch reads layoutManager, so that must be assigned before this flag
        // lets lazyLoad run.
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
        // Returns the static activity shared by every BaseFragment, set by the most recent
        // onCreateView. This need not be this fragment's own getActivity().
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

    @Override
    public RelativeLayout getHeaderLayout() {
        // These getters return views held statically by IndexTodayNewsFragment, so the presenter
        // drives widgets outside this fragment's layout.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getSubHeaderLayout() {
        return IndexTodayNewsFragment.getFloatNumLayout();
    }

    @Override
    public TextView getHeaderTitleView() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getHeaderSubtitleView() {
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

    @Override
    public void onReloadIndex() {
        // A reload goes through IndexTodayNewsFragment's presenter, not this fragment's own.
        IndexTodayNewsFragment.refreshPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super has already inflated, bound, created the presenter and run initViews, so the view
        // is fully set up here. The bind below repeats the binding on the same root.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The ViewPager and item-click callbacks do nothing in this class.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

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

    @Override
    public void onRefresh() {
        // Pulling down starts over from the first page.
        presenter.loadFirstPage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super has already cleared viewCreated, so once the fields are nulled lazyLoad skips them
        // until initViews runs on a new view.
        ButterKnife.unbind(this);
    }
}
