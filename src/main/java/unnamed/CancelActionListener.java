package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" of an ItemLongClickListener dialog: closes it, whatever the kind.
 */
public final class CancelActionListener implements DialogInterface.OnClickListener {
    /**
     * Stored, but every kind behaves the same.
     */
    public final int kind;

    public CancelActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only closes the dialog; nothing else changes.
        dialogInterface.dismiss();
    }
}
