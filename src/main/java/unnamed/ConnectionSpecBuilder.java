/*
 * Gathers a connection spec's settings, starting either from a TLS flag or from an existing
 * ConnectionSpec, with setters that return this for chaining. The copy constructor shares the
 * spec's arrays without copying them, while setCipherSuites clones its argument.
 */
package unnamed;

/**
 * Collects the settings of a ConnectionSpec; null arrays mean all that the socket enables.
 */
public final class ConnectionSpecBuilder {
    public boolean tls;
    public String[] cipherSuites;
    public String[] tlsVersions;
    public boolean supportsTlsExtensions;

    public ConnectionSpecBuilder(boolean tls) {
        this.tls = tls;
    }

    public ConnectionSpecBuilder(ConnectionSpec spec) {
        this.tls = spec.isTls;
        this.cipherSuites = spec.cipherSuites;
        this.tlsVersions = spec.tlsVersions;
        this.supportsTlsExtensions = spec.supportsTlsExtensions;
    }

    public ConnectionSpecBuilder setCipherSuites(String... cipherSuites) {
        // The clone keeps later changes to the caller's array from reaching the builder.
        this.cipherSuites = cipherSuites.clone();
        return this;
    }

    public ConnectionSpecBuilder setTlsVersions(TlsVersion... tlsVersions) {
        String[] names = new String[tlsVersions.length];
        for (int i = 0; i < tlsVersions.length; i++) {
            // Versions are stored by Java name in the given order; an empty argument gives an
            // empty array, not null.
            names[i] = tlsVersions[i].javaName;
        }
        this.tlsVersions = names;
        return this;
    }
}
