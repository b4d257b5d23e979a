/*
 * A read-side contract: a serial descriptor plus decoding one value as Object.
 */
package unnamed;

public interface Serializer {

    SerialDescriptor getDescriptor();

    Object deserialize(Decoder decoder);
}
