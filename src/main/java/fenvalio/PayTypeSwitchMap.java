package fenvalio;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import notice.NoticeType;

// Ordinal lookup tables for switches over NoticeType and GpsDevice.PayType
public abstract class PayTypeSwitchMap {
    public static final int[] $SwitchMap$notice$NoticeType;
    public static final int[] $SwitchMap$jp$co$mixi$miteneGPS$db$entity$GpsDevice$PayType;

    static {
        // Entries default to 0, so any enum constant not listed here falls to the switch's default
        // branch.
        int[] noticeTypes = new int[NoticeType.values().length];
        try {
            noticeTypes[NoticeType.SportLearning.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            noticeTypes[NoticeType.OutOfRange.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            noticeTypes[NoticeType.VoiceMessageOpen.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            noticeTypes[NoticeType.VoiceMessageReceive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$notice$NoticeType = noticeTypes;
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
