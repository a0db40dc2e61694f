/*
 * Sets up the account-deletion screen. onViewCreated builds a DeleteAccountPresenter from the
 * context, the lifecycle scope, this fragment as its view, a PushNotificationService and an
 * OperationModeHolder tied to the lifecycle and nav controller, and then wires the delete button.
 * resetToolbar shows the toolbar with this screen's title.
 */
package jp.co.oblato.miteneGPS.function.set.s37

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.amplifyframework.devmenu.a_2
import deleteaccount.DeleteAccountFlowViewModel
import deleteaccount.DeleteAccountPresenter
import app.settings.deleteaccount.DeleteAccountView
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import jp.co.oblato.miteneGPS.R
import kotlinx.android.synthetic.main.fragment_set_s37_delete_account.*
import app.tellenex.notification.PushNotificationService
import app.settings.operationmode.OperationModeHolder

class DeleteAccountFragment : BaseFragment(R.layout.fragment_set_s37_delete_account), DeleteAccountView {

    lateinit var presenter: DeleteAccountPresenter

    override fun onArguments(args: Bundle) {
        // nothing to do
    }

    // Fragment-scoped view model; created with the fragment but not read here
    private val flowViewModel: DeleteAccountFlowViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context: Context = requireContext()
        val scope = lifecycleScope
        val config = PushNotificationService()

        // The presenter is lateinit and is assigned again on every view creation, so reading it
        // before onViewCreated throws UninitializedPropertyAccessException.
        presenter = DeleteAccountPresenter(
            context,
            scope,
            this,
            config,
            OperationModeHolder(lifecycle, NavHostFragment.findNavController(this))
        )

        btn_delete.setOnClickListener(a_2(21, this))
    }

    override fun resetToolbar() {
        super.resetToolbar()

        // When BaseFragment holds no toolbar, the method returns here and no title or visibility
        // is set.
        val toolbar: Toolbar = this.toolbar ?: return
        toolbar.apply {
            visibility = View.VISIBLE
            setTitle(R.string.SET_S37_2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** No views are cached on this screen. */
    override fun clearFindViewByIdCache() {}
}
