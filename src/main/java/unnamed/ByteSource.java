/*
 * Declares no members beyond those inherited from JobHandle.
 */
package unnamed;

public interface ByteSource extends JobHandle {

}
