package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What a descriptor builder sets up for the descriptor of serialName: its annotations.
 */
public final class ReceiverScope {
    public final String serialName;
    /**
     * The list starts as Collections.emptyList, which cannot be added to, so assign a new list
     * instead.
     */
    public List annotations = Collections.emptyList();

    public ReceiverScope(String serialName) {
        this.serialName = serialName;
    }
}
