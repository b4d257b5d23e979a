package unnamed;

import android.view.View;

/**
 * Grows a list item while it has the focus, so the remote's position shows. Every kind does the
 * same: 1 live search results, 2 movie and series cells, 5 YouTube categories (holder, adapter),
 * 7 videos (adapter, holder); the focused view is the holder's item view.
 */
public final class ItemFocusListener implements View.OnFocusChangeListener {

    public ItemFocusListener(int kind) {
    }

    public ItemFocusListener(int kind, Object first, Object second) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1.0f;
        // Grows to 110% over 150 ms on focus and returns to 100% on loss; a later call replaces a
        // running animation.
        view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
    }
}
