/*
 * Result marker whose only behavior is printing itself as the text Failed.
 */
package unnamed;

public class FailedResult {
    @Override
    public String toString() {
        return "Failed";
    }
}
