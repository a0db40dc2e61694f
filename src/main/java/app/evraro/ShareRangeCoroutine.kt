package app.evraro

/**
 * The result of updateTelleNex is passed through unchanged, and shareFlowCoroutine casts it to a
 * nullable Response.
 */
suspend fun shareRangeCoroutine(presenter: ShareRangePresenter, rangeId: Long, text: String): Any? {
    val repository = presenter.repository
    return repository.updateTelleNex(rangeId, text)
}
