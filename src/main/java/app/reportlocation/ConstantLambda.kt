/*
 * Function0 that returns ApiClient.api each time it is invoked.
 */
package app.reportlocation

import app.network.ApiClient

object ConstantLambda : Function0<Any> {
    override fun invoke(): Any = ApiClient.api
}
