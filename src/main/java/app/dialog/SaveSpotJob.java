/*
 * Saves the spot held by a spot dialog to the database as a one-element batch, after clearing its
 * recommend flag.
 */
package app.dialog;

import jp.co.oblato.miteneGPS.db.entity.Spot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import app.db.dao.SpotRepository;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SaveSpotJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpotDialog fragment;

    public SaveSpotJob(SpotDialog fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveSpotJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once in a fresh copy and returns Unit; it never suspends.
        SaveSpotJob job = (SaveSpotJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SpotRepository spotRepository = MiteneGpsApp.database.geofenceHistoryDao();
        Spot spot = fragment.spot;
        // おすすめ設定は外す
        spot.recommend = false;
        // singletonList gives an immutable list holding exactly this spot.
        spotRepository.insertSpots(java.util.Collections.singletonList(spot));
        return Unit.INSTANCE;
    }
}
