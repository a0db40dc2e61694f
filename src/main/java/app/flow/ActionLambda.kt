/*
 * Performs one of several fixed actions on the captured target when invoked, choosing the action
 * by the integer kind given at construction. Each branch casts target to the type it needs, so a
 * kind paired with an unsuitable target fails with ClassCastException only when invoked. Results
 * range from values built from the target to Unit for branches run for their side effects.
 */
package app.flow

import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.builders.Builders
import app.calls.CallHandle
import app.descriptor.ContextualDescriptor
import app.descriptor.Descriptor
import app.descriptor.DescriptorImpl
import app.descriptor.OpenKind
import app.fragment.FragmentScopes
import app.lambdas.SwitchLambda
import app.serializer.BaseSerializer
import app.settings.operationmode.LocationRepository
import app.settings.operationmode.OperationModeHolder
import app.socket.SocketSession
import app.sync.AppPreferences
import app.tls.TlsSession
import app.transport.Session
import app.util.ArrayConversions
import lanlabex.LanlaBexCancelDependencies
import carrierpaymentstart.LanlaBexDependencies
import java.io.IOException
import java.security.cert.X509Certificate
import jp.co.oblato.miteneGPS.function.set.w04.LanlaBexFragment
import jp.co.oblato.miteneGPS.function.set.w05.LanlaBexCancelFragment

// Zero-argument action whose work is chosen by kind, acting on the captured target.
class ActionLambda(
    private val kind: Int,
    private val target: Any?
) : Function0<Any?> {
    /**
     * Kinds without their own branch, including any outside 0 to 11, fall through to the else
     * branch, which expects a SocketSession.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as ClassOwner).javaClass.simpleName
        8 -> target as List<*>
        10 -> {
            val certificates = (target as TlsSession).certificates()
            // Each certificate is cast on its own, so a non-X509 entry throws instead of being
            // dropped.
            certificates.map { it as X509Certificate }
        }
        // After the first cast, Kotlin smart-casts target, so later uses read the fragment
        // directly; each call builds a new repository and holder.
        2 -> LanlaBexDependencies(
            (target as LanlaBexFragment).requireContext(),
            target.lifecycleScope,
            target,
            LocationRepository(),
            OperationModeHolder(target.lifecycle, FragmentScopes.controllerOf(target))
        )
        3 -> LanlaBexCancelDependencies(
            (target as LanlaBexCancelFragment).requireContext(),
            target.lifecycleScope,
            target,
            LocationRepository(),
            OperationModeHolder(target.lifecycle, FragmentScopes.controllerOf(target))
        )
        4 -> ArrayConversions.toList(target as Array<*>)
        5 -> target
        7 -> Builders.combine(target as DescriptorImpl, target.parts)
        9 -> (target as CallHandle).source.fetch()
        6 -> ContextualDescriptor(
            Builders.buildDescriptor(
                "kotlinx.serialization.Polymorphic",
                OpenKind,
                arrayOf<Descriptor>(),
                SwitchLambda(25, target as BaseSerializer)
            ),
            target.targetClass
        )
        11 -> {
            val value = target as Session
            try {
                // An IOException goes to fail instead of escaping invoke, and the branch returns
                // Unit either way.
                value.writer.send(2, 0, false)
            } catch (e: IOException) {
                value.fail(e)
            }
            Unit
        }
        1 -> {
            val prefs = (target as AppPreferences).preferences
            // The KTX edit helper applies the change asynchronously by default.
            prefs.edit {
                putInt("amplify_model_version", 1)
            }
        }
        else -> {
            // Cancels the session's pending call.
            val scope = (target as SocketSession).call!!
            // The !! throws NullPointerException when the session has no pending call.
            scope.cancel()
        }
    }
}
