package unnamed;

import android.content.Context;

/**
 * The owner of the options dialog that DialogClickListener serves. Nothing in the app builds this
 * dialog, so it holds only the context the listener reads.
 */
public final class OptionsDialog {
    public Context context;
}
