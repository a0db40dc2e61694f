/*
 * Builds two ordinal-indexed tables that map enum constants to small case numbers, one from
 * PushType and one from GpsDevice.PayType. Each array is sized by values().length, so every
 * ordinal has a slot, and slots for constants not listed stay 0.
 */
package fenvalio;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import notification.PushType;

// Ordinal lookup tables for switches over NoticeType and GpsDevice.PayType
public abstract class PayTypeSwitchMap {
    public static final int[] $SwitchMap$notice$NoticeType;
    public static final int[] $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$PayType;

    static {
        int[] noticeTypes = new int[PushType.values().length];
        try {
            // Each entry sits in its own try block, so a constant missing at run time throws
            // NoSuchFieldError, leaves its slot 0 and does not stop the entries after it.
            noticeTypes[PushType.SportLearning.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            noticeTypes[PushType.OutOfRange.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            noticeTypes[PushType.VoiceMessageOpen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            noticeTypes[PushType.VoiceMessageReceive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$notice$NoticeType = noticeTypes;
        // The three PayType constants get 1, 2 and 3, in the order these statements run.
        int[] payTypes = new int[GpsDevice.PayType.values().length];
        try {
            payTypes[GpsDevice.PayType.Docomo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            payTypes[GpsDevice.PayType.Au.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            payTypes[GpsDevice.PayType.Softbank.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$PayType = payTypes;
    }
}
