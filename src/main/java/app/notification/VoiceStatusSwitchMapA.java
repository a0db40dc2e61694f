/*
 * Maps RecordState ordinals to switch case numbers: RECORDING to 1, PLAYING to 2 and every other
 * state to 0. A constant missing at run time is skipped and its slot stays 0.
 */
package app.notification;

public abstract class VoiceStatusSwitchMapA {
  public static final int[] $SwitchMap$notification$VoiceStatus;

  static {
    int[] is = new int[RecordState.values().length];
    try {
      is[RecordState.RECORDING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[RecordState.PLAYING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$notification$VoiceStatus = is;
  }
}
