package unnamed;

/**
 * The owner of the download dialog that DownloadConfirmListener serves. Nothing in the app builds
 * this dialog, so it holds only the owner the listener reads.
 */
public final class DownloadDialog {
    public Object owner;
}
