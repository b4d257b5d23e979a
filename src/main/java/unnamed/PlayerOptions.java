/*
 * Wraps a JSONObject of player options. DEFAULT is built once, at class load, from a builder given
 * 1 and "controls". toString returns the JSON text of the options.
 */
package unnamed;

import org.json.JSONObject;

public final class PlayerOptions {

    public static final PlayerOptions DEFAULT;

    static {
        PlayerOptionsBuilder playerOptionsBuilder = new PlayerOptionsBuilder();
        playerOptionsBuilder.put(1, "controls");
        DEFAULT = new PlayerOptions(playerOptionsBuilder.options);
    }

    public final JSONObject options;

    public PlayerOptions(JSONObject options) {
        this.options = options;
    }

    @Override
    public String toString() {
        String text = this.options.toString();
        Checks.checkNotNullExpressionValue(text, "playerOptions.toString()");
        return text;
    }
}
