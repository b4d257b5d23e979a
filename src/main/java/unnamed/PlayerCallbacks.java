/*
 * Declares no members of its own beyond PlayerCallbacksBase.
 */
package unnamed;

public interface PlayerCallbacks extends PlayerCallbacksBase {

}
