/*
 * Reads the range with the given id from the app database's telleNex DAO on the calling
 * dispatcher. It then runs UpdateTelleNexJob with that range on the main dispatcher.
 */
package app.sydetec

import jp.co.oblato.miteneGPS.common.MiteneGpsApp as DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRangeCoroutine(
    private val presenter: TelleNexContext,
    private val rangeId: Long
) {

    suspend operator fun invoke() {
        val range = DatabaseProvider.getDatabase().telleNexDao().getTelleNex(rangeId)
        withContext(Dispatchers.Main) { UpdateTelleNexJob(presenter, range)() }
    }
}
