/*
 * Handles ALPN for Bouncy Castle JSSE sockets, recognizing them by the BCSSLSocket type and
 * passing protocols through the socket's parameters object.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import provider.BouncyCastleSupport
import support.ProtocolCodec

internal class BouncyCastleSocketAdapter : SocketAdapter {

    override fun isSupported(socket: SSLSocket): Boolean = socket is BCSSLSocket

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // The cast is unchecked, so callers must confirm isSupported first, and an empty protocol
        // becomes null.
        return (socket as BCSSLSocket).applicationProtocol?.takeIf { it.isNotEmpty() }
    }

    override fun isAlpnSupported() = BouncyCastleSupport.isAvailable

    override fun setProtocols(socket: SSLSocket, hostName: String?, protocols: List<String>) {
        if (isSupported(socket)) {
            socket as BCSSLSocket
            // Other socket types are left untouched, and the edited parameters are assigned back
            // onto the socket.
            socket.parameters = socket.parameters.apply {
                applicationProtocols =
                    ProtocolCodec.asAndroidApiProtocols(protocols).toTypedArray()
            }
        }
    }

    companion object
}
