/*
 * Handles ALPN for Conscrypt sockets. Reading and writing both check Conscrypt.isConscrypt first,
 * so any other socket gets null or is left unchanged.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import provider.ConscryptSupport
import support.ProtocolCodec

internal class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (isSupported(socket)) {
            // Returns Conscrypt's value as it is, without mapping an empty string to null as the
            // other adapters do.
            Conscrypt.getApplicationProtocol(socket)
        } else {
            null
        }
    }

    override fun isAlpnSupported() = ConscryptSupport.isSupported

    override fun setProtocols(socket: SSLSocket, hostName: String?, protocols: List<String>) {
        if (isSupported(socket)) {
            // 다시 사용할 세션을 SSLSocket으로 전송
            Conscrypt.setUseSessionTickets(socket, true)
            // The protocol list is encoded through ProtocolCodec, the same way as in the other
            // adapters.
            Conscrypt.setApplicationProtocols(
                socket,
                ProtocolCodec.asAndroidApiProtocols(protocols).toTypedArray()
            )
        }
    }

    companion object
}
