/*
 * Coroutine body that stores a given bitmap as a MarkerImageLoader's profile image and derives its
 * balloon marker from it. create copies loader and bitmap into a fresh instance, and invoke builds
 * one and runs it at once.
 */
package app.sync;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveBitmapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarkerImageLoader owner;
    public final Bitmap bitmap;

    public SaveBitmapAction(MarkerImageLoader markerImageLoader, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = markerImageLoader;
        this.bitmap = bitmap;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapAction(this.owner, this.bitmap, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MarkerImageLoader owner = this.owner;
        Bitmap bitmap = this.bitmap;
        owner.profileBitmap = bitmap;
        // A null bitmap clears both images, while a non-null one gets a balloon marker built by
        // makeBalloonMarker.
        owner.markerBitmap = bitmap != null ? MarkerImageLoader.makeBalloonMarker(owner, bitmap) : null;
        return Unit.INSTANCE;
    }
}
