package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects YouTube iframe player options as JSON, one int value per key.
 */
public final class PlayerOptionsBuilder {
    public final JSONObject options = new JSONObject();

    /**
     * The value comes first and the key second. Putting the same key again replaces its value.
     */
    public final void put(int value, String key) {
        try {
            options.put(key, value);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException("Illegal JSON value " + key + ": " + value);
        }
    }
}
