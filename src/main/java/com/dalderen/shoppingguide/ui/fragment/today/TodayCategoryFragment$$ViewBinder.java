/*
 * Copies the views that TodayCategoryFragment marks with @Bind out of an inflated view tree into
 * its fields, and clears them again. bind looks up each id through ButterKnife.Finder, which fails
 * if a required view is absent, and casts the result to the field's declared type. unbind sets the
 * same thirteen fields to null. ButterKnife.bind in the fragment's onCreateView leads to bind, and
 * ButterKnife.unbind in onDestroyView leads to unbind, so the fields hold views only between those
 * two calls.
 */
package com.dalderen.shoppingguide.ui.fragment.today;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app469445.R;

public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted text passed with each id names the target field, so a missing view or a view of
     * the wrong type is reported against the field it was meant for.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The goods list comes from the swipe_target id rather than an id named after the field,
        // so a layout change must keep that id on the RecyclerView.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.rgpGoodsListOrderBy = finder.castView(finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'"), R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        target.rbt_order_by_average = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbt_order_by_average'"), R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
        target.rbt_order_by_latest = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'"), R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
        target.rbt_order_by_sell = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'"), R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
        target.rbt_order_by_price = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbt_order_by_price'"), R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
        target.linearOrder = finder.castView(finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'"), R.id.linear_order, "field 'linearOrder'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Drops every reference that bind set, so the fragment no longer holds the destroyed view
     * tree. Any use of these fields after this call sees null.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.rgpGoodsListOrderBy = null;
        target.rbt_order_by_average = null;
        target.rbt_order_by_latest = null;
        target.rbt_order_by_sell = null;
        target.rbt_order_by_price = null;
        target.linearOrder = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
