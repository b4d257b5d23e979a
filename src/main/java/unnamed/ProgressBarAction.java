package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

// Runnable that runs one of the ContentLoadingProgressBar's actions, chosen by kind.
public final class ProgressBarAction implements Runnable {
   public final int kind;
   public final ContentLoadingProgressBar progressBar;

   public ProgressBarAction(ContentLoadingProgressBar progressBar, int kind) {
      this.kind = kind;
      this.progressBar = progressBar;
   }

   @Override
   public final void run() {
      ContentLoadingProgressBar progressBar = this.progressBar;
      // Kinds 0 and 2 hide the bar, kind 1 and every other value show it.
      switch (this.kind) {
         case 0:
            progressBar.hide();
            return;
         case 1:
            progressBar.show();
            return;
         case 2:
            progressBar.hide();
            return;
         default:
            progressBar.show();
            return;
      }
   }

}
