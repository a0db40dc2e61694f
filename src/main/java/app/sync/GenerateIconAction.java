package app.sync;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import color.ColorResolver;

import com.prolificinteractive.materialcalendarview.l_2;

import location.DeviceLocation;

/**
 * Coroutine body that draws a circular initials icon in the profile color and installs it as the
 * marker.
 */
public final class GenerateIconAction extends kh.i_2 implements ph.d_2 {
    public final MarkerImageLoader owner;
    public final String name;
    public final DeviceLocation icon;

    public GenerateIconAction(MarkerImageLoader markerImageLoader, String str, DeviceLocation deviceLocation, ih.e_2 continuation) {
        super(2, continuation);
        this.owner = markerImageLoader;
        this.name = str;
        this.icon = deviceLocation;
    }

    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new GenerateIconAction(this.owner, this.name, this.icon, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((GenerateIconAction) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        MarkerImageLoader owner = this.owner;
        owner.getClass();
        // A 336×336 canvas; 168 is half of it, so the circle is centred and fills the width.
        int width = 336;
        int height = 336;
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        l_2.x(createBitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Resources resources = owner.context.getResources();
        l_2.x(resources, "context.resources");
        int resolveColor = ColorResolver.resolveColor(resources, this.icon.getProfileColor());
        paint.setColor(resolveColor);
        // Clears the canvas to transparent so the corners outside the circle stay clear.
        canvas.drawARGB(0, 0, 0, 0);
        float f = 168.0f;
        canvas.drawCircle(f, f, f, paint);
        paint.setColor(Color.argb(255, 255, 255, 255));
        paint.setTextSize(84.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        String str = this.name;
        // Draws at most the first three characters; an empty name draws nothing.
        int min = Math.min(3, str.length());
        float descent = paint.descent();
        // Moving the baseline by minus half of ascent plus descent centres the text vertically,
        // since ascent is negative.
        canvas.drawText(str, 0, min, f, f - ((paint.ascent() + descent) / 2), paint);
        owner.profileBitmap = createBitmap;
        owner.markerBitmap = MarkerImageLoader.makeBalloonMarker(owner, createBitmap);
        return eh.v_2.a;
    }
}
