/*
 * Shows a tab strip over a paging view of channels, with a title bar that opens search and a
 * drop-down grid pop that jumps straight to a page. Views found by hand in inflateRootView, and
 * the TodayNewsPresenter, sit in static fields so that the static methods (refreshPresenter,
 * handleBackKey, the float-button getters) work without a fragment reference. The @Bind fields are
 * filled in onCreateView once super returns the view. initViews calls presenter methods, so
 * createPresenter must have run before it. onDestroyView clears the statics only when they still
 * belong to this instance's view.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.dalderen.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.fragment.view.TabbedFragmentView;
import com.dalderen.shoppingguide.ui.widget.HackyViewPager;
import com.dalderen.shoppingguide.util.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 今日上新
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TabbedFragmentView {

    /**
     * Floating button
     */
    private static RelativeLayout floatBtnLayout;
    /**
     * The views from here down are static and are reassigned by every inflateRootView call, so
     * they refer to the most recently inflated instance until its view is destroyed. The static
     * getters below let code that holds no fragment reference reach them.
     */
    private static View cutLine;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText, totalNumText;
    private static LinearLayout floatTopLayout;

    /**
     * pop
     */
    private static LinearLayout popLayout;

    private static ImageView deployImage;

    /**
     * Tab
     */
    private SmartTabLayout tabLayout;

    /**
     * togglePop calls rotateAnim.reset() on both paths. That call is only reached after the deploy
     * click has assigned rotateAnim: the show path runs only from that click, and the hide path
     * needs the pop to be shown first.
     */
    private static Animation rotateAnim, popAnim, dismissAnim;

    /**
     * 当前pop的显示状态
     * pop显示为1,隐藏为0
     */
    private static int popState;

    private static TextView choseTypeText;
    private static View closeView;
    private static GridView deployGrid;

    /**
     * 标题栏上的今日上新logo
     */
    private static LinearLayout titleNewLayout;

    /**
     * ViewPager
     */
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;

    /**
     * TextView
     */
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    /**
     * LinearLayout
     */
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    /**
     * FrameLayout
     */
    @Bind(R.id.tab)
    FrameLayout tab;

    /**
     * Static, and replaced by each createPresenter call. refreshPresenter always uses the last one
     * created, which is released with the views.
     */
    private static TodayNewsPresenter presenter;

    /**
     * This getter and the five after it return whatever the last inflateRootView found, or null
     * once that instance's view has been destroyed.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLine() {
        return cutLine;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatTopLayout() {
        return floatTopLayout;
    }

    /**
     * Can be called without a fragment reference, but only while a view of this tab exists. Before
     * createPresenter and after onDestroyView, presenter is null and this throws.
     */
    public static void refreshPresenter() {
        // Re-runs the title bar, search and channel pager setup against the current static
        // presenter. It is a refresh of the pager, not the first setupChannelPager call made in
        // initViews.
        presenter.setupTitleBar();
        presenter.setupTitleSearch();
        presenter.refreshChannelPager();
    }

    /**
     * The pop is closed before the pager moves, so picking a grid item leaves the pop animating
     * shut while the pager smooth-scrolls to that page.
     */
    private void switchPage(int position) {
        togglePop(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * result starts at true, so only a back key with the pop hidden returns false. Traced: back
     * with the pop shown closes it and returns true; back with the pop hidden returns false; any
     * other key returns true. popLayout is read directly, so a live view must exist.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                togglePop(false);
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Runs on every opening of the pop. The presenter refills the grid first, then the item
     * listener is replaced. A grid position is used as the pager page index: item 2 shows page 2
     * and hides the floating button layout.
     */
    private void setupGridClick() {
        presenter.setupDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    private void openSearch() {
        togglePop(false);
        // The search screen is started from the activity field, after the pop has been closed.
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 实例化一个此Fragment类实例.
     *
     * @param fragmentTag 标识fragment的标签.
     * @return IndexTodayNewsFragment fragment实例.
     */
    public static IndexTodayNewsFragment newInstance(String fragmentTag) {
        // The tag is stored under the key "tag" in the arguments Bundle. That is the only argument
        // this fragment sets.
        Bundle args = new Bundle();
        args.putString("tag", fragmentTag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Showing sets popState to 1 and starts the 0-to-180 rotation and the grid show animation.
     * Hiding does nothing unless the pop is on screen. When it is, popState drops to 0 at once,
     * but popLayout stays visible until the grid dismiss animation ends. choseTypeText is hidden
     * as soon as that animation starts.
     */
    private static void togglePop(boolean shown) {
        if (shown) {
            //从0度开始旋转，旋转180度
            rotateAnim.reset();
            //构建动画
            rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            //播放动画
            deployImage.startAnimation(rotateAnim);

            popLayout.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnim);
            choseTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            if (popLayout.isShown()) {
                //从180度旋转到360度
                rotateAnim.reset();
                //构建动画
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                //播放动画
                deployImage.startAnimation(rotateAnim);

                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnim);
                dismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        choseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        //Grid的动画结束时关闭pop
                        closeView.setClickable(true);
                        popLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    /**
     * 实现懒加载方法
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        // The custom tab strip is inflated into tab and looked up before the presenter calls, so
        // getTabLayout returns it rather than null while they run.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_smart_text_tab, tab, false));
        tabLayout = (SmartTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.setupTitleBar();
        presenter.setupTitleSearch();
        presenter.setupChannelPager();
        linearTitleTodaySearch.setOnClickListener(this);

        // popState is static and may still hold 1 from an earlier view, so each new view starts
        // with the pop counted as closed.
        popState = 0;
        //点击关闭按钮
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从0度开始旋转，旋转180度
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(rotateAnim);
                // popState chooses the action. At 0 the grid is filled and the pop is shown. At 1
                // the pop is hidden and the pager is made unfocusable.
                if (popState == 0) {
                    setupGridClick();
                    togglePop(true);
                } else if (popState == 1) {
                    togglePop(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void createPresenter() {
        // Replaces the static presenter. Any instance created later takes over refreshPresenter
        // and the presenter used in initViews.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the view; this file's inflateRootView sets rootView and the static views.
        // The @Bind fields stay null until ButterKnife.bind returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    /**
     * This getter and the other TabbedFragmentView getters hand the presenter the views it
     * configures. The top layout is the title logo row, and the bottom layout is the error-reload
     * block.
     */
    @Override
    public LinearLayout getTopLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTitleView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getIconView() {
        return imageTitleTodayLogo;
    }


    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These static views use plain findViewById, so ButterKnife.unbind does not clear them:
        // onDestroyView does.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        // Each new inflation overwrites these statics, so they refer to the newest instance's
        // view.
        popLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        choseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        closeView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views and presenter let go of this view and its activity, unless another
        // instance has inflated since.
        if (popLayout == rootView.findViewById(R.id.layout_today_pop)) {
            popLayout = null;
            deployImage = null;
            deployGrid = null;
            choseTypeText = null;
            closeView = null;
            currentNumText = null;
            totalNumText = null;
            floatNumLayout = null;
            floatTopLayout = null;
            floatBtnLayout = null;
            titleNewLayout = null;
            cutLine = null;
            presenter = null;
        }
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public SmartTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public BaseFragment getOwnerFragment() {
        return this;
    }

    @Override
    public LinearLayout getBottomLayout() {
        return linearErrorReload;
    }

    @Override
    public GridView getGridView() {
        return deployGrid;
    }

    @Override
    public void onClick(View view) {
        // Only the title search layout is given this listener in initViews. Any other id falls
        // through to default and is ignored.
        switch (view.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }

}
