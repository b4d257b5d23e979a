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
   public final int section;
   public final AppCompatActivity activity;

   public FavoritesClickListener(AppCompatActivity mainActivity, int i) {
      this.section = i;
      this.activity = mainActivity;
   }

   @Override
   public final void onClick(View view) {
      int i = this.section;
      AppCompatActivity mainActivity = this.activity;
      if (i == 0) {
         // Checks at most one row only to decide whether any favorite exists.
         Cursor rawQuery = Global.db.database.rawQuery("select * from fav_channel limit 1", null);
         rawQuery.moveToFirst();
         // An empty table shows a toast instead of opening an empty category.
         if (rawQuery.getCount() > 0) {
            rawQuery.close();
            Category category = new Category();
            // Id 0 marks a built category, not one loaded from the catalog.
            category.id = 0;
            // Types 1, 2 and 3 tell the target screen whether channels, movies or series are
            // filled.
            category.type = 1;
            category.title = "LIVE FAVORITES";
            category.channels.addAll(Global.db.getChannels());
            Intent intent = new Intent(mainActivity, (Class<?>) LivePlayer.class);
            // The whole list goes in the intent, so a very large favorites list makes a large
            // extra.
            intent.putExtra("CATEGORY", category);
            mainActivity.startActivity(intent);
            return;
         }
         rawQuery.close();
         Toast.makeText(mainActivity, "You don't have any favorites", 0).show();
         return;
      }
      if (i == 1) {
         Cursor rawQuery2 = Global.db.database.rawQuery("select * from fav_movies limit 1", null);
         rawQuery2.moveToFirst();
         if (rawQuery2.getCount() > 0) {
            rawQuery2.close();
            Category category2 = new Category();
            category2.id = 0;
            category2.type = 2;
            category2.title = "MOVIES FAVORITES";
            category2.movies.addAll(Global.db.getMovies());
            Intent intent2 = new Intent(mainActivity, (Class<?>) MovieActivity.class);
            intent2.putExtra("CATEGORY", category2);
            mainActivity.startActivity(intent2);
            return;
         }
         rawQuery2.close();
         Toast.makeText(mainActivity, "You don't have any favorites", 0).show();
         return;
      }
      // Any section other than 0 or 1 is handled as series.
      Cursor rawQuery3 = Global.db.database.rawQuery("select * from fav_series limit 1", null);
      rawQuery3.moveToFirst();
      if (rawQuery3.getCount() > 0) {
         rawQuery3.close();
         Category category3 = new Category();
         category3.id = 0;
         category3.type = 3;
         category3.title = "SERIES FAVORITES";
         category3.series.addAll(Global.db.getSeries());
         Intent intent3 = new Intent(mainActivity, (Class<?>) SerieActivity.class);
         intent3.putExtra("CATEGORY", category3);
         mainActivity.startActivity(intent3);
         return;
      }
      rawQuery3.close();
      Toast.makeText(mainActivity, "You don't have any favorites", 0).show();
   }

}
