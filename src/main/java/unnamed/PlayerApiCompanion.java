/*
 * A memberless class whose one shared instance is kept in $$INSTANCE.
 */
package unnamed;

public final class PlayerApiCompanion {
    public static final PlayerApiCompanion $$INSTANCE = new PlayerApiCompanion();
}
