package app.fragment;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

/**
 * Holds state read by WebViewUrlClient: each history entry is compared with a URL's authority to
 * keep that load inside the WebView, and payType is checked as well.
 */
public abstract class WebPageViewModel extends ViewModel {
    public final ArrayList history = CollectionsKt.arrayListOf(new String[]{""});
    public GpsDevice.PayType payType;
}
