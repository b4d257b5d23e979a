/*
 * Mutable ready and seeking flags plus a pending index that starts at -1.
 */
package unnamed;

public final class FlagState {
    public boolean isReady;
    public boolean isSeeking;
    public int pendingIndex = -1;
}
