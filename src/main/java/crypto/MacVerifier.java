/*
 * Verifies HMAC signatures on JWS objects using the secret key given to the constructor. verify
 * first checks the header with the shared policy and returns false if it fails. It then maps the
 * header's algorithm to a JCA HMAC name. Last, it passes k0_2.J a key built from the secret and
 * that name, the signed content and the context's provider.
 */
package crypto;

import androidx.lifecycle.k0_2;

import codec.Base64Url;

import header.CriticalParamsPolicy;

import jca.JcaContext;

import jws.CanNotifyFlag;
import jws.JwsAlgorithm;
import jws.JwsException;
import jws.JwsHeader;
import jws.KeyLengthException;

import mac.MacProvider;

import java.security.Provider;
import java.util.Collections;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class MacVerifier extends MacProvider implements CanNotifyFlag {
    public final CriticalParamsPolicy validator = new CriticalParamsPolicy(8);

    public MacVerifier(SecretKey secretKey) throws KeyLengthException {
        super(MacProvider.SUPPORTED_ALGORITHMS, secretKey.getEncoded());
        // The deferred set is emptied once here, before any verify call reads the policy.
        this.validator.deferredParams = Collections.emptySet();
    }

    @Override
    public final boolean verify(JwsHeader header, byte[] signedContent, Base64Url signature) throws JwsException {
        String jcaName;
        CriticalParamsPolicy policy = this.validator;
        if (!policy.headerPasses(header)) {
            return false;
        }
        JwsAlgorithm algorithm = (JwsAlgorithm) header.algorithm;
        // For example, HS384 yields "HMACSHA384". Any algorithm other than HS256, HS384 or HS512
        // throws JwsException rather than returning false.
        if (algorithm.equals(JwsAlgorithm.HS256)) {
            jcaName = "HMACSHA256";
        } else if (algorithm.equals(JwsAlgorithm.HS384)) {
            jcaName = "HMACSHA384";
        } else {
            if (!algorithm.equals(JwsAlgorithm.HS512)) {
                throw new JwsException(k0_2.U1(algorithm, MacProvider.SUPPORTED_ALGORITHMS));
            }
            jcaName = "HMACSHA512";
        }
        Provider provider = ((JcaContext) this.jcaContext).provider;
        // Compares the computed MAC with the decoded signature
        return k0_2.k(k0_2.J(new SecretKeySpec(this.secret, jcaName), signedContent, provider), signature.decode());
    }
}
