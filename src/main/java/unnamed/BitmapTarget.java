package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrerix.iplex.MovieDetailsActivity;
import com.syrerix.iplex.SerieDetailsActivity;

/**
 * Puts a details screen's backdrop in its background view: kind 1 MovieDetailsActivity, kind 3
 * SerieDetailsActivity.
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {

    public final ImageView backgroundView;

    public BitmapTarget(Object activity, int kind) {
        // Any kind other than 1 is treated as SerieDetailsActivity. An activity of the other type
        // fails the cast here.
        this.backgroundView = kind == 1 ? ((MovieDetailsActivity) activity).backgroundView : ((SerieDetailsActivity) activity).backgroundView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The transition is ignored, and the bitmap is shown at once.
        backgroundView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide may recycle the bitmap once the load is cleared, so the view must let it go.
        backgroundView.setImageDrawable(placeholder);
    }
}
