/*
 * A BaseFragment that inflates fragment_index_broadcast, binds its views with ButterKnife and, in
 * initViews, sets the progress bar to a fixed value. lazyLoad and createPresenter are empty, so no
 * data is fetched and no presenter is attached. The bound fields are valid only from onCreateView
 * until onDestroyView.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.ui.widget.AvaterCircleImageView;

/**
 * Description : 播报
 */
public class IndexBroadcastFragment extends BaseFragment {


    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code. The event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {

        // new Handler() uses the looper of the thread that calls initViews. The runnable therefore
        // runs on a later pass of that looper, not inside initViews.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // 48 is a constant and is not derived from any data in this class.
                barProgressBar.setProgress(48);
            }
        });
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come after super.onCreateView, because the fields are looked up in the
        // view it returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container is used only for layout params and the view is
        // not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and nulls every bound field.
        ButterKnife.unbind(this);
    }


}
