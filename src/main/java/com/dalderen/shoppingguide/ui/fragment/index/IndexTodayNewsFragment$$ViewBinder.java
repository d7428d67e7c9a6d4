/*
 * Copies the fragment's title bar, tab area, pager and error-reload views out of an inflated
 * layout into its package-visible fields, and clears those fields again. bind looks each view up
 * by its resource id in source through the finder and casts it to the field's type. unbind sets
 * the same twelve fields back to null, so the fragment can use them only between the two calls.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app469445.R;

/**
 * 今日上新
 */
public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout without one of these ids fails here,
     * with the quoted field description in the message, instead of leaving a null field. castView
     * fails with that same description if the view found is not of the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imageTitleTodayLogo = finder.castView(finder.findRequiredView(
                source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
        target.linearTitleTodaySearch = finder.castView(finder.findRequiredView(
                source, R.id.linear_title_today_search, "field 'linearTitleTodaySearch'"), R.id.linear_title_today_search, "field 'linearTitleTodaySearch'");
        target.linearIndexTitleLogo = finder.castView(finder.findRequiredView(
                source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");

        target.tvTitleTodayHotSearchDesc = finder.castView(finder.findRequiredView(
                source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
        target.linearTodayDeploy = finder.castView(finder.findRequiredView(
                source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");


        target.linearTab = finder.castView(finder.findRequiredView(
                source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");
        target.tab = finder.castView(finder.findRequiredView(
                source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");

        // The pager field is filled from the generic id viewpager, not from an id built from the
        // field's name, which matches the @Bind annotation on that field in the fragment.
        target.viewPagerTodayNew = finder.castView(finder.findRequiredView(
                source, R.id.viewpager, "field 'viewPagerTodayNew'"), R.id.viewpager, "field 'viewPagerTodayNew'");

        target.imageErrorReminder = finder.castView(finder.findRequiredView(
                source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(
                source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(
                source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload  = finder.castView(finder.findRequiredView(
                source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");


    }

    /**
     * Clears exactly the fields that bind set, so the fragment stops holding the old view
     * hierarchy. From here until the next bind, these fields read null.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTodayLogo = null;
        target.linearTitleTodaySearch = null;
        target.linearIndexTitleLogo = null;
        target.tvTitleTodayHotSearchDesc = null;
        target.linearTodayDeploy = null;

        target.linearTab = null;
        target.tab = null;
        target.viewPagerTodayNew = null;

        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload  = null;
    }
}
