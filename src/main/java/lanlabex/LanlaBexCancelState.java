/*
 * View-model state built on WebPageViewModel that adds one mutable GPS device field, which starts
 * as null.
 */
package lanlabex;

import app.fragment.WebPageViewModel;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public final class LanlaBexCancelState extends WebPageViewModel {
    public GpsDevice device;
}
