package unnamed;

import java.util.ArrayList;

/**
 * Untyped ArrayList subclass with no added behaviour.
 */
public final class ObjectArrayList extends ArrayList {
}
