/*
 * Personal-center tab: a fragment that inflates fragment_index_personal, binds its rows with
 * ButterKnife and routes each row's click to a PersonalPresenter. onCreateView binds the fields
 * into the view returned by the superclass. initViews then attaches this fragment as click
 * listener, sets viewCreated and tries lazyLoad, which asks the presenter for data only while
 * visibleToUser is also set. createPresenter builds a PersonalPresenterImpl around this fragment,
 * which implements ActivityImageView to expose its host activity and top logo. presenter must
 * exist before lazyLoad or onClick run, since neither checks it for null.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.dalderen.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.fragment.view.ActivityImageView;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, ActivityImageView {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    /**
     * Assigned only in createPresenter; every presenter call in this class dereferences it
     * directly.
     */
    private PersonalPresenter presenter;

    // Returns true for every key except the back key.
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is stored under the key "tag" in the arguments Bundle. Android restores a fragment's
     * arguments when it recreates the fragment through the no-argument constructor, so the tag
     * outlives recreation.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 同时满足两个条件时才懒加载数据
     */
    @Override
    protected void lazyLoad() {
        // viewCreated is never cleared here. Every later call made while both flags hold loads
        // again, unlike the cart tab, which clears its flag after the first load.
        if (visibleToUser && viewCreated) {
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // The flag is set only after all listeners are attached. lazyLoad is then tried at once,
        // so a fragment that is already visible loads without waiting for a visibility change.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        // The fragment passes itself as the view, which gives the presenter getHostActivity and
        // getImageView.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached, so callers of this method
        // can receive null.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, because the fields are looked up inside the view
        // it returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public ImageView getImageView() {
        // This returns null after onDestroyView, because unbind clears the field.
        return imagePersonalTopLogo;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, every bound field is null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The order and cart rows go to openOrderPage, and the remaining page rows go to openPage,
        // each with its own numeric code. Clear cache, share and update call dedicated presenter
        // methods. Any other id falls to the default and does nothing.
        switch (v.getId()) {
            case R.id.linear_to_myorder:
                presenter.openOrderPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openOrderPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openOrderPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openOrderPage(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;
            default: {
                break;
            }
        }
    }

}
