package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

// Runnable that runs one of the ContentLoadingProgressBar's actions, chosen by kind.
public final class ProgressBarAction implements Runnable {
   public final int kind;
   public final ContentLoadingProgressBar progressBar;

   public ProgressBarAction(ContentLoadingProgressBar progressBar, int i) {
      this.kind = i;
      this.progressBar = progressBar;
   }

   @Override
   public final void run() {
      int i = this.kind;
      ContentLoadingProgressBar progressBar = this.progressBar;
      // Kinds 0, 1 and 2 pick B, b and a; every other value falls through to A.
      switch (i) {
         case 0:
            ContentLoadingProgressBar.B(progressBar);
            return;
         case 1:
            ContentLoadingProgressBar.b(progressBar);
            return;
         case 2:
            ContentLoadingProgressBar.a(progressBar);
            return;
         default:
            ContentLoadingProgressBar.A(progressBar);
            return;
      }
   }

}
