package unnamed;

import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

/**
 * Gives key events the dialog's unhandled default dispatch, as AppCompatDialog's package-private
 * superDispatchKeyEvent does: the window first, then the event's own dispatch.
 */
public final class DialogKeyDispatcher implements KeyEventDispatcher.Component {
   public final int mode;
   public final AppCompatDialog dialog;

   public DialogKeyDispatcher(AppCompatDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final boolean superDispatchKeyEvent(KeyEvent event) {
      // Every mode dispatches the same way.
      Window window = this.dialog.getWindow();
      return window.superDispatchKeyEvent(event) || event.dispatch(this.dialog, window.getDecorView().getKeyDispatcherState(), this.dialog);
   }
}
