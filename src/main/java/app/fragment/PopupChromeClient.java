/*
 * Opens each new window a page asks for in a fresh WebView with a PopupWebViewClient attached, and
 * keeps it in popupView. That client hands the popup's first URL to AddressLookup.openUrl and then
 * destroys the view.
 */
package app.fragment;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PopupChromeClient extends WebChromeClient {
    public WebView popupView;

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // With no parent view there is no Context to build a popup from, so the default handling
        // applies.
        if (view == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        WebView webView = new WebView(view.getContext());
        webView.setWebViewClient(new PopupWebViewClient(this, webView));
        this.popupView = webView;
        // The transport in resultMsg.obj receives the new view, and sending the message hands it
        // back to the opener; returning true reports that a window was created.
        Object obj = resultMsg != null ? resultMsg.obj : null;
        WebView.WebViewTransport webViewTransport = obj instanceof WebView.WebViewTransport ? (WebView.WebViewTransport) obj : null;
        if (webViewTransport != null) {
            webViewTransport.setWebView(webView);
        }
        if (resultMsg != null) {
            resultMsg.sendToTarget();
        }
        return true;
    }
}
