/*
 * Checks that FavoritesDatabase round-trips all four favourite kinds in one database file: each
 * object is inserted, read back through its list and its is-favourite check, and deleting the
 * movie must leave the channel favourite.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Channel;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDatabaseTest {

   @Test
   public void storesReadsAndDeletesFavorites() {
      // Each list is read at index 0, which relies on Robolectric giving each test fresh
      // application storage so that the file starts empty.
      FavoritesDatabase db = new FavoritesDatabase(RuntimeEnvironment.getApplication(), "favorites.db");
      Category category = new Category();
      category.id = 4;
      category.type = 2;
      category.title = "Action";
      Channel channel = new Channel();
      channel.id = 7;
      channel.title = "News";
      channel.url = "http://127.0.0.1/7.ts";
      Movie movie = new Movie();
      movie.id = 9;
      movie.title = "Film";
      movie.rating = 7.5;
      movie.year = "2020";
      Serie serie = new Serie();
      serie.id = 11;
      serie.title = "Show";
      serie.rating = 8.0;
      serie.year = "2019";

      db.insertCategory(category);
      db.insertChannel(channel);
      db.insertMovie(movie);
      db.insertSeries(serie);

      Category storedCategory = (Category) db.getCategories().get(0);
      assertEquals("Action", storedCategory.title);
      assertEquals(2, storedCategory.type);
      assertEquals("http://127.0.0.1/7.ts", ((Channel) db.getChannels().get(0)).url);
      Movie storedMovie = (Movie) db.getMovies().get(0);
      assertEquals("2020", storedMovie.year);
      assertEquals(7.5, storedMovie.rating, 0.0);
      assertEquals("Show", ((Serie) db.getSeries().get(0)).title);
      assertTrue(db.isCategoryFavorite(category));
      assertTrue(db.isChannelFavorite(channel));
      assertTrue(db.isMovieFavorite(movie));
      assertTrue(db.isSeriesFavorite(serie));

      // After the delete, both the movie's favourite check and the movie list must be empty, while
      // the channel still being a favourite shows that only movies were touched.
      db.deleteMovie(movie);
      assertFalse(db.isMovieFavorite(movie));
      assertEquals(0, db.getMovies().size());
      assertTrue(db.isChannelFavorite(channel));
   }
}
