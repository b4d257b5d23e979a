/*
 * Empty class with no members; it only provides a type name.
 */
package unnamed;

public class MediaDatabase {
}
