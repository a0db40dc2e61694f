/*
 * Coroutine body that draws a round profile icon for a device and hands it to a MarkerImageLoader.
 * It paints a circle in the device's profile color that fills a 336 by 336 bitmap, and writes up
 * to the first three characters of the name in white bold text at its centre. It then stores the
 * bitmap as the loader's profileBitmap, and a balloon marker built from it as markerBitmap.
 */
package app.sync;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import app.geofence.DeviceLocation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class GenerateIconAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarkerImageLoader owner;
    public final String name;
    public final DeviceLocation icon;

    public GenerateIconAction(MarkerImageLoader markerImageLoader, String str, DeviceLocation deviceLocation, Continuation continuation) {
        super(2, continuation);
        this.owner = markerImageLoader;
        this.name = str;
        this.icon = deviceLocation;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new GenerateIconAction(this.owner, this.name, this.icon, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((GenerateIconAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MarkerImageLoader owner = this.owner;
        // getClass only forces a null check on the loader.
        owner.getClass();
        int width = 336;
        int height = 336;
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Resources resources = owner.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        int resolveColor = ResourcesCompat.getColor(resources, this.icon.getProfileColor(), null);
        paint.setColor(resolveColor);
        // Clears the new bitmap to fully transparent, so the corners outside the circle stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        // 168 is half of 336, so the circle centred at (168, 168) with radius 168 touches all four
        // edges.
        float f = 168.0f;
        canvas.drawCircle(f, f, f, paint);
        paint.setColor(Color.argb(255, 255, 255, 255));
        paint.setTextSize(84.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        String str = this.name;
        // At most three characters are drawn: "Device" shows as "Dev", "Al" as "Al", and an empty
        // name draws nothing.
        int min = Math.min(3, str.length());
        float descent = paint.descent();
        // Subtracting half of ascent plus descent centres the glyphs vertically; with an ascent of
        // -80 and a descent of 20, the baseline lands at 168 + 30 = 198.
        canvas.drawText(str, 0, min, f, f - ((paint.ascent() + descent) / 2), paint);
        // Both images are assigned only after drawing is finished, so the loader never holds a
        // half-drawn icon from this action.
        owner.profileBitmap = createBitmap;
        owner.markerBitmap = MarkerImageLoader.makeBalloonMarker(owner, createBitmap);
        return Unit.INSTANCE;
    }
}
