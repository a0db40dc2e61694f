/*
 * Completion listener that shuts down the MediaPlayer read from l_2.c once playback ends, and
 * clears that field.
 */
package app.sync;

import android.media.MediaPlayer;

import com.prolificinteractive.materialcalendarview.l_2;

import app.notification.FragmentActionFunction;

import report.LocationTask;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ph.a_2 onError;

    public MediaCompletionListener(FragmentActionFunction fragmentActionFunction) {
        this.onError = fragmentActionFunction;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ph.a_2 callback = this.onError;
        l_2.y(callback, "$onError");
        ph.a_2 cleanup = new LocationTask(callback, 4);
        // stop, reset and release run in that order, then the field is cleared so a released
        // player is not picked up again.
        try {
            MediaPlayer mediaPlayer2 = l_2.c;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                mediaPlayer2.reset();
                mediaPlayer2.release();
                l_2.c = null;
            }
        } catch (IllegalStateException unused) {
            cleanup.invoke();
            l_2.c = null;
        }
    }
}
