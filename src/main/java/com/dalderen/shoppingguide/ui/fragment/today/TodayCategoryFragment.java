/*
 * Shows one goods category as a two-column, pull-to-refresh grid and hands the loading and display
 * work to a CategoryPresenter. The category id arrives as the "cid" argument when the root view is
 * inflated, and the presenter reads it back through getFragmentTag. initViews sets up the grid,
 * marks the view as created and calls lazyLoad, which asks for data only once the fragment is also
 * visible to the user. The other getters expose views to the presenter. Most come from this
 * fragment's layout, but the header, error and loading views come from static getters on
 * IndexTodayNewsFragment, so every fragment using those getters receives the same views.
 */
package com.dalderen.shoppingguide.ui.fragment.today;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.presenter.fragment.interfaces.CategoryPresenter;
import com.dalderen.shoppingguide.presenter.fragment.CategoryPresenterImpl;
import com.dalderen.shoppingguide.ui.fragment.view.RadioTabGridView;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dalderen.shoppingguide.ui.widget.BetterRecyclerView;
import com.dalderen.shoppingguide.util.SpaceItemDecoration;

/**
 * 今日上新分类产品列表fragment
 * 此类专门处理上新的商品各分类各个版块的信息显示
 * 各个版块的显示公用同一个fragment
 */

public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, RadioTabGridView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;                   //商品信息列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;                   //下拉刷新控件
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;                         //排序控件tab
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;                       //综合排序
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;                        //新品优选
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;                          //销量最高
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;                         //价格最低
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;                               //排序栏layout
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;                           //错误提示image--图标
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;                               //错误提示
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;                                  //错误重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;                         //错误重新加载layout
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;                             //商品信息列表加载完成分割线
    /**
     * Set by createPresenter. lazyLoad and onRefresh call it without a null check, so it must
     * exist before either runs.
     */
    private CategoryPresenter presenter;
    /**
     * Created in initViews. lazyLoad reads it only when the list already has an adapter, which
     * happens after initViews has run.
     */
    private GridLayoutManager layoutManager;                //布局管理器 --两列排列
    /**
     * 当前fragment分类显示的tag（分类cid）
     */
    private String categoryId = "";

    /**
     * Handles two cases. With no adapter, the list has never been filled, so the page counter and
     * goods are reset and a LOAD_FIRST request starts at position 1. With an adapter already
     * present, nothing is reloaded and the presenter is only told where the user is; for example,
     * if grid item 14 is the first visible item, the position becomes 14, overwriting the 1 set
     * just before.
     */
    @Override
    protected void lazyLoad() {
        // initViews sets viewCreated just before calling this method, so a call from there still
        // does nothing while the fragment is not visible.
        if (!visibleToUser || !viewCreated) { // 在view创建之前，不要去请求数据。
            return;
        }
        presenter.setPosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.resetPage();
            presenter.clearGoods();
            presenter.loadGoods(CategoryPresenter.LOAD_FIRST);
        } else {
            presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /**
     * Dereferences recyclerGoodsList and mSwipeToLoadLayout, so it needs the fields bound by
     * onCreateView.
     */
    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);                                                    //设置RecyclerView为固定大小
        // Two columns. getGridLayoutManager hands this same instance to the presenter, and
        // lazyLoad reads its first visible position.
        layoutManager = new GridLayoutManager(getActivity(), 2);                   //2列的列表显示+interval高度的上下分割线
        recyclerGoodsList.setLayoutManager(layoutManager);                                          //初始化RecyclerView
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));  //调用初始化并设置分割线函数
        mSwipeToLoadLayout.setOnRefreshListener(this);                                                      //设置下拉刷新监听
        // Set before lazyLoad so that its guard lets the first load through when the fragment is
        // already visible.
        viewCreated = true;
        lazyLoad();                                                                                         //进行滑动fragment监听加载
    }

    @Override
    public void createPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getFragmentTag() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * This getter and the next four return views held statically by IndexTodayNewsFragment rather
     * than views from this fragment's layout.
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
    public TextView getHeaderTitleView() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getHeaderSubtitleView() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return IndexTodayNewsFragment.getFloatTopLayout();
    }

    @Override
    public RadioGroup getTabRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getFooterLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * Like the header getters, this returns a static view owned by IndexTodayNewsFragment.
     */
    @Override
    public View getLoadingView() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A pull always discards the page counter and the loaded goods, then reloads with LOAD_REFRESH
     * instead of the LOAD_FIRST used by lazyLoad.
     */
    @Override
    public void onRefresh() {
        presenter.resetPage();
        presenter.clearGoods();
        presenter.loadGoods(CategoryPresenter.LOAD_REFRESH);
    }

    /**
     * Sets rootView and reads the "cid" argument. If cid is missing or empty, categoryId keeps its
     * initial value, and getFragmentTag returns that value to the presenter. The id is then logged
     * at error level.
     */
    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String cid = getArguments().getString("cid");  //获取传入的数据
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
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
