/*
 * Cleans a server certificate chain for a hostname by handing it to the platform trust manager
 * extensions, which verify it and return the chain they built. Equality and the hash follow the
 * identity of the wrapped trust manager, so two cleaners over the same manager instance compare
 * equal.
 */
package net.ralmero

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class AndroidCertificateChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
    override fun equals(other: Any?): Boolean =
        other is AndroidCertificateChainCleaner && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)

    override fun clean(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val castChain = chain as List<X509Certificate>
        try {
            return trustManagerExtensions.checkServerTrusted(
                castChain.toTypedArray(),
                "RSA",
                hostname
            )
        } catch (e: CertificateException) {
            // A rejected chain is rethrown as SSLPeerUnverifiedException, with the original
            // exception kept as its cause.
            throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
        }
    }
}
