/*
 * Bridges the core DataStore's observe and query callbacks into Kotlin flows; unlike the real
 * Kotlin facade, the object has only DataStore, and DataStore only these two calls.
 */
package com.amplifyframework.kotlin.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.QueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreItemChange
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.reflect.KClass
import com.amplifyframework.core.Amplify as CoreAmplify

/**
 * Stands in for Amplify's Kotlin facade (com.amplifyframework:core-kotlin, not served by Maven
 * Central): the DataStore's `observe` and `query` as Kotlin flows, over the real Amplify core's
 * callback API (the members the app calls, nothing more).
 */
object Amplify {
    @JvmField
    val DataStore = KotlinDataStoreFacade()
}

class KotlinDataStoreFacade {
    /** The changes of [itemClass]'s items that match [selectionCriteria], once the observation has started. */
    suspend fun <T : Model> observe(itemClass: KClass<T>, selectionCriteria: QueryPredicate): Flow<DataStoreItemChange<T>> {
        val started = CompletableDeferred<com.amplifyframework.core.async.Cancelable>()
        val changes = Channel<DataStoreItemChange<T>>(Channel.UNLIMITED)
        CoreAmplify.DataStore.observe(itemClass.java, selectionCriteria,
            { started.complete(it) }, { changes.trySend(it) }, { changes.close(it); started.completeExceptionally(it) }, { changes.close() })
        val cancelable = started.await()
        return changes.receiveAsFlow().onCompletion { cancelable.cancel() }
    }

    /** The items of [itemClass] that [options] select. */
    fun <T : Model> query(itemClass: KClass<T>, options: QueryOptions = Where.matchesAll()): Flow<T> = callbackFlow {
        CoreAmplify.DataStore.query(itemClass.java, options, { items ->
            items.forEach { trySend(it) }
            close()
        }, { close(it) })
        awaitClose {}
    }
}
