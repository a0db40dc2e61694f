package app.dialog;

import jp.co.oblato.miteneGPS.db.entity.Spot;

import app.coroutines.continuation.Continuation;
import app.coroutines.lambda.SuspendLambda;
import app.db.DatabaseProvider;
import app.db.dao.SpotRepository;
import app.functions.Function2;
import app.kotlin.Unit;
import app.result.CoroutineUtils;
import app.util.ColorResolver;

public final class SaveSpotJob extends SuspendLambda implements Function2 {
    public final LoopCallback fragment;

    public SaveSpotJob(LoopCallback fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveSpotJob(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveSpotJob job = (SaveSpotJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    /**
     * Saves the fragment's spot to the spot table.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        SpotRepository spotRepository = DatabaseProvider.getDatabase().getSpotRepository();
        Spot spot = fragment.spot;
        // おすすめ設定は外す
        spot.recommend = false;
        spotRepository.insertSpots(ColorResolver.toSpotTable(spot));
        return Unit.INSTANCE;
    }
}
