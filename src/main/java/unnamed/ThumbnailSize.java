/*
 * Fixed set of eight thumbnail size constants whose ordinals follow declaration order.
 */
package unnamed;

public enum ThumbnailSize {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT
}
