package app.spot.load;

import ai.y_2;

import app.dispatch.ActionDispatcher;
import app.location.LatLng2;
import app.location.SpotType;
import app.settings.operationmode.OperationModeHolder;

import eh.v_2;

import jp.co.oblato.miteneGPS.db.entity.Spot;

public final class CreateSpotCoroutine extends kh.i_2 implements ph.d_2 {
    public final LorbeVanPresenter presenter;
    public final long deviceId;
    public final LatLng2 coordinate;

    public CreateSpotCoroutine(LorbeVanPresenter presenter, long deviceId, LatLng2 latLng, ih.e_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.coordinate = latLng;
    }

    @Override
    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new CreateSpotCoroutine(this.presenter, this.deviceId, this.coordinate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateSpotCoroutine) create((y_2) obj, (ih.e_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jh.a_2 coroutineSingletons = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        OperationModeHolder spotRepository = this.presenter.spotRepository;
        long deviceId = this.deviceId;
        LatLng2 coordinate = this.coordinate;
        // New spots are always of type Other and use that type's default radius.
        SpotType type = SpotType.Other;
        // spotId 0 marks an unsaved spot, which the list treats as not editable; the name starts
        // empty and recommend is false.
        Spot spot = new Spot(0L, deviceId, false, type, "", coordinate, type.getDefaultRadius(), null, null);
        SpotSaveTask task = new SpotSaveTask(spot);
        // Saving is dispatched on the repository's own scope, so it is not tied to this coroutine
        // finishing.
        ActionDispatcher.dispatch(spotRepository.scope, spotRepository.dispatcher, task);
        return v_2.a;
    }
}
