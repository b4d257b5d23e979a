/*
 * Each getter reads one model extra under its fixed key through the class-checked overload and
 * returns it as Object, leaving the cast to the caller.
 */
package unnamed;

import android.content.Intent;

import com.syrerix.iplex.model.Bouquet;
import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;
import com.syrerix.iplex.model.Video;

/**
 * The API 33 typed getSerializableExtra for each model extra the screens receive.
 */
public final class IntentExtras {
    public static Object getBouquet(Intent intent) {
        // Null comes back when the extra is absent or not of the requested class.
        return intent.getSerializableExtra("BOUQUET", Bouquet.class);
    }

    public static Object getCategory(Intent intent) {
        return intent.getSerializableExtra("CATEGORY", Category.class);
    }

    public static Object getMovie(Intent intent) {
        return intent.getSerializableExtra("MOVIE", Movie.class);
    }

    public static Object getSerie(Intent intent) {
        return intent.getSerializableExtra("SERIE", Serie.class);
    }

    public static Object getVideo(Intent intent) {
        return intent.getSerializableExtra("VIDEO", Video.class);
    }
}
