/*
 * Intercepts the first page a popup WebView starts loading. The URL goes to AddressLookup.openUrl
 * with the popup's Context. Then the popup held by the shared PopupChromeClient is stopped,
 * destroyed and forgotten, so the popup does not go on loading content of its own.
 */
package app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sync.AddressLookup;

import kotlin.jvm.internal.Intrinsics;

public final class PopupWebViewClient extends WebViewClient {
    public final PopupChromeClient chromeClient;
    public final WebView webView;

    public PopupWebViewClient(PopupChromeClient chromeClient, WebView webView) {
        this.chromeClient = chromeClient;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url != null) {
            Context context = this.webView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            AddressLookup.openUrl(context, url, false);
        }
        // popupView is normally the same view as webView; nulling it after destroy keeps the
        // chrome client from reaching a destroyed WebView, and a second call finds null and skips
        // destroy.
        PopupChromeClient popupChromeClient = this.chromeClient;
        WebView webView = popupChromeClient.popupView;
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        popupChromeClient.popupView = null;
    }
}
