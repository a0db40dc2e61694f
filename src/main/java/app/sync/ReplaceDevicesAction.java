/*
 * Coroutine body that runs one database job, built from a keep set, a remove set and a device
 * list, inside a single transaction on the app database. create copies the three collections into
 * a fresh instance, and invoke builds one and runs it at once.
 */
package app.sync;

import java.util.List;
import java.util.Set;

import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReplaceDevicesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List devices;
    public final Set devicesToKeep;
    public final Set devicesToRemove;

    public ReplaceDevicesAction(Set set, Set set2, List list, Continuation continuation) {
        super(2, continuation);
        this.devicesToKeep = set;
        this.devicesToRemove = set2;
        this.devices = list;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplaceDevicesAction(this.devicesToKeep, this.devicesToRemove, this.devices, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceDevicesAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppDatabase db = MiteneGpsApp.database;
        androidx.emoji2.text.m_2 runnable = new androidx.emoji2.text.m_2(this.devicesToKeep, this.devicesToRemove, this.devices, 4);
        db.beginTransaction();
        try {
            runnable.run();
            // The transaction is marked successful only if run returns normally. If it throws,
            // endTransaction in finally rolls everything back and the exception propagates, so no
            // partial change is kept.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
