package unnamed;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

/**
 * Forwards key events straight to the dialog's superDispatchKeyEvent, which gives it the unhandled
 * default dispatch.
 */
public final class DialogKeyDispatcher implements KeyEventDispatcher.Component {
   public final int mode;
   public final AppCompatDialog dialog;

   public DialogKeyDispatcher(AppCompatDialog dialog, int mode) {
      this.mode = mode;
      super();
      this.dialog = dialog;
   }

   @Override
   public final boolean superDispatchKeyEvent(KeyEvent event) {
      // The mode is read but does not change the behavior; every mode dispatches the same way.
      int mode = this.mode;
      return this.dialog.superDispatchKeyEvent(event);
   }
}
