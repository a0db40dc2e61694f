/*
 * Returns a callback that reads the typed follower code, clears any shown code error and signals a
 * request. It then asks the server, on the IO dispatcher, to judge the code and hands the result
 * to JudgeFollowerCodeJob on the main dispatcher. The remaining functions supply the fragment, the
 * owner and the store for a view-model lookup.
 */
package follower

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.textfield.TextInputEditText
import jp.co.oblato.miteneGPS.R
import jp.co.oblato.miteneGPS.api.param.JudgeFollowerCode
import jp.co.oblato.miteneGPS.function.set.s12.FollowerAuthenticationCodeInputFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import retrofit2.awaitResponse
import java.io.IOException

fun followerCodeLambda(fragment: FollowerAuthenticationCodeInputFragment): () -> Unit {
    return {
        fragment.showCodeError(null)
        val presenter = fragment.presenter
        // requireView throws if the fragment has no view, and the !! throws if the input field is
        // absent.
        val followerCode = fragment.requireView()
            .findViewById<TextInputEditText>(R.id.input_follower_code)!!
            .text
            .toString()
        (presenter.view as FollowerAuthenticationCodeInputFragment).showCodeError(null)
        fragment.sendRequest(null)
        presenter.scope.launch(Dispatchers.IO) {
            val response = try {
                ApiClient.api.judgeFollowerCode(JudgeFollowerCode.Request(followerCode)).awaitResponse()
            } catch (e: IOException) {
                // An IOException yields a null response instead of failing the coroutine.
                null
            }
            withContext(Dispatchers.Main) {
                JudgeFollowerCodeJob(response, presenter, null).invokeSuspend(Unit)
            }
        }
    }
}

// Producers backing the fragment's view-model delegate
fun fragmentProducer(fragment: Fragment): () -> Fragment = { fragment }

fun viewModelStoreOwnerProducer(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner =
    { ownerProducer() }

/**
 * Reading owner.value resolves the lazy owner on first use, and later calls reuse that owner.
 */
fun viewModelStoreProducer(owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore =
    { owner.value.viewModelStore }
