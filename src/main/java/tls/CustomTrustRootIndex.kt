/*
 * Finds the trusted root for a certificate by calling the supplied method reflectively on the
 * trust manager and taking the trusted certificate from the TrustAnchor it returns.
 */
package tls

import trustroot.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(private val trustManager: X509TrustManager, private val findByIssuerAndSignatureMethod: Method) : TrustRootIndex {

    override fun findTrustedCert(cert: X509Certificate): X509Certificate? {
        return try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // An access failure is raised as an AssertionError, while an exception thrown inside
            // the invoked method yields null.
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // findByIssuerAndSignature threw an exception.
            null
        }

    }
}
