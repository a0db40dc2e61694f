/*
 * Maps each GpsDevice.OperationMode ordinal to a case number so switch code can branch on an int:
 * PositionContinuously gives 1, PowerOff gives 2, and any other mode gives 0.
 */
package app.gps.task;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;

public abstract class GpsDeviceOperationModeMap {
    public static final int[] $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$OperationMode;

    static {
        int[] is = new int[GpsDevice.OperationMode.values().length];
        try {
            is[GpsDevice.OperationMode.PositionContinuously.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GpsDevice.OperationMode.PowerOff.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$OperationMode = is;
    }
}
