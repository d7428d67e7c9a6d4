package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

/**
 * Stand-in for the AdvancedWebView library's web view, which can't be had here: a WebView whose
 * a(Activity, a_2) turns on what web pages need (JavaScript, DOM storage) and hands downloads to
 * the listener. The host's own WebViewClient and WebChromeClient take the page events.
 */
public class AdvancedWebView extends WebView {

    /** The listener for the view's page events, by the names its host implements. */
    public interface a_2 {
        /** A page started loading. */
        void a(String url, Bitmap favicon);

        /** A page finished loading. */
        void b(String url);

        /** A page failed to load. */
        void a(int errorCode, String description, String failingUrl);

        /** A page asked for a download. */
        void a(String url, String suggestedFilename, String mimeType, long contentLength,
               String contentDisposition, String userAgent);

        /** A page outside the host asked to open. */
        void c(String url);
    }

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view up for the activity that hosts it, with listener for its events. */
    public void a(Activity activity, final a_2 listener) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimeType, long contentLength) {
                listener.a(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType,
                        contentLength, contentDisposition, userAgent);
            }
        });
    }
}
