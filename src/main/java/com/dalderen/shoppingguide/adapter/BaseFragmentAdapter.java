/*
 * Backs a ViewPager with two parallel lists, fragments and their titles, set together through
 * setFragments; the pager then asks by position for the page, the count and the tab title, so both
 * lists must have the same length and order.
 */
package com.dalderen.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager's pages: one fragment each, with its title for the tab strip.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /** The pages, titles.get(i) naming fragments.get(i). */
    public void setFragments(List<String> titles, List<BaseFragment> fragments) {
        // The lists are held by reference, so changes made to them later reach the pager only
        // after another notifyDataSetChanged.
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
