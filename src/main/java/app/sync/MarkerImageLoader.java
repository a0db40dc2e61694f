/*
 * Builds and stores device marker images away from the main thread. Each async method launches a
 * coroutine in the given scope and returns its Job: image processing and icon generation run on
 * the Default dispatcher, saving on the IO dispatcher. profileBitmap and markerBitmap are shared
 * between those jobs, and the launches are not ordered against each other, so a save sees whatever
 * the fields hold when it runs. makeBalloonMarker composes a picture inside the balloon resource.
 */
package app.sync;

import app.geofence.DeviceLocation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import jp.co.oblato.miteneGPS.R;

public final class MarkerImageLoader {
    /**
     * Scope all three launches run in; cancelling it cancels those jobs.
     */
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Read by SaveDeviceImages and written to profile/<deviceId>.png when non-null.
     */
    public Bitmap profileBitmap;
    /**
     * Read by SaveDeviceImages and written to marker/<deviceId>.png when non-null.
     */
    public Bitmap markerBitmap;

    public MarkerImageLoader(Context context, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.context = context;
        this.scope = coroutineScope;
    }

    public final Job processImageAsync(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "image");
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return BuildersKt.launch(this.scope, 
            defaultDispatcher, CoroutineStart.DEFAULT, new SaveBitmapAction(this, bitmap, null));
    }

    /**
     * deviceLocation is null-checked under the parameter name iconColor; both arguments go to
     * GenerateIconAction.
     */
    public final Job createIconAsync(String string, DeviceLocation deviceLocation) {
        Intrinsics.checkNotNullParameter(string, "deviceName");
        Intrinsics.checkNotNullParameter(deviceLocation, "iconColor");
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return BuildersKt.launch(this.scope, 
            defaultDispatcher, CoroutineStart.DEFAULT, new GenerateIconAction(this, string, deviceLocation, null));
    }

    /**
     * Uses the IO dispatcher because the job writes files.
     */
    public final Job saveImagesAsync(long deviceId) {
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        return BuildersKt.launch(this.scope, 
            ioDispatcher, CoroutineStart.DEFAULT, 
            new SaveDeviceImages(this, deviceId, null));
    }

    /**
     * Draws the balloon resource onto a new ARGB_8888 bitmap of the same size, then scales bitmap
     * into an inset box. All four box edges are fractions of the width: for a 100-pixel-wide
     * balloon the box is left 15, top 13, right 85, bottom 83, a 70 by 70 square, whatever the
     * balloon's height.
     */
    public static final Bitmap makeBalloonMarker(MarkerImageLoader markerImageLoader, Bitmap bitmap) {
        Bitmap bitmap2 = BitmapFactory.decodeResource(markerImageLoader.context.getResources(), 
            R.mipmap.ic_balloon);
        Bitmap bitmap3 = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), 
            Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap3, 
            "createBitmap(balloon.wid\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(bitmap3);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawBitmap(bitmap2, 
            new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight()), 
            new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight()), null);
        canvas.drawBitmap(bitmap, 
            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), 
            new Rect((int)((double)bitmap3.getWidth() * 0.15), 
                (int)((double)bitmap3.getWidth() * 0.13), 
                (int)((double)bitmap3.getWidth() * 0.85), 
                (int)((double)bitmap3.getWidth() * 0.83)), null);
        return bitmap3;
    }
}
