/*
 * Decides where each link the WebView tries to follow goes. Both shouldOverrideUrlLoading variants
 * funnel into handleUrl. Returning true stops the WebView's own load, and false lets it proceed.
 */
package app.fragment;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sync.AddressLookup;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class WebViewUrlClient extends WebViewClient {
    public final WebFragment fragment;

    public WebViewUrlClient(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
        // A null URL counts as handled, so nothing loads.
        return urlString != null ? handleUrl(urlString) : true;
    }

    @Override
    public void onReceivedError(WebView view, int code, String desc, String failingUrl) {
        Intrinsics.checkNotNullParameter("onReceivedError: code=" + code + ", url=" + failingUrl, "message");
    }

    public final boolean handleUrl(String urlString) {
        Intrinsics.checkNotNullParameter("shouldOverrideUrlLoading: " + urlString, "message");
        WebFragment webFragment = this.fragment;
        if (kotlin.text.StringsKt.startsWith(urlString, webFragment.getBaseUrl(), false)) {
            webFragment.openUrl(urlString);
            return true;
        }
        // Softbank payments and listed hosts stay inside the web view
        if (webFragment.getWebPageViewModel().payType == GpsDevice.PayType.Softbank
                || kotlin.collections.CollectionsKt.contains(webFragment.getWebPageViewModel().history, Uri.parse(urlString).getAuthority())) {
            return false;
        }
        Context context = webFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AddressLookup.openUrl(context, urlString, false);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Without a request, or a URL inside it, the load is reported as handled and so is
        // blocked.
        if (request == null) {
            return true;
        }
        Uri url = request.getUrl();
        String string = url != null ? url.toString() : null;
        if (string != null) {
            return handleUrl(string);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (error == null) {
            return;
        }
        int errorCode = error.getErrorCode();
        Uri url = request != null ? request.getUrl() : null;
        String string = url != null ? url.toString() : null;
        Intrinsics.checkNotNullParameter("onReceivedError: code=" + errorCode + ", url=" + string, "message");
    }
}
