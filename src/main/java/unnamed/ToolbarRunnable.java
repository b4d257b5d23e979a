/*
 * Runnable that applies one action to a Toolbar: kind 0 collapses its expanded action view and any
 * other kind invalidates its menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final Toolbar toolbar;
    public final int kind;

    public ToolbarRunnable(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        Toolbar toolbar = this.toolbar;
        switch (this.kind) {
            case 0:
                toolbar.collapseActionView();
                break;
            default:
                toolbar.invalidateMenu();
                break;
        }
    }
}
