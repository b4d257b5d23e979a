/*
 * Holds a Context, an initially empty list, and PlaybackController and MediaDatabase slots that
 * start null until assigned.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ContextState {
    public PlaybackController sessionHandle;
    public MediaDatabase mediaStore;
    public final Context context;
    public final ArrayList pendingItems;

    public ContextState(Context context) {
        this.context = context;
        this.pendingItems = new ArrayList();
    }
}
