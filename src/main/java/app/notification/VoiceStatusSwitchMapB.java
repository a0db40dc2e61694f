/*
 * Maps RecordState ordinals to switch case numbers: RECORDING to 1, PLAYING to 2 and any other
 * state to 0. A NoSuchFieldError for a missing constant leaves that slot at 0.
 */
package app.notification;

public abstract class VoiceStatusSwitchMapB {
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
