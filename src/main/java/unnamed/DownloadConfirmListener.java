package unnamed;

import android.content.DialogInterface;

/**
 * Kind 0 dismisses the dialog and starts a download task with the "medium" argument. Any other
 * kind only dismisses the dialog.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DownloadDialog holder;

    public DownloadConfirmListener(DownloadDialog holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                new DownloadTask(this.holder.owner, "medium").execute(new String[0]);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
