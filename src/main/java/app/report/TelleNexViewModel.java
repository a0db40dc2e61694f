package app.report;

import androidx.lifecycle.x1_2;

import collections.EmptyList;

import java.util.List;

import spotmodel.LocationUpdateEvent;

/**
 * State for the watch range screen. ranges starts empty, and deviceId stays null until it is set.
 */
public final class TelleNexViewModel extends x1_2 {
    
    public LocationUpdateEvent selectedRange;
    
    public Long deviceId;
    
    public int minValue;
    
    public int maxValue;
    
    public List ranges = EmptyList.INSTANCE;
}
