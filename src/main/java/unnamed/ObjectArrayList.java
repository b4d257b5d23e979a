package unnamed;

import java.util.ArrayList;

/**
 * ArrayList subclass with no added behaviour.
 */
public class ObjectArrayList<E> extends ArrayList<E> {
}
