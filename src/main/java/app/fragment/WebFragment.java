/*
 * Base for screens that show one WebView. onViewCreated enables JavaScript and multiple windows,
 * installs WebViewUrlClient for navigation and PopupChromeClient for new windows, then loads the
 * subclass's initial URL. Subclasses supply the base URL, the view model and how in-app URLs open,
 * and WebViewUrlClient calls back into all three. Found views are cached for the life of the
 * current view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import jp.co.oblato.miteneGPS.R;

public abstract class WebFragment extends BaseFragment {
    public final LinkedHashMap<Integer, View> viewCache;

    public WebFragment() {
        super(R.layout.fragment_carrier_payment);
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Returns the cached web_view, looking it up in the current view tree on a miss; the result is
     * null when there is no view yet or no such child, and a null result is not cached, so a later
     * call retries.
     */
    public View findWebView(int id) {
        LinkedHashMap<Integer, View> linkedHashMap = this.viewCache;
        Integer numValueOf = Integer.valueOf(R.id.web_view);
        View view = linkedHashMap.get(numValueOf);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(R.id.web_view)) == null) {
                view = null;
            } else {
                linkedHashMap.put(numValueOf, view);
            }
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Cached views belong to the destroyed hierarchy, so the cache is emptied and the next view
     * lifetime finds fresh ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        WebView webView = (WebView) findWebView(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Without this the WebView does not call PopupChromeClient.onCreateWindow when a page
        // opens a new window.
        settings.setSupportMultipleWindows(true);
        // Both clients are set before loadUrl so the very first load already goes through them.
        webView.setWebViewClient(new WebViewUrlClient(this));
        webView.setWebChromeClient(new PopupChromeClient());
        webView.loadUrl(getInitialUrl());
    }

    public abstract String getBaseUrl();

    public abstract String getInitialUrl();

    public abstract WebPageViewModel getWebPageViewModel();

    public abstract void openUrl(String url);
}
