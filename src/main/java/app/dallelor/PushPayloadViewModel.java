package app.dallelor;

import androidx.lifecycle.x1_2;

import jp.co.oblato.miteneGPS.push.PayloadModel;

/**
 * payload stays null until assigned. Nothing here fills it.
 */
public final class PushPayloadViewModel extends x1_2 {
    public PayloadModel payload;
}
