package unnamed;

/**
 * Connects the player page to the view that owns it.
 */
public final class YoutubePlayerBridge {
    public final YoutubePlayerViewApi owner;

    public YoutubePlayerBridge(YoutubePlayerViewApi owner) {
        this.owner = owner;
    }
}
