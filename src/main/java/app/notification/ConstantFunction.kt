/*
 * Zero-argument function whose result depends on kind: kind 0 returns Unit, and any other kind
 * returns ApiClient.api, read afresh on each call.
 */
package app.notification

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.network.ApiClient

class ConstantFunction(val kind: Int) : Lambda<Any>(0), Function0<Any> {
    companion object {
        val unitResult = ConstantFunction(0)
        val objectResult = ConstantFunction(1)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            else -> ApiClient.api
        }
    }
}
