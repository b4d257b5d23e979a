/*
 * Maps the protocol names used by the Java TLS stack to constants, newest first.
 */
package unnamed;

/**
 * A TLS version by its Java name.
 */
public enum TlsVersion {
    TLS_1_3("TLSv1.3"),
    TLS_1_2("TLSv1.2"),
    TLS_1_1("TLSv1.1"),
    TLS_1_0("TLSv1");

    public final String javaName;

    TlsVersion(String javaName) {
        this.javaName = javaName;
    }

    /**
     * The version named javaName.
     */
    public static TlsVersion forJavaName(String javaName) {
        // Linear search with an exact, case-sensitive match, so "tlsv1.2" or null ends in the
        // exception.
        for (TlsVersion version : values()) {
            if (version.javaName.equals(javaName)) {
                return version;
            }
        }
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }
}
