/*
 * Lookup table from ContractStatus ordinal to case numbers: Cancellation 1, Contracted 2,
 * ContractedSettlementError 3, ContractedSettlementProcess 4, and any other constant 0. Each store
 * sits in its own try, so a constant absent at run time leaves its slot at 0 instead of failing
 * class setup.
 */
package cancel.confirm;

import app.geofence.ContractStatus;

public abstract class GpsStatusSwitchMap {
    public static final int[] $SwitchMap$model$ContractStatus;

    static {
        int[] mapping = new int[ContractStatus.values().length];
        try {
            mapping[ContractStatus.Cancellation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContractStatus.Contracted.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContractStatus.ContractedSettlementError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContractStatus.ContractedSettlementProcess.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$ContractStatus = mapping;
    }
}
