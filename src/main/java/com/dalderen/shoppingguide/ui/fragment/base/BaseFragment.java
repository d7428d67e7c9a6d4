package com.dalderen.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base for lazily loading pages. Subclasses load in lazyLoad, which is called both from their
 * initViews and on each visibility change.
 */
public abstract class BaseFragment extends Fragment {
    public final String className = this.getClass().getName();

    /**
     * Static, so every BaseFragment shares it. It holds the activity of whichever fragment last
     * created its view, until that activity finishes.
     */
    protected static Activity activity;

    protected View rootView;
    protected boolean visibleToUser;
    protected boolean viewCreated;

    protected abstract void lazyLoad();

    protected abstract void initViews();

    public abstract void createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here. rootView must exist before binding, and the presenter must exist
        // before initViews, which may already load through it.
        inflateRootView(inflater, container, savedInstanceState);
        activity = this.getActivity();
        ButterKnife.bind(this, rootView);
        createPresenter();
        initViews();
        return rootView;
    }

    protected void onBecameVisible() {
        lazyLoad();
    }

    protected void onBecameHidden() {

    }

    // A pager destroys the views of pages far from the shown one; lazyLoad waits for the next view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == getActivity() && activity.isFinishing()) {
            activity = null;
        }
    }

    protected abstract void inflateRootView(LayoutInflater inflater, ViewGroup container,
                                            Bundle savedInstanceState);

    // Tracks whether the page is shown and triggers lazy loading when it becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visible flag follows getUserVisibleHint(), not the argument passed in.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onBecameVisible();
        } else {
            visibleToUser = false;
            onBecameHidden();
        }
    }
}
