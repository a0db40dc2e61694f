/*
 * Holds the selected device, the current RecordState as LiveData starting at REC_ENABLE, two
 * activity flags and the time it was created.
 */
package app.notification;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import com.prolificinteractive.materialcalendarview.l_2;

public final class RecordingViewModel extends ViewModel {


    public GpsDevice device;
    public final MutableLiveData state;
    public boolean recordingActive;
    public boolean playbackActive;
    public Date createdAt;

    public RecordingViewModel() {
        RecordState initialState = RecordState.REC_ENABLE;
        state = new MutableLiveData(initialState);
        createdAt = new Date();
    };



    public final void updateState(RecordState setState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setState, "setState");
        MutableLiveData state = this.state;
        // An unchanged state returns early, so observers get no repeat notification.
        if (state.getValue() == setState) return;
        // setValue is allowed only on the main thread; other threads use postValue, which applies
        // the value there later.
        if (kotlin.jvm.internal.Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            state.setValue(setState);
        } else {
            state.postValue(setState);
        }
    }

}
