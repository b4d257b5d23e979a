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

    public PlayerOptions(JSONObject jSONObject) {
        this.options = jSONObject;
    }

    @Override
    public String toString() {
        JSONObject jSONObject = this.options;
        String jSONObject2 = jSONObject.toString();
        Checks.checkNotNullExpressionValue(jSONObject2, "playerOptions.toString()");
        return jSONObject2;
    }
}
