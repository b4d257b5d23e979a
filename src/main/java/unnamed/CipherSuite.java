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
    public static final Comparator ORDER_BY_NAME = new FlexibleComparator(1);
    /**
     * Keyed with ORDER_BY_NAME, so a lookup of "SSL_X" finds the entry stored as "TLS_X".
     */
    private static final Map INSTANCES = new TreeMap(ORDER_BY_NAME);

    /**
     * Static fields are set in textual order, so INSTANCES must stay declared above these
     * constants or forJavaName would find it still null.
     */
    public static final CipherSuite TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256 = forJavaName("TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 = forJavaName("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384 = forJavaName("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384 = forJavaName("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256 = forJavaName("TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256");
    public static final CipherSuite TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256 = forJavaName("TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256");
    public static final CipherSuite TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA = forJavaName("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
    public static final CipherSuite TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA = forJavaName("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA");
    public static final CipherSuite TLS_RSA_WITH_AES_128_GCM_SHA256 = forJavaName("TLS_RSA_WITH_AES_128_GCM_SHA256");
    public static final CipherSuite TLS_RSA_WITH_AES_256_GCM_SHA384 = forJavaName("TLS_RSA_WITH_AES_256_GCM_SHA384");
    public static final CipherSuite TLS_RSA_WITH_AES_128_CBC_SHA = forJavaName("TLS_RSA_WITH_AES_128_CBC_SHA");
    public static final CipherSuite TLS_RSA_WITH_AES_256_CBC_SHA = forJavaName("TLS_RSA_WITH_AES_256_CBC_SHA");
    public static final CipherSuite TLS_RSA_WITH_3DES_EDE_CBC_SHA = forJavaName("TLS_RSA_WITH_3DES_EDE_CBC_SHA");

    /**
     * The Java name.
     */
    public final String javaName;

    private CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    /**
     * The cipher suite of javaName, made on first use.
     */
    public static synchronized CipherSuite forJavaName(String javaName) {
        CipherSuite suite = (CipherSuite) INSTANCES.get(javaName);
        if (suite == null) {
            suite = new CipherSuite(javaName);
            // The first spelling is kept as javaName: forJavaName("SSL_RSA_WITH_3DES_EDE_CBC_SHA")
            // returns the constant whose name starts with "TLS_".
            INSTANCES.put(javaName, suite);
        }
        return suite;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
