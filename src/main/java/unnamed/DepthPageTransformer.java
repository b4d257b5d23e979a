/*
 * Scales each ViewPager page evenly on both axes, largest at position 2 and smaller further away.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class DepthPageTransformer implements ViewPager.PageTransformer {
   @Override
   public final void transformPage(View view, float position) {
      // For example, position 2 gives 1.1, and position 0 or 4 gives 1.1 / 2 = 0.55.
      position = 1.1F / (Math.abs(position - 2.0F) / 2.0F + 1.0F);
      view.setScaleX(position);
      view.setScaleY(position);
   }
}
