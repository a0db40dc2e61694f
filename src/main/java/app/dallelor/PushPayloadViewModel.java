package app.dallelor;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.push.PayloadModel;

/**
 * payload stays null until assigned. Nothing here fills it.
 */
public final class PushPayloadViewModel extends ViewModel {
    public PayloadModel payload;
}
