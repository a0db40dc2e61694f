package app.sync;

import java.util.List;
import java.util.Set;

import database.DatabaseProvider;

import jp.co.oblato.miteneGPS.db.AppDatabase;

/**
 * Coroutine body that replaces the stored devices inside one database transaction.
 */
public final class ReplaceDevicesAction extends kh.i_2 implements ph.d_2 {
    public final List devices;
    public final Set devicesToKeep;
    public final Set devicesToRemove;

    public ReplaceDevicesAction(Set set, Set set2, List list, ih.e_2 continuation) {
        super(2, continuation);
        this.devicesToKeep = set;
        this.devicesToRemove = set2;
        this.devices = list;
    }

    public final ih.e_2 create(Object obj, ih.e_2 continuation) {
        return new ReplaceDevicesAction(this.devicesToKeep, this.devicesToRemove, this.devices, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ReplaceDevicesAction) create((ai.y_2) obj, (ih.e_2) obj2)).invokeSuspend(eh.v_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        jh.a_2 suspended = jh.a_2.COROUTINE_SUSPENDED;
        q6.b_2.G0(obj);
        AppDatabase db = DatabaseProvider.getDatabase();
        androidx.emoji2.text.m_2 runnable = new androidx.emoji2.text.m_2(this.devicesToKeep, this.devicesToRemove, this.devices, 4);
        // Begin, mark successful, end: an exception from run skips the success mark, so end rolls
        // everything back.
        db.d();
        try {
            runnable.run();
            db.q();
        } finally {
            db.m();
        }
        return eh.v_2.a;
    }
}
