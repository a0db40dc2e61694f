/*
 * Coroutine block that calls the repository's mutate at default priority, passing LoadData built
 * from the repository, the index and 0.
 */
package widget

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

class LoadLambda(
    private val repository: Repository,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.mutate(
            MutatePriority.Default,
            LoadData(
                repository,
                index,
                0
            )
        )
    }
}
