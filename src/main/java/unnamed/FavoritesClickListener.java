/*
 * Handles a click for one of three favorites sections. Each branch probes its favorites table in
 * Global.db for a row and closes the cursor. If a row exists, it builds a Category with id 0 and a
 * section-specific type and title, fills it from the matching Global.db getter and starts the
 * screen with it under the CATEGORY extra. Otherwise it shows the same toast.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.MovieActivity;
import com.syrerix.iplex.SerieActivity;
import com.syrerix.iplex.model.Category;

// Click listener for the favorites sections; opens the matching screen with a temporary
// Category holding all favorited items, or shows a toast when there are none.
public final class FavoritesClickListener implements View.OnClickListener {
   /**
    * 0 selects live channels and 1 selects movies; any other value, for example 2 or -1, falls
    * through to the series branch.
    */
   public final int section;
   public final AppCompatActivity activity;

   public FavoritesClickListener(AppCompatActivity activity, int section) {
      this.section = section;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (section == 0) {
         // Checks at most one row only to decide whether any favorite exists.
         Cursor cursor = Global.db.database.rawQuery("select * from fav_channel limit 1", null);
         cursor.moveToFirst();
         if (cursor.getCount() > 0) {
            // The cursor is closed on both outcomes before the activity starts or the toast shows,
            // so no path leaves it open.
            cursor.close();
            Category category = new Category();
            category.id = 0;
            // Type 1 pairs with the channels list here, as 2 pairs with movies and 3 with series
            // below.
            category.type = 1;
            category.title = "LIVE FAVORITES";
            category.channels.addAll(Global.db.getChannels());
            Intent intent = new Intent(activity, LivePlayer.class);
            // putExtra accepts a Category only if it is Serializable or Parcelable, so the filled
            // list travels with it to the started activity.
            intent.putExtra("CATEGORY", category);
            activity.startActivity(intent);
            return;
         }
         cursor.close();
         Toast.makeText(activity, "You don't have any favorites", Toast.LENGTH_SHORT).show();
         return;
      }
      if (section == 1) {
         Cursor cursor = Global.db.database.rawQuery("select * from fav_movies limit 1", null);
         cursor.moveToFirst();
         if (cursor.getCount() > 0) {
            cursor.close();
            Category category = new Category();
            category.id = 0;
            category.type = 2;
            category.title = "MOVIES FAVORITES";
            category.movies.addAll(Global.db.getMovies());
            Intent intent = new Intent(activity, MovieActivity.class);
            intent.putExtra("CATEGORY", category);
            activity.startActivity(intent);
            return;
         }
         cursor.close();
         Toast.makeText(activity, "You don't have any favorites", Toast.LENGTH_SHORT).show();
         return;
      }
      // Reached for any section other than 0 and 1.
      Cursor cursor = Global.db.database.rawQuery("select * from fav_series limit 1", null);
      cursor.moveToFirst();
      if (cursor.getCount() > 0) {
         cursor.close();
         Category category = new Category();
         category.id = 0;
         category.type = 3;
         category.title = "SERIES FAVORITES";
         category.series.addAll(Global.db.getSeries());
         Intent intent = new Intent(activity, SerieActivity.class);
         intent.putExtra("CATEGORY", category);
         activity.startActivity(intent);
         return;
      }
      cursor.close();
      Toast.makeText(activity, "You don't have any favorites", Toast.LENGTH_SHORT).show();
   }

}
