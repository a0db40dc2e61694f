/*
 * A single process-wide instance holds one mutable flag, reached through getInstance from both
 * Java and Kotlin.
 */
package app.user

/**
 * The signed-in user's sync state in this process: [status] is 0 until the user's info has been
 * loaded from the server, after which a sync only refreshes device data.
 */
class UserInfo private constructor() {

    var status = 0

    companion object {
        private val instance = UserInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}
