/*
 * Returns a new random (version 4) UUID string on each call.
 */
package app.ui

import java.util.UUID

object RandomUuidProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
