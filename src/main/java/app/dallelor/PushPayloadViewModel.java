package app.dallelor;

import androidx.lifecycle.ViewModel;

import jp.co.oblato.miteneGPS.push.PayloadModel;

/**
 * payload stays null until assigned. Nothing here fills it.
 */
public final class PushPayloadViewModel extends ViewModel {
    public PayloadModel payload;
    /** The address of an opened sign-up mail link, which the splash takes to the password step. */
    public String mailAddress;
}
