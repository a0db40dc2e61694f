package app.fragment;

import androidx.lifecycle.x1_2;

import java.util.ArrayList;

import bh.b_2;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public abstract class WebPageViewModel extends x1_2 {
    /**
     * Host list checked in WebViewUrlClient.handleUrl; it starts with one empty-string entry.
     */
    public final ArrayList history = b_2.F(new String[]{""});
    public GpsDevice.PayType payType;
}
