/*
 * Finds or fetches a per-device cached WAV file for an id and hands the File to a callback.
 * downloadAudio builds <cacheDir>/<deviceId>/<id>.wav. If that file already has content, the
 * callback runs at once on the calling thread. Otherwise the view is put into loading and a
 * DownloadFileCoroutine is launched in scope on DefaultDispatcher.dispatcher; it is given this
 * loader, the url, the target file and the callback.
 */
package app.notification;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.io.File;

import coroutines.DefaultDispatcher;
import launching.CoroutineLauncher;
import dispatchers.CoroutineContextElement;
import device.DeviceActionHandler;
import logging.ErrorReporter;
import com.prolificinteractive.materialcalendarview.l_2;

public final class AudioFileLoader {
    public final Context context;
    public final LifecycleCoroutineScopeImpl scope;
    public final NotificationHistoryView view;
    public final StateHolder recorder;
    public final DeviceActionHandler playbackHelper;

    public AudioFileLoader(Context context, LifecycleCoroutineScopeImpl scope, NotificationHistoryView view, StateHolder recorder, DeviceActionHandler playbackHelper) {
        l_2.y(view, "view");
        this.context = context;
        this.scope = scope;
        this.view = view;
        this.recorder = recorder;
        this.playbackHelper = playbackHelper;
    }

    public final void downloadAudio(String id, String url, long deviceId, AudioFileCallback action) {
        l_2.y(id, "id");
        l_2.y(url, "url");
        File dir = context.getCacheDir();
        // getCacheDir can return null; a null path leaves file null and takes the early exit
        // below.
        String absolutePath = dir != null ? dir.getAbsolutePath() : null;
        File file = null;
        if (absolutePath != null) {
            StringBuilder folderBuilder = new StringBuilder();
            folderBuilder.append(absolutePath);
            folderBuilder.append("/");
            folderBuilder.append(deviceId);
            // Example: deviceId 42 gives the folder <cacheDir>/42, and id "msg1" then gives
            // <cacheDir>/42/msg1.wav.
            File folder = new File(folderBuilder.toString());
            if (!folder.exists()) {
                try {
                    folder.mkdir();
                } catch (SecurityException e) {
                    // A SecurityException is only reported, and the code still goes on to build
                    // the file path inside the folder.
                    ErrorReporter.report(e);
                }
            }
            file = new File(folder, id.concat(".wav"));
        }
        NotificationHistoryView view = this.view;
        if (file == null) {
            l_2.n1(view);
            return;
        }
        // A zero-length file counts as missing, so an empty leftover is downloaded again instead
        // of being passed to the callback.
        if (!file.exists() || file.length() <= 0) {
            CoroutineLauncher.showLoading(view);
            CoroutineContextElement coroutineContext = DefaultDispatcher.dispatcher;
            DownloadFileCoroutine background = new DownloadFileCoroutine(this, url, file, action, null);
            CoroutineLauncher.launch(scope, coroutineContext, null, background, 2);
        } else {
            action.invoke(file);
        }
    }
}
