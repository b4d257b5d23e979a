/*
 * Describes which TLS versions and cipher suites a connection may use, or marks a connection as
 * cleartext. Each instance is built from a ConnectionSpecBuilder into final fields. The static
 * block creates MODERN_TLS and CLEARTEXT once, when the class loads. equals and hashCode treat all
 * cleartext specs as equal, and compare suites, versions and the extensions flag only for TLS
 * specs. isCompatible checks a socket's enabled protocols and suites against the spec, and a null
 * array places no limit on that side.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    // TLS spec for versions 1.0 to 1.3 with a fixed cipher suite list.
    public static final ConnectionSpec MODERN_TLS;
    // Spec for cleartext connections.
    public static final ConnectionSpec CLEARTEXT;

    public final boolean isTls;

    /**
     * Java names of the allowed cipher suites. Null means no restriction: toString prints it as
     * "[all enabled]" and isCompatible skips the suite check.
     */
    public final String[] cipherSuites;

    /**
     * Java names of the allowed TLS versions. Null is handled the same way as null cipherSuites,
     * in both toString and isCompatible.
     */
    public final String[] tlsVersions;

    /**
     * equals compares this flag only when both specs are TLS, and hashCode adds 0 when it is true
     * and 1 when it is false.
     */
    public final boolean supportsTlsExtensions;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ConnectionSpec)) {
            return false;
        }
        // The instanceof check runs first, so a null argument already returned false before this
        // identity test.
        if (other == this) {
            return true;
        }
        ConnectionSpec that = (ConnectionSpec) other;
        boolean thisTls = this.isTls;
        if (thisTls != that.isTls) {
            return false;
        }
        // For cleartext specs the arrays and the flag are never compared, so any two cleartext
        // specs are equal, whatever their builders held.
        if (thisTls) {
            if (!Arrays.equals(this.cipherSuites, that.cipherSuites)) {
                return false;
            }
            if (!Arrays.equals(this.tlsVersions, that.tlsVersions)) {
                return false;
            }
            if (this.supportsTlsExtensions != that.supportsTlsExtensions) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (!this.isTls) {
            return 17;
        }
        // This is the usual chain of 31 times a running value that starts at 17. It computes 17 *
        // 31 = 527, adds the suites hash, multiplies by 31, adds the versions hash, multiplies by
        // 31, then adds the flag term. Every cleartext spec returns 17, which keeps hashCode
        // consistent with equals.
        return ((((527 + Arrays.hashCode(this.cipherSuites)) * 31) + Arrays.hashCode(this.tlsVersions)) * 31) + (!this.supportsTlsExtensions ? 1 : 0);
    }

    // True when the socket enables at least one of the configured TLS versions and cipher suites.
    public final boolean isCompatible(SSLSocket socket) {
        // A cleartext spec never matches a socket here.
        if (!this.isTls) {
            return false;
        }
        String[] versions = this.tlsVersions;
        // Versions are compared in natural order; suites use the CipherSuite.ORDER_BY_NAME comparator.
        if (versions != null && !HttpUtils.hasIntersection(HttpUtils.NATURAL_ORDER, versions, socket.getEnabledProtocols())) {
            return false;
        }
        String[] suites = this.cipherSuites;
        // A null suites array accepts any socket that has already passed the version check.
        return suites == null || HttpUtils.hasIntersection(CipherSuite.ORDER_BY_NAME, suites, socket.getEnabledCipherSuites());
    }

    /**
     * The builder's fields are taken directly, with no checks in this constructor. The static
     * block does its own TLS check before it builds each spec.
     */
    public ConnectionSpec(ConnectionSpecBuilder builder) {
        this.isTls = builder.tls;
        this.cipherSuites = builder.cipherSuites;
        this.tlsVersions = builder.tlsVersions;
        this.supportsTlsExtensions = builder.supportsTlsExtensions;
    }

    @Override
    public final String toString() {
        List versionList = null;
        if (!this.isTls) {
            // A cleartext spec prints only "ConnectionSpec()", with none of its fields.
            return "ConnectionSpec()";
        }
        String tlsVersionsString = "[all enabled]";
        String cipherSuitesString = "[all enabled]";
        String[] suites = this.cipherSuites;
        if (suites != null) {
            List suiteList = null;
            // Each Java name is turned back into a CipherSuite through forJavaName, so the printed
            // list shows those objects' own toString output. A TLS spec with both arrays null
            // prints "[all enabled]" for both.
            if (suites != null) {
                ArrayList suiteItems = new ArrayList(suites.length);
                for (String name : suites) {
                    suiteItems.add(CipherSuite.forJavaName(name));
                }
                suiteList = Collections.unmodifiableList(suiteItems);
            }
            cipherSuitesString = suiteList.toString();
        }
        String[] versions = this.tlsVersions;
        if (versions != null) {
            if (versions != null) {
                ArrayList versionItems = new ArrayList(versions.length);
                for (String name : versions) {
                    versionItems.add(TlsVersion.forJavaName(name));
                }
                versionList = Collections.unmodifiableList(versionItems);
            }
            tlsVersionsString = versionList.toString();
        }
        return "ConnectionSpec(cipherSuites=" + cipherSuitesString + ", tlsVersions=" + tlsVersionsString + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ')';
    }

    static {
        // The builder takes strings, so these thirteen constants are converted to their Java names
        // in the loop below.
        CipherSuite[] suites = {CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA};
        ConnectionSpecBuilder tlsBuilder = new ConnectionSpecBuilder(true);
        // The 13 must match the length of suites.
        String[] suiteNames = new String[13];
        for (int i = 0; i < 13; i++) {
            suiteNames[i] = suites[i].javaName;
        }
        tlsBuilder.setCipherSuites(suiteNames);
        TlsVersion tls10 = TlsVersion.TLS_1_0;
        // The versions are passed newest first: 1.3, 1.2, 1.1, then 1.0.
        tlsBuilder.setTlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, tls10);
        // This builder was created with true, so the check passes. It guards against enabling
        // extensions on a cleartext builder.
        if (!tlsBuilder.tls) {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }
        tlsBuilder.supportsTlsExtensions = true;
        MODERN_TLS = new ConnectionSpec(tlsBuilder);
        // Copies MODERN_TLS but limits it to TLS 1.0; the result is built and discarded.
        ConnectionSpecBuilder tls10Builder = new ConnectionSpecBuilder(MODERN_TLS);
        tls10Builder.setTlsVersions(tls10);
        if (!tls10Builder.tls) {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }
        tls10Builder.supportsTlsExtensions = true;
        new ConnectionSpec(tls10Builder);
        ConnectionSpecBuilder cleartextBuilder = new ConnectionSpecBuilder(false);
        // No suites or versions, so isCompatible(socket) is always false for it.
        CLEARTEXT = new ConnectionSpec(cleartextBuilder);
    }
}
