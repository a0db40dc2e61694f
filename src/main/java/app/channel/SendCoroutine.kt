/*
 * Sends an element and reports the outcome as a ChannelResult instead of throwing: success
 * wrapping send's Unit result, or closed carrying the Throwable send threw.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.channel

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel as ChannelSender

suspend fun <E> ChannelSender<E>.sendCoroutine(element: E): ChannelResult<*> {
    return try {
        @Suppress("INVISIBLE_MEMBER") ChannelResult.success(
            send(element)
        )
    } catch (e: Throwable) {
        @Suppress("INVISIBLE_MEMBER") ChannelResult.closed<Unit>(e)
    }
}
