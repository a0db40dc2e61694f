package app.sync;

import android.graphics.Bitmap;

/**
 * Coroutine body that installs a profile bitmap and its balloon marker together.
 */
public final class SaveBitmapAction extends kh.i_2 implements ph.d_2 {
    public final MarkerImageLoader owner;
    public final Bitmap bitmap;

    public SaveBitmapAction(MarkerImageLoader markerImageLoader, Bitmap bitmap, ih.e_2 continuation) {
        super(2, continuation);
        this.owner = markerImageLoader;
        this.bitmap = bitmap;
    }

    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new SaveBitmapAction(this.owner, this.bitmap, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapAction) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        MarkerImageLoader owner = this.owner;
        Bitmap bitmap = this.bitmap;
        owner.profileBitmap = bitmap;
        // A null bitmap clears both fields, so the two never refer to different images.
        owner.markerBitmap = bitmap != null ? MarkerImageLoader.makeBalloonMarker(owner, bitmap) : null;
        return eh.v_2.a;
    }
}
