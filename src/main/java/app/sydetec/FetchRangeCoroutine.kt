package app.sydetec

class FetchRangeCoroutine(
    private val presenter: TelleNexContext,
    private val rangeId: Long
) {

    suspend operator fun invoke(): Any? {
        // Although named fetch, this calls deleteTelleNex on the repository.
        return presenter.repository.deleteTelleNex(rangeId)
    }
}
