package unnamed;

import android.content.DialogInterface;

/**
 * Action 0 dismisses the dialog and then applies the "small" option in the background; every other
 * action only dismisses it.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final OptionsDialog owner;
    public final int action;

    public DialogClickListener(OptionsDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                new OptionApplyTask(owner.context, "small").execute(new String[0]);
                break;
            default:
                dialog.dismiss();
        }
    }
}
