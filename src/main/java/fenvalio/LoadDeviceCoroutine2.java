/*
 * Coroutine body that fetches a single device row by id through DeviceDao.getDeviceById and
 * returns it as the coroutine's result. Unlike the Unit-returning coroutines in this package,
 * invoke passes the body's return value back to the caller.
 */
package fenvalio;

import app.settings.operationmode.LocationRepository;
import app.util.CoroutineUtils;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDeviceCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FenvaLioPresenter presenter;
   public final GpsDevice device;

   public LoadDeviceCoroutine2(FenvaLioPresenter presenter, GpsDevice device, Continuation completion) {
      super(2, completion);
      this.presenter = presenter;
      this.device = device;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new LoadDeviceCoroutine2(this.presenter, this.device, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((LoadDeviceCoroutine2)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      // The repository is only null-checked through getClass below, while the query itself goes
      // straight to the DAO.
      LocationRepository repository = this.presenter.locationRepository;
      // The id is read before the repository check, so a null device throws NullPointerException
      // first.
      long deviceId = this.device.deviceId;
      repository.getClass();
      MiteneGpsApp app = MiteneGpsApp.instance;
      // Whatever getDeviceById returns for this id, including the case where no row matches, is
      // handed back unchanged.
      return MiteneGpsApp.database.deviceDao().getDeviceById(deviceId);
   }
}
