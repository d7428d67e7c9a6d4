/*
 * Shows two NineNineListFragment pages in a ViewPager under a SmartTabLayout, with titles taken
 * from the nine_nine_tab_name string array. inflateRootView also stores five float-button views of
 * the layout in static fields, so other code can reach them through the static getters without a
 * fragment reference. Because those fields are shared by all instances, the most recent inflate
 * wins. onDestroyView clears them only while they still point into this instance's views.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalderen.shoppingguide.ui.fragment.NineNineListFragment;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description : 9.9 tab pages
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private BaseFragmentAdapter pagerAdapter;
    /**
     * Pages are added by index in initViews, and the list order must match tabNames.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private SmartTabLayout tabLayout;
    private String[] tabNames;

    // Float button views, set in inflateRootView
    private static RelativeLayout floatButton;
    /**
     * Static, so every instance shares these fields and each inflateRootView overwrites them.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;
    private static LinearLayout floatNumLayout;

    /**
     * These static getters return null until some instance has run inflateRootView. After that
     * they return the views of the most recently inflated instance, until its view is destroyed.
     */
    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * The tag is stored under the key "tag" in the bundle handed to setArguments.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {

        // The tab strip layout is inflated without attaching and then added to the tab
        // FrameLayout. The SmartTabLayout is then looked up inside tab.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_smart_text_tab_nine, tab, false));
        tabLayout = (SmartTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // The array needs at least two entries, or tabNames[1] throws
        // ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // The child fragment manager nests the page fragments in this fragment's lifecycle.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        // Titles and fragments are paired by index, so tabNames[0] titles the first
        // NineNineListFragment.
        pagerAdapter.setFragments(Arrays.asList(tabNames), fragments);
        viewpager.setAdapter(pagerAdapter);
        // setViewPager runs after setAdapter because SmartTabLayout builds its tabs from the
        // pager's adapter.
        tabLayout.setViewPager(viewpager);
        // With two pages and a limit of 2, both pages stay created once they have been loaded,
        // instead of being destroyed when scrolled away.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // findViewById returns null for an id missing from the layout, and that null is stored in
        // the static field.
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButton = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static float button views let go of this view and its activity, unless another
        // instance has inflated since.
        if (floatButton == rootView.findViewById(R.id.relative_float_btn)) {
            currentNumText = null;
            totalNumText = null;
            floatNumLayout = null;
            toTopLayout = null;
            floatButton = null;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
