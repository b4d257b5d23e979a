/*
 * Holds one header as a pair of UTF-8 byte strings. The String and mixed constructors all chain
 * into the ByteString pair constructor, which also precomputes the HPACK table entry size.
 * Equality and hashing use only name and value. The static constants hold the HTTP/2 pseudo-header
 * names, which all begin with the ":" prefix kept in PSEUDO_PREFIX.
 */
package unnamed;

import okio.ByteString;

public final class Header {
    public final ByteString name;
    public final int hpackSize;
    public final ByteString value;
    public static final ByteString RESPONSE_STATUS = ByteString.encodeUtf8(":status");
    public static final ByteString REQUEST_METHOD = ByteString.encodeUtf8(":method");
    public static final ByteString REQUEST_PATH = ByteString.encodeUtf8(":path");
    public static final ByteString REQUEST_SCHEME = ByteString.encodeUtf8(":scheme");
    public static final ByteString REQUEST_AUTHORITY = ByteString.encodeUtf8(":authority");
    public static final ByteString PSEUDO_PREFIX = ByteString.encodeUtf8(":");

    public Header(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }

    public final boolean equals(Object other) {
        if (!(other instanceof Header)) {
            return false;
        }
        Header header = (Header) other;
        return this.name.equals(header.name) && this.value.equals(header.value);
    }

    public final int hashCode() {
        // Gives (527 + name hash) * 31 + value hash, so headers that are equal by equals also hash
        // alike.
        return this.value.hashCode() + ((this.name.hashCode() + 527) * 31);
    }

    public final String toString() {
        String nameText = this.name.utf8();
        String valueText = this.value.utf8();
        return StringFormat.concat(nameText, ": ", valueText);
    }

    public Header(ByteString name, String value) {
        this(name, ByteString.encodeUtf8(value));
    }

    public Header(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        // HPACK counts a table entry as name bytes plus value bytes plus 32. For example, name
        // ":path" (5 bytes) and value "/" (1 byte) give 38.
        this.hpackSize = name.size() + 32 + value.size();
    }
}
