package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A TLS cipher suite by its Java name. One instance per name; a name that differs only in its
 * "TLS_" or "SSL_" prefix gives the same instance.
 */
public final class CipherSuite {
    /**
     * Orders names from their fifth character on, so the prefix is ignored.
     */
    public static final Comparator A = new FlexibleComparator(1);
    private static final Map INSTANCES = new TreeMap(A);

    public static final CipherSuite f = a("TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite g = a("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite F = a("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite h = a("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite j = a("TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256");
    public static final CipherSuite i = a("TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256");
    public static final CipherSuite e = a("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
    public static final CipherSuite E = a("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA");
    public static final CipherSuite d = a("TLS_RSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite D = a("TLS_RSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite c = a("TLS_RSA_WITH_AES_128_CBC_SHA");
    public static final CipherSuite C = a("TLS_RSA_WITH_AES_256_CBC_SHA");
    public static final CipherSuite B = a("TLS_RSA_WITH_3DES_EDE_CBC_SHA");

    /**
     * The Java name.
     */
    public final String a;

    private CipherSuite(String javaName) {
        this.a = javaName;
    }

    /**
     * The cipher suite of javaName, made on first use.
     */
    public static synchronized CipherSuite a(String javaName) {
        CipherSuite suite = (CipherSuite) INSTANCES.get(javaName);
        if (suite == null) {
            suite = new CipherSuite(javaName);
            INSTANCES.put(javaName, suite);
        }
        return suite;
    }

    @Override
    public String toString() {
        return a;
    }
}
