/*
 * Wraps a single final reference to a TelleNexSettingFragment so that it can be passed around as
 * one value.
 */
package app.report;

import jp.co.oblato.miteneGPS.function.set.s33.TelleNexSettingFragment;

public final class TelleNexFragmentRef {
    
    public final TelleNexSettingFragment fragment;
    
    public TelleNexFragmentRef(TelleNexSettingFragment telleNexSettingFragment) {
        this.fragment = telleNexSettingFragment;
    }
}
