/*
 * Robolectric tests of the shop car tab's web view, run without the data server. ShadowWebView
 * records loads, reloads and back steps, and the tests call the tab's WebViewClient by hand to
 * play page starts and link taps. They check the start page, how the top bar switches, the refresh
 * button, back walking the web history before the activity, and app-scheme links opening their app
 * only when its package is installed.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ui.activity.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric directly rather than through ServerTestBase, since nothing here needs the
 * data server.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexShopCarFragmentTest {
    /**
     * A page start at this URL hides the home button and shows tv_fix.
     */
    private static final String HOME = "http://h5.m.taobao.com/mlapp/cart.html";

    private IndexActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;
    private WebViewClient client;

    @Before
    public void showShopCarTab() {
        activity = Robolectric.setupActivity(IndexActivity.class);
        activity.findViewById(R.id.rbt_index_shop_car).performClick();
        webView = (WebView) activity.findViewById(R.id.webview_shop_car);
        shadowWebView = shadowOf(webView);
        // The client the fragment set on its web view, taken once so each test can call it
        // directly.
        client = shadowWebView.getWebViewClient();
    }

    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void homePageLoadsAndBackStepsThroughWebHistory() {
        // Idles 200 ms of looper time so the tab's first load has run before the last loaded URL
        // is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(HOME, shadowWebView.getLastLoadedUrl());

        View homeButton = activity.findViewById(R.id.linear_shop_car_top_load_base);
        View tvFix = activity.findViewById(R.id.tv_fix);
        // The shadow web view calls no client methods by itself, so page starts are played by hand
        // to update the bar.
        client.onPageStarted(webView, HOME, null);
        assertFalse(homeButton.isShown());
        assertTrue(tvFix.isShown());

        String item = "https://detail.m.tmall.com/item.htm?id=1";
        // An ordinary web link is loaded in the same web view.
        client.shouldOverrideUrlLoading(webView, item);
        assertEquals(item, shadowWebView.getLastLoadedUrl());
        // Robolectric's web view keeps no history of its own: the two pages are put in it.
        shadowWebView.pushEntryToHistory(HOME);
        shadowWebView.pushEntryToHistory(item);
        client.onPageStarted(webView, item, null);
        assertTrue(homeButton.isShown());
        assertFalse(tvFix.isShown());
        // The refresh button reloads the current page exactly once.
        activity.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        assertEquals(1, shadowWebView.getReloadInvocations());

        // With two history entries, back steps the web view back and the activity stays open.
        pressBack();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The second back reaches the activity and closes it.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLinksStartTheirAppOnlyWhenInstalled() {
        // An app-scheme link is consumed even when no app handles it, and nothing is started.
        String link = "taobao://item.taobao.com/item.htm?id=1";
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Installing the package in the shadow package manager is what the installed check then
        // sees.
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());

        // A link of the other scheme is consumed too but starts nothing, even with this one
        // package installed.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page.tm/shop?id=2"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
