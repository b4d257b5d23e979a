package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    // TLS spec for versions 1.0 to 1.3 with a fixed cipher suite list.
    public static final ConnectionSpec c;
    // Spec for cleartext connections.
    public static final ConnectionSpec C;

    /**
     * True for TLS specs; when false, the other fields are ignored by equals and hashCode.
     */
    public final boolean a;

    public final String[] cipherSuites;

    public final String[] tlsVersions;

    public final boolean supportsTlsExtensions;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ConnectionSpec)) {
            return false;
        }
        if (other == this) {
            return true;
        }
        ConnectionSpec that = (ConnectionSpec) other;
        // Cleartext specs compare equal no matter what their arrays or flags hold.
        boolean thisTls = this.a;
        if (thisTls != that.a) {
            return false;
        }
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
        if (!this.a) {
            return 17;
        }
        // Matches equals: the arrays are hashed by content; the last term adds 1 when extensions
        // are off.
        return ((((527 + Arrays.hashCode(this.cipherSuites)) * 31) + Arrays.hashCode(this.tlsVersions)) * 31) + (this.supportsTlsExtensions ^ true ? 1 : 0);
    }

    // True when the socket enables at least one of the configured TLS versions and cipher suites.
    public final boolean a(SSLSocket socket) {
        if (!this.a) {
            return false;
        }
        String[] versions = this.tlsVersions;
        // Versions are compared in natural order; suites use the CipherSuite.A comparator.
        if (versions != null && !HttpUtils.hasIntersection(HttpUtils.NATURAL_ORDER, versions, socket.getEnabledProtocols())) {
            return false;
        }
        String[] suites = this.cipherSuites;
        return suites == null || HttpUtils.hasIntersection(CipherSuite.A, suites, socket.getEnabledCipherSuites());
    }

    public ConnectionSpec(ConnectionSpecBuilder builder) {
        this.a = builder.tls;
        this.cipherSuites = builder.cipherSuites;
        this.tlsVersions = builder.tlsVersions;
        this.supportsTlsExtensions = builder.supportsTlsExtensions;
    }

    @Override
    public final String toString() {
        List list = null;
        if (!this.a) {
            return "ConnectionSpec()";
        }
        // A null array is shown as "[all enabled]".
        String tlsVersionsString = "[all enabled]";
        String cipherSuitesString = "[all enabled]";
        String[] suites = this.cipherSuites;
        if (suites != null) {
            List suiteList = null;
            if (suites != null) {
                ArrayList arrayList = new ArrayList(suites.length);
                for (String name : suites) {
                    arrayList.add(CipherSuite.a(name));
                }
                suiteList = Collections.unmodifiableList(arrayList);
            }
            cipherSuitesString = suiteList.toString();
        }
        String[] versions = this.tlsVersions;
        if (versions != null) {
            if (versions != null) {
                ArrayList arrayList2 = new ArrayList(versions.length);
                for (String name : versions) {
                    arrayList2.add(TlsVersion.a(name));
                }
                list = Collections.unmodifiableList(arrayList2);
            }
            tlsVersionsString = list.toString();
        }
        return "ConnectionSpec(cipherSuites=" + cipherSuitesString + ", tlsVersions=" + tlsVersionsString + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ')';
    }

    static {
        CipherSuite[] cipherSuiteArr = {CipherSuite.f, CipherSuite.g, CipherSuite.F, CipherSuite.h, CipherSuite.j, CipherSuite.i, CipherSuite.e, CipherSuite.E, CipherSuite.d, CipherSuite.D, CipherSuite.c, CipherSuite.C, CipherSuite.B};
        ConnectionSpecBuilder tlsBuilder = new ConnectionSpecBuilder(true);
        // The 13 must match the length of cipherSuiteArr.
        String[] suiteNames = new String[13];
        for (int i = 0; i < 13; i++) {
            suiteNames[i] = cipherSuiteArr[i].a;
        }
        tlsBuilder.setCipherSuites(suiteNames);
        TlsVersion tls10 = TlsVersion.TLS_1_0;
        tlsBuilder.setTlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, tls10);
        // Extensions may only be set on a TLS builder.
        if (!tlsBuilder.tls) {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }
        tlsBuilder.supportsTlsExtensions = true;
        c = new ConnectionSpec(tlsBuilder);
        // Copies c but limits it to TLS 1.0; the result is built and discarded.
        ConnectionSpecBuilder tls10Builder = new ConnectionSpecBuilder(c);
        tls10Builder.setTlsVersions(tls10);
        if (!tls10Builder.tls) {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }
        tls10Builder.supportsTlsExtensions = true;
        new ConnectionSpec(tls10Builder);
        ConnectionSpecBuilder cleartextBuilder = new ConnectionSpecBuilder(false);
        // No suites or versions, so a(socket) is always false for it.
        C = new ConnectionSpec(cleartextBuilder);
    }
}
