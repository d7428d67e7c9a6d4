/*
 * Shopping-cart tab: a fragment that shows a fixed cart page in an AdvancedWebView, with a title
 * bar, a refresh control, a back-to-cart control and a progress bar. inflateRootView stores the
 * title and web view in static fields and tries lazyLoad. On the first visible pass, lazyLoad
 * posts message 0 so loadHomeUrl runs 100 ms later on messageHandler. initViews installs clients
 * that keep the progress bar and title in step with loading, hand links that are not http or https
 * to installed apps, and track homeReload. The static handleBackKey reads homeReload and the web
 * history to decide whether it consumes the back key.
 */
package com.dalderen.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app469445.R;
import com.dalderen.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalderen.shoppingguide.util.AppUtil;
import com.dalderen.shoppingguide.util.LogUtil;
import com.dalderen.shoppingguide.util.WebUtil;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shopping cart web tab. titleView and webView are static so the static handleBackKey can reach
 * them. Each inflate overwrites them with the new views, and its onDestroyView releases them.
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    private static TextView titleView;
    private static AdvancedWebView webView;
    private static String homeUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    /**
     * This flag is shared with handleBackKey. shouldOverrideUrlLoading sets it to true for the
     * cart base page and to false for any other URL. The base-row click also sets it to true.
     * While it is true, back does not navigate web history.
     */
    private static boolean homeReload = false;//是否是主页

    /**
     * Handler() binds to the looper of the thread that builds the fragment. Message 0 loads the
     * home page; message 1 is accepted but does nothing.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadHomeUrl();
            } else if (msg.what == 1) {

            }
        }
    };

    @Override
    protected void lazyLoad() {
        if (visibleToUser && viewCreated) {
            // Clearing the flag queues the home load once per inflate, since inflateRootView sets
            // viewCreated again.
            viewCreated = false;//数据已经加载不再重新加载
            LogUtil.log("Title", "" + webView.getTitle());
            // The message is removed in onDestroyView, so a view torn down within the delay never
            // loads.
            messageHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    private static void goBack() {
        LogUtil.log("true---->?", String.valueOf(homeReload));
        // The canGoBack check makes this a no-op when there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Example: on a product page reached from the cart with homeReload false, back goes back,
     * updates the title and returns true. On the cart base page homeReload is true, so the method
     * returns false and resets the flag, and the next back press is judged on history again.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean result = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && !homeReload) {
            goBack();
            result = true;
            titleView.setText(webView.getTitle());
        } else {
            homeReload = false;
        }
        return result;
    }

    private void loadHomeUrl() {
        if (homeUrl != null && !"".equals(homeUrl)) {
            if (homeUrl.startsWith("http://") || homeUrl.startsWith("https://")) {
                webView.loadUrl(homeUrl);
            } else {
                if (homeUrl.startsWith("www.") || homeUrl.startsWith("m.") || homeUrl.startsWith("h5.")) {
                    homeUrl = "http://" + homeUrl;
                    webView.loadUrl(homeUrl);
                } else {
                    webView.loadUrl(homeUrl);
                }
            }
        }
    }


    /**
     * Only the tmall and taobao schemes are checked, each against its package name; every other
     * scheme gives false. equals is called on scheme, so scheme must not be null.
     */
    private boolean isAppInstalled(String scheme) {
        boolean result = false;
        if (scheme.equals("tmall")) {
            if (AppUtil.isInstalled("com.tmall.wireless")) {
                result = true;
            }
        } else if (scheme.equals("taobao")) {
            if (AppUtil.isInstalled("com.taobao.taobao")) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected void initViews() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        // This relies on inflateRootView having already assigned the static webView.
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String targurl = view.getUrl();
                // When any of the cart URLs finishes loading, history is cleared, so back from the
                // cart cannot reach pages visited before it.
                if (targurl.contains("http://h5.m.taobao.com/mlapp/cart.html")
                        || targurl.contains("h5.m.taobao.com/awp/base/cart.html")
                        || targurl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                WebUtil.updateTopBar(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                // Every intercepted URL updates homeReload, which decides the next back press in
                // handleBackKey.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    homeReload = true;
                } else {
                    homeReload = false;
                }
                LogUtil.log("url---->?", "" + url);
                // http and https links load in this web view. Any other scheme becomes an
                // ACTION_VIEW intent and is reported as handled. That intent starts only when
                // isAppInstalled accepts its scheme, and otherwise the link is dropped.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    result = false;
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    result = true;
                    if (isAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                }
                return result;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches ProgressBar's default maximum.
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onDownloadRequested(String url, String fileName, String mimeType,
                                    long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // These views are looked up directly rather than through @Bind, because the fields are
        // static. A new inflate replaces the views of any earlier instance.
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);
        // When the fragment is already visible, this only queues message 0. The actual loadUrl
        // happens later on the handler, after initViews has had its chance to install the clients.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The pending home load goes with the view; the static views let go of it and its
        // activity, unless another instance has inflated since.
        messageHandler.removeMessages(0);
        if (webView == rootView.findViewById(R.id.webview_shop_car)) {
            titleView = null;
            webView = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // homeReload is set first, so the next back press is not consumed. History is then
            // cleared, so back has no earlier page to return to.
            case R.id.linear_shop_car_top_load_base:
                homeReload = true;
                loadHomeUrl();
                webView.clearHistory();
                break;
            case R.id.linear_shop_car_top_refresh:
                // reload repeats the page currently shown, not homeUrl.
                webView.reload();
                break;
            default: {
                break;
            }
        }
    }
}
