/*
 * Writes the loader's profileBitmap and markerBitmap to files named <deviceId>.png in the app's
 * external files directories profile and marker. Each bitmap is handled on its own: a null one is
 * skipped, and an existing file for that device is deleted before BitmapStorage.saveBitmap writes
 * the new one. It reads the owner's fields when it runs, so it saves whatever those fields hold at
 * that moment.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import imaging.BitmapStorage;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class SaveDeviceImages extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarkerImageLoader owner;
    /**
     * Names both files: device 7 gives profile/7.png and marker/7.png.
     */
    public final long $deviceId;

    public SaveDeviceImages(MarkerImageLoader markerImageLoader, long deviceId, Continuation continuation) {
        super(2, continuation);
        this.owner = markerImageLoader;
        this.$deviceId = deviceId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveDeviceImages(owner, $deviceId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveDeviceImages) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = owner.profileBitmap;
        long deviceId = $deviceId;
        if (bitmap != null) {
            Context context = owner.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // getExternalFilesDir can return null when shared storage is unavailable; File then
            // treats the parent as absent and the path is just the file name.
            File file = new File(context.getExternalFilesDir("profile"), 
                deviceId + ".png");
            // After delete the File is rebuilt with the same path; the delete result is not
            // checked, and saveBitmap targets that path either way.
            if (file.exists()) {
                file.delete();
                Context context2 = owner.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                file = new File(context2.getExternalFilesDir("profile"), 
                    deviceId + ".png");
            }
            BitmapStorage.saveBitmap(bitmap, file);
        }

        // The marker image follows the same steps under marker, whether or not a profile image was
        // saved.
        Bitmap bitmap2 = owner.markerBitmap;
        if (bitmap2 != null) {
            Context $this$requireContext = owner.context;
            Intrinsics.checkNotNullParameter($this$requireContext, "context");
            File file = new File($this$requireContext.getExternalFilesDir("marker"), 
                deviceId + ".png");
            if (file.exists()) {
                file.delete();
                Context $this$requireContext_ = owner.context;
                Intrinsics.checkNotNullParameter($this$requireContext_, "context");
                file = new File($this$requireContext_.getExternalFilesDir("marker"), 
                    deviceId + ".png");
            }
            BitmapStorage.saveBitmap(bitmap2, file);
        }

        return Unit.INSTANCE;
    }
}
