/*
 * Three modes compared by identity, with ordinals in declaration order.
 */
package unnamed;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;
}
