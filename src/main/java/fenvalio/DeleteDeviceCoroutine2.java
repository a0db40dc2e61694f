/*
 * Runs the DAO's deleteLocationsByDeviceStatement for a single device id inside a database
 * transaction. The shared prepared statement is acquired from the DAO, bound to the id and
 * executed, then released. invoke creates a copy bound to the same presenter and device, runs it
 * synchronously and returns Unit.
 */
package fenvalio;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.dao.DeviceDao;
import app.settings.operationmode.LocationRepository;
import app.util.CoroutineUtils;
import jp.co.oblato.miteneGPS.common.MiteneGpsApp;
import jp.co.oblato.miteneGPS.db.AppDatabase;
import jp.co.oblato.miteneGPS.db.entity.GpsDevice;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteDeviceCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FenvaLioPresenter presenter;
   public final GpsDevice device;

   public DeleteDeviceCoroutine2(FenvaLioPresenter presenter, GpsDevice device, Continuation completion) {
      super(2, completion);
      this.presenter = presenter;
      this.device = device;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new DeleteDeviceCoroutine2(this.presenter, this.device, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      DeleteDeviceCoroutine2 coroutine = (DeleteDeviceCoroutine2)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      LocationRepository repository = this.presenter.locationRepository;
      // The id is read before any database call, so a null device fails here before a transaction
      // is opened.
      long deviceId = this.device.deviceId;
      repository.getClass();
      MiteneGpsApp app = MiteneGpsApp.instance;
      DeviceDao dao = MiteneGpsApp.database.deviceDao();
      AppDatabase database = dao.database;
      // Room throws here if the current thread is inside a suspending transaction.
      database.assertNotSuspendingTransaction();
      SharedSQLiteStatement statementPool = dao.deleteLocationsByDeviceStatement;
      // acquire hands out the DAO's shared compiled statement, which must be returned through
      // release; the finally block does this even when the delete throws.
      SupportSQLiteStatement statement = statementPool.acquire();
      // Binds the device id to the statement's first placeholder; SQLite parameter indexes start
      // at 1.
      statement.bindLong(1, deviceId);
      database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Success is marked only after the delete runs; if executeUpdateDelete throws,
         // endTransaction ends the transaction without it and the delete is rolled back.
         database.setTransactionSuccessful();
      } finally {
         // The transaction is ended first and the statement released after, and both run whether
         // or not the delete succeeded.
         database.endTransaction();
         statementPool.release(statement);
      }

      return Unit.INSTANCE;
   }
}
