/*
 * Looks up each of the ten views that IndexBroadcastFragment binds in the source view, stores them
 * in the fragment's fields, and sets those fields back to null in unbind. ButterKnife.bind in the
 * fragment's onCreateView reaches bind, and ButterKnife.unbind in onDestroyView reaches unbind, so
 * the fields hold views only between those two calls.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app469445.R;

public class IndexBroadcastFragment$$ViewBinder<T extends com.dalderen.shoppingguide.ui.fragment.index.IndexBroadcastFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source view. The quoted description
    // names the field in the error message.
    view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    // viewCutLine is declared as a plain View, so the found view is assigned directly and no
    // castView is needed.
    target.viewCutLine = view;
    view = finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'");
    // castView casts to the declared field type, here ImageView. If the layout uses another widget
    // type for this id, binding fails here instead of at a later use.
    target.imageBac = finder.castView(view, R.id.image_bac, "field 'imageBac'");
    view = finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'");
    target.tvBac = finder.castView(view, R.id.tv_bac, "field 'tvBac'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(view, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    view = finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    target.linearFreeNextWeekToTaobaoDetail = finder.castView(view, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    target.itemFreeNextWeekRecyclerGoodsName = finder.castView(view, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(view, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    view = finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    target.tvItemDdqOriginPrice = finder.castView(view, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    view = finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'");
    target.barProgressBar = finder.castView(view, R.id.bar_ProgressBar, "field 'barProgressBar'");
    view = finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
    target.settingImgUserAvater = finder.castView(view, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the destroyed view hierarchy be collected while the fragment
    // object lives on. Any read of these fields after unbind sees null until the next bind.
    target.viewCutLine = null;
    target.imageBac = null;
    target.tvBac = null;
    target.itemFreeNextWeekRecyclerGoodsPic = null;
    target.linearFreeNextWeekToTaobaoDetail = null;
    target.itemFreeNextWeekRecyclerGoodsName = null;
    target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
    target.tvItemDdqOriginPrice = null;
    target.barProgressBar = null;
    target.settingImgUserAvater = null;
  }
}
