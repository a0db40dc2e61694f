/*
 * Coroutine body that reads every device row through DeviceDao.getAllDevices and returns that
 * result as the coroutine's value. It never returns COROUTINE_SUSPENDED: create copies the
 * presenter into a fresh instance, and invoke runs invokeSuspend straight away and hands the DAO's
 * result back to the caller.
 */
package fenvalio;

import app.db.dao.DeviceDao;
import app.util.CoroutineUtils;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CountDevicesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FenvaLioPresenter presenter;

   public CountDevicesCoroutine(FenvaLioPresenter presenter, Continuation completion) {
      super(2, completion);
      this.presenter = presenter;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new CountDevicesCoroutine(this.presenter, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((CountDevicesCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A resume value that holds a failure is rethrown here, before any database work starts.
      CoroutineUtils.throwOnFailure(result);
      // Acts only as a null check: a presenter without a repository throws NullPointerException,
      // and the repository is not otherwise used.
      this.presenter.locationRepository.getClass();
      MiteneGpsApp app = MiteneGpsApp.instance;
      // Reads the static database field directly, so that field must already be non-null when this
      // body runs.
      return MiteneGpsApp.database.deviceDao().getAllDevices();
   }
}
