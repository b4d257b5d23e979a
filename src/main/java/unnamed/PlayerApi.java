/*
 * Combines BaseApi and ExtendedApi and exposes PlayerApiCompanion.$$INSTANCE as Companion.
 */
package unnamed;

public interface PlayerApi extends BaseApi, ExtendedApi {
   PlayerApiCompanion Companion = PlayerApiCompanion.$$INSTANCE;
}
