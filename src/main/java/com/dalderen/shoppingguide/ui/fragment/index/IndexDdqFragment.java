/*
 * A BaseFragment that inflates fragment_index_ddq_td, binds two title rows and a RecyclerView
 * wrapped in a SwipeToLoadLayout, then gives the RecyclerView a vertical LinearLayoutManager in
 * initViews. No adapter, listeners or data loading are set up here. lazyLoad and createPresenter
 * are empty.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment {

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created again on each initViews call and kept so the manager attached to swipeTarget stays
     * reachable.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Returns false only for KEYCODE_BACK. The event argument is ignored.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews() {

        // activity comes from BaseFragment and serves as the Context, so it must be set before
        // initViews runs.
        layoutManager=new LinearLayoutManager(activity);
        // A RecyclerView cannot measure or lay out children without a layout manager. No adapter
        // is set in this class, so the list shows no items.
        swipeTarget.setLayoutManager(layoutManager);

    }

    @Override
    public void createPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView so that swipeTarget is non-null when the fields are read.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container supplies only layout params.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
