/*
 * Shows or hides two top-bar views depending on whether a URL is one of two cart pages, matching
 * by substring so that either scheme and any query string still count.
 */
package com.dalderen.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the shop car tab's top bar in step with the page its web view shows.
 */
public class WebUtil {

    /**
     * On the cart home page the home button hides and tvFix shows; on any other page the reverse.
     */
    public static void updateTopBar(Activity activity, String url, WebView webView,
                                    LinearLayout homeButton, TextView tvFix) {
        // contains rather than equals, so a URL such as the cart page with ?x=1 appended still
        // counts as home; url must not be null.
        boolean home = url.contains("h5.m.taobao.com/mlapp/cart.html")
                || url.contains("h5.m.taobao.com/awp/base/cart.html");
        homeButton.setVisibility(home ? View.GONE : View.VISIBLE);
        tvFix.setVisibility(home ? View.VISIBLE : View.GONE);
    }
}
