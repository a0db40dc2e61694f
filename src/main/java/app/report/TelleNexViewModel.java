/*
 * Holds a screen's range state across configuration changes.
 */
package app.report;

import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;

import java.util.List;

import app.model.LocationUpdateEvent;

public final class TelleNexViewModel extends ViewModel {
    
    public LocationUpdateEvent selectedRange;
    
    public Long deviceId;
    
    public int minValue;
    
    public int maxValue;
    
    /**
     * Starts as Kotlin's immutable EmptyList, so replace the reference instead of adding to it.
     */
    public List ranges = EmptyList.INSTANCE;
}
