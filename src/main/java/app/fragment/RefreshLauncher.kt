package app.fragment

import ai.j0_2
import an.i_2
import androidx.lifecycle.k0_2
import callbacks.IndexedCallback
import kotlin.jvm.functions.Function0

// Index 0 clears the state; any other index launches a coroutine whose callback runs index 0 again.
class RefreshLauncher(
  val viewModel: BaseFragment,
  val index: Int,
) : Function0<Unit> {
  override fun invoke() {
    when(index){
      // Index 0 is the completion path; it must not launch anything, or every callback would start
      // another coroutine.
      0 -> viewModel.clearState()
      else -> {
        i_2.U0(viewModel)
        // Index 0 is chosen so the callback only clears state instead of relaunching.
        val refresh = RefreshLauncher(viewModel, 0)
        val callback = IndexedCallback(13, viewModel, refresh)
        // The trailing 2 and null are passed as they stand; the scope comes from viewModel.
        i_2.A0(k0_2.G0(viewModel), j0_2.b, null, RefreshCoroutine(viewModel, callback, null), 2)
      }
    }
  }
}
