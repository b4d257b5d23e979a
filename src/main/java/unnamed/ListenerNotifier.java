/*
 * No-argument function that walks the owner's pendingItems and returns KotlinUnit.INSTANCE. Kind 0
 * calls onChanged on each item; any other kind only calls getClass on each, which throws on a null
 * entry.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerNotifier extends Lambda implements Function0 {
    public final int kind;
    public final ContextState owner;

    public ListenerNotifier(ContextState pendingOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = pendingOwner;
    }

    @Override
    public final Object invoke() {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // Both branches call notifyListeners, which makes its own switch on kind.
        switch (this.kind) {
            case 0:
                notifyListeners();
                break;
            default:
                notifyListeners();
                break;
        }
        return kotlinUnit;
    }

    public final void notifyListeners() {
        ContextState pendingOwner = this.owner;
        switch (this.kind) {
            case 0:
                // The list is iterated directly, so an onChanged that adds to or removes from
                // pendingItems throws ConcurrentModificationException.
                for (ListenerItem item : (ArrayList<ListenerItem>) pendingOwner.pendingItems) {
                    item.onChanged();
                }
                break;
            default:
                for (ListenerItem item : (ArrayList<ListenerItem>) pendingOwner.pendingItems) {
                    item.getClass();
                }
                break;
        }
    }
}
