/*
 * Coroutine body that fills one spot row from a loaded Spot: it picks an icon by the spot's type
 * and sets the spot's name. It first checks that the view holder is still bound to the same spot
 * id, because a recycled holder may show another row by the time the body runs. create and invoke
 * start a fresh instance over the same holder, adapter, position and spot.
 */
package app.tortatec;

import android.widget.ImageView;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jp.co.oblato.miteneGPS.R;
import jp.co.oblato.miteneGPS.api.param.sub.Notification;
import jp.co.oblato.miteneGPS.db.entity.Spot;

import kotlin.ResultKt;

import app.geofence.SpotType;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SpotIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TortaTecViewHolder holder;

    public final TortaTecAdapter adapter;

    public final int position;

    public final Spot spot;

    public SpotIconCoroutine(TortaTecViewHolder tortaTecViewHolder, TortaTecAdapter tortaTecAdapter, int position, Spot spot, Continuation continuation) {
        super(2, continuation);
        this.holder = tortaTecViewHolder;
        this.adapter = tortaTecAdapter;
        this.position = position;
        this.spot = spot;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SpotIconCoroutine(this.holder, this.adapter, this.position, this.spot, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SpotIconCoroutine spotIconCoroutine = (SpotIconCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        spotIconCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the resumed value is a failed Result, before any view is
        // touched.
        ResultKt.throwOnFailure(result);
        TortaTecViewHolder tortaTecViewHolder = this.holder;
        // Null while the holder has not yet been bound through the adapter; such a holder is left
        // unchanged.
        Long boundSpotId = tortaTecViewHolder.spotId;
        // The loaded spot's own id, so a list reordered or shrunk since the load started changes nothing.
        long spotId = this.spot.spotId;
        // Only update the row if the holder still shows the same spot
        if (boundSpotId != null && boundSpotId.longValue() == spotId) {
            ImageView spotIcon = tortaTecViewHolder.spotIcon;
            Spot spot = this.spot;
            SpotType type = spot.type;
            int iconResId;
            // Home and School get their own drawables, and every other type gets the generic spot
            // icon; a null type makes the switch throw NullPointerException.
            switch (type) {
                case Home:
                    iconResId = R.drawable.ic_home;
                    break;
                case School:
                    iconResId = R.drawable.ic_school;
                    break;
                default:
                    iconResId = R.drawable.ic_spot_black;
                    break;
            }
            spotIcon.setImageResource(iconResId);
            // The name is set only inside this branch, so a holder that now shows a different spot
            // keeps its own text.
            tortaTecViewHolder.spotName.setText(spot.name);
        }
        return Unit.INSTANCE;
    }
}
