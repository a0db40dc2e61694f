/*
 * Immutable holder for the range editor's two navigation arguments: a device id and a range-data
 * string that may be null. fromBundle reads both from a Bundle, and equals, hashCode and toString
 * all cover the same two fields.
 */
package rangeedit;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class EditTelleNexFragmentArgs {
    
    public final long deviceId;
    
    public final String rangeData;
    
    public EditTelleNexFragmentArgs(long deviceId, String rangeData) {
        this.deviceId = deviceId;
        this.rangeData = rangeData;
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditTelleNexFragmentArgs)) {
            return false;
        }
        EditTelleNexFragmentArgs editTelleNexFragmentArgs = (EditTelleNexFragmentArgs) obj;
        // Compares the ids by value and the strings through Intrinsics.areEqual, so two null
        // rangeData values are equal.
        if (this.deviceId != editTelleNexFragmentArgs.deviceId || !Intrinsics.areEqual(this.rangeData, editTelleNexFragmentArgs.rangeData)) {
            return false;
        }
        return true;
    }
    
    public final int hashCode() {
        // deviceId 5 gives 5*31=155; a null rangeData adds 0 for a total of 155, while "x" (hash
        // 120) gives 275.
        int hashCode = Long.hashCode(this.deviceId) * 31;
        String str = this.rangeData;
        int hashCode2;
        if (str == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str.hashCode();
        }
        return hashCode + hashCode2;
    }
    
    /**
     * Output reads like "EditTelleNexFragmentArgs(deviceId=5, rangeData=x)".
     */
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("EditTelleNexFragmentArgs(deviceId=");
        sb2.append(this.deviceId);
        sb2.append(", rangeData=");
        return sb2.append(this.rangeData).append(')').toString();
    }

    /** The arguments the editor's directions put in its bundle. */
    public static EditTelleNexFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(EditTelleNexFragmentArgs.class.getClassLoader());
        // A missing deviceId reads as 0 and a missing rangeData as null.
        return new EditTelleNexFragmentArgs(bundle.getLong("deviceId"), bundle.getString("rangeData"));
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getRangeData() {
        return rangeData;
    }
}
