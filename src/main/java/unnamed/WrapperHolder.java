/*
 * Immutable holder for one ActiveSession, set once in the constructor.
 */
package unnamed;

public final class WrapperHolder {

   public final ActiveSession inner;

   public WrapperHolder(ActiveSession activeSession) {
      this.inner = activeSession;
   }
}
