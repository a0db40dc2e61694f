/*
 * Handles ALPN for sockets that the platform SSLSockets API recognizes. It reads the negotiated
 * protocol and writes the offered list through SSLParameters. ALPN counts as supported according
 * to VERSION.isAtLeast().
 */
package net.ralmero

import android.net.ssl.SSLSockets
import androidx.compose.ui.platform.s1_2
import java.io.IOException
import javax.net.ssl.SSLSocket
import support.ProtocolCodec
import support.SdkVersion

internal class AndroidSocketAdapter : SocketAdapter {

    override fun isSupported(socket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            // A null or empty protocol, and a socket that throws UnsupportedOperationException,
            // both yield null.
            socket.applicationProtocol?.takeIf { it.isNotEmpty() }
        } catch (ignore: UnsupportedOperationException) {
            null
        }
    }

    override fun isAlpnSupported() = VERSION.isAtLeast()

    override fun setProtocols(socket: SSLSocket, hostName: String?, protocols: List<String>) {
        try {
            s1_2.q(socket)
            val parameters = socket.sslParameters
            // sslParameters hands back a copy, so the edited copy has to be assigned back to take
            // effect.
            parameters.applicationProtocols =
                ProtocolCodec.asAndroidApiProtocols(protocols).toTypedArray()
            socket.sslParameters = parameters
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from the platform reaches callers as an IOException.
            throw IOException("Android internal error", e)
        }
    }

    companion object {
        @JvmField
        val VERSION = SdkVersion(6, 0)
    }
}
