package app.sync;

import base.Unit;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import imaging.BitmapStorage;
import intrinsics.CoroutineSingletons;
import naming.FileNames;
import results.CoroutineUtils;
import suspending.SuspendLambda;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Saves the profile and marker bitmaps for one device as PNG files named from the device id, each
 * in its own external files subdirectory.
 */
public final class SaveDeviceImages extends SuspendLambda implements Function2 {
    public final MarkerImageLoader owner;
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
        CoroutineUtils.throwOnFailure(result);
        // Each bitmap is read once when this runs; a bitmap that is null at that moment is skipped
        // and no file is written or removed for it.
        Bitmap bitmap = owner.profileBitmap;
        long deviceId = $deviceId;
        if (bitmap != null) {
            Context context = owner.context;
            com.prolificinteractive.materialcalendarview.l_2.y(context, "context");
            File file = new File(context.getExternalFilesDir("profile"), 
                FileNames.fileName(deviceId, ".png"));
            // An existing file is deleted first, and the File object is built again for the same
            // path before the bitmap is written to it.
            if (file.exists()) {
                file.delete();
                Context context2 = owner.context;
                com.prolificinteractive.materialcalendarview.l_2.y(context2, "context");
                file = new File(context2.getExternalFilesDir("profile"), 
                    FileNames.fileName(deviceId, ".png"));
            }
            BitmapStorage.saveBitmap(bitmap, file);
        }

        // Same steps as the profile image, with the "marker" directory in place of "profile".
        Bitmap bitmap2 = owner.markerBitmap;
        if (bitmap2 != null) {
            Context $this$requireContext = owner.context;
            com.prolificinteractive.materialcalendarview.l_2.y($this$requireContext, "context");
            File file = new File($this$requireContext.getExternalFilesDir("marker"), 
                FileNames.fileName(deviceId, ".png"));
            if (file.exists()) {
                file.delete();
                Context $this$requireContext_ = owner.context;
                com.prolificinteractive.materialcalendarview.l_2.y($this$requireContext_, "context");
                file = new File($this$requireContext_.getExternalFilesDir("marker"), 
                    FileNames.fileName(deviceId, ".png"));
            }
            BitmapStorage.saveBitmap(bitmap2, file);
        }

        return Unit.INSTANCE;
    }
}
