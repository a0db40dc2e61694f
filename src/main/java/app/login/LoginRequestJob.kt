/*
 * Calls the repository's login with the given credentials on the caller's dispatcher. It then
 * passes the response to HandleLoginResponse on the main thread.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ログイン情報をリクエストする
 */
internal suspend fun LoginRequestJob(p: LoginPresenter, mailAddress: String, password: String) {
    val response = p.repository.login(p.context, mailAddress, password)
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, HandleLoginResponse(response, p, null) as suspend CoroutineScope.() -> Any?)
}
