/*
 * Stores favorite categories, channels, movies and series in four SQLite tables, one per kind. All
 * of them go through one writable database that is opened when the helper is constructed. Each
 * kind has an insert, a full read, an id check and an id delete. Only the id is matched, and no
 * table has a key or unique constraint, so the caller decides whether a duplicate is inserted. The
 * schema is at version 2, and an upgrade from an older file drops all four tables and recreates
 * them empty.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrerix.iplex.model.Category;
import com.syrerix.iplex.model.Channel;
import com.syrerix.iplex.model.Movie;
import com.syrerix.iplex.model.Serie;

import java.util.ArrayList;

public final class FavoritesDatabase extends SQLiteOpenHelper {
   /**
    * Field initializers run after the super constructor, so opening the database here can already
    * call onCreate for a new file or onUpgrade for an older one, during construction.
    */
   public final SQLiteDatabase database = this.getWritableDatabase();

   public FavoritesDatabase(Context context, String name) {
      // Version 2 is the schema number that onUpgrade reacts to. The null factory keeps the
      // default cursors.
      super(context, name, null, 2);
   }

   /**
    * Inserting the same id twice stores two rows. isCategoryFavorite then still returns true, and
    * one deleteCategory removes both rows. The row id that insert returns, which is -1 on failure,
    * is discarded.
    */
   public final void insertCategory(Category category) {
      ContentValues values = new ContentValues();
      values.put("id", category.id);
      values.put("type", category.type);
      values.put("title", category.title);
      values.put("image", category.image);
      this.database.insert("fav_categories", null, values);
   }

   public final void insertChannel(Channel channel) {
      ContentValues values = new ContentValues();
      values.put("id", channel.id);
      values.put("title", channel.title);
      values.put("image", channel.image);
      values.put("url", channel.url);
      this.database.insert("fav_channel", null, values);
   }

   /**
    * Rating goes into a real column and year into a text column, matching the getDouble and
    * getString reads in getMovies.
    */
   public final void insertMovie(Movie movie) {
      ContentValues values = new ContentValues();
      values.put("id", movie.id);
      values.put("title", movie.title);
      values.put("image", movie.image);
      values.put("url", movie.url);
      values.put("rating", movie.rating);
      values.put("year", movie.year);
      this.database.insert("fav_movies", null, values);
   }

   public final void insertSeries(Serie serie) {
      ContentValues values = new ContentValues();
      values.put("id", serie.id);
      values.put("title", serie.title);
      values.put("image", serie.image);
      values.put("rating", serie.rating);
      values.put("year", serie.year);
      this.database.insert("fav_series", null, values);
   }

   /**
    * Reads every row in insertion order; an empty table gives an empty list.
    */
   public final ArrayList getCategories() {
      Cursor cursor = this.database.rawQuery("select * from fav_categories", null);
      cursor.moveToFirst();
      ArrayList list = new ArrayList();
      // moveToFirst puts the cursor on row 0, and the loop then runs exactly count times,
      // advancing once per row. An empty table gives count 0, so no column is read.
      int count = cursor.getCount();

      for(int i = 0; i < count; ++i) {
         Category category = new Category();
         // Column indexes are looked up again on every row. A column missing from the table would
         // give -1 and make the getter fail.
         category.id = cursor.getInt(cursor.getColumnIndex("id"));
         category.type = cursor.getInt(cursor.getColumnIndex("type"));
         category.title = cursor.getString(cursor.getColumnIndex("title"));
         category.image = cursor.getString(cursor.getColumnIndex("image"));
         list.add(category);
         cursor.moveToNext();
      }

      cursor.close();
      return list;
   }

   /**
    * Same read pattern as getCategories, with url in place of type.
    */
   public final ArrayList getChannels() {
      Cursor cursor = this.database.rawQuery("select * from fav_channel", null);
      cursor.moveToFirst();
      ArrayList list = new ArrayList();
      int count = cursor.getCount();

      for(int i = 0; i < count; ++i) {
         Channel channel = new Channel();
         channel.id = cursor.getInt(cursor.getColumnIndex("id"));
         channel.title = cursor.getString(cursor.getColumnIndex("title"));
         channel.image = cursor.getString(cursor.getColumnIndex("image"));
         channel.url = cursor.getString(cursor.getColumnIndex("url"));
         list.add(channel);
         cursor.moveToNext();
      }

      cursor.close();
      return list;
   }

   /**
    * rating is read back as a double and year as a string, the types insertMovie stores.
    */
   public final ArrayList getMovies() {
      Cursor cursor = this.database.rawQuery("select * from fav_movies", null);
      cursor.moveToFirst();
      ArrayList list = new ArrayList();
      int count = cursor.getCount();

      for(int i = 0; i < count; ++i) {
         Movie movie = new Movie();
         movie.id = cursor.getInt(cursor.getColumnIndex("id"));
         movie.title = cursor.getString(cursor.getColumnIndex("title"));
         movie.image = cursor.getString(cursor.getColumnIndex("image"));
         movie.url = cursor.getString(cursor.getColumnIndex("url"));
         movie.rating = cursor.getDouble(cursor.getColumnIndex("rating"));
         movie.year = cursor.getString(cursor.getColumnIndex("year"));
         list.add(movie);
         cursor.moveToNext();
      }

      cursor.close();
      return list;
   }

   public final ArrayList getSeries() {
      Cursor cursor = this.database.rawQuery("select * from fav_series", null);
      cursor.moveToFirst();
      ArrayList list = new ArrayList();
      int count = cursor.getCount();

      for(int i = 0; i < count; ++i) {
         Serie serie = new Serie();
         serie.id = cursor.getInt(cursor.getColumnIndex("id"));
         serie.title = cursor.getString(cursor.getColumnIndex("title"));
         serie.image = cursor.getString(cursor.getColumnIndex("image"));
         serie.rating = cursor.getDouble(cursor.getColumnIndex("rating"));
         serie.year = cursor.getString(cursor.getColumnIndex("year"));
         list.add(serie);
         cursor.moveToNext();
      }

      cursor.close();
      return list;
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
      // IF NOT EXISTS lets onUpgrade call this method again right after its drops. It also makes a
      // repeated call harmless.
      db.execSQL("CREATE TABLE IF NOT EXISTS fav_channel(id integer, title varchar(1024), image varchar(1024), view_order integer, url varchar(1024));");
      db.execSQL("CREATE TABLE IF NOT EXISTS fav_movies(id integer, title varchar(1024), image varchar(1024), view_order integer, rating real, year varchar(16), url varchar(1024));");
      db.execSQL("CREATE TABLE IF NOT EXISTS fav_series(id integer, title varchar(1024), image varchar(1024), view_order integer, rating real, year varchar(16));");
      db.execSQL("CREATE TABLE IF NOT EXISTS fav_categories(id integer, title varchar(1024), image varchar(1024), view_order integer, type integer);");
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Drops happen whatever oldVersion and newVersion are, so every stored favorite is lost on
      // an upgrade.
      db.execSQL("DROP TABLE IF EXISTS fav_channel");
      db.execSQL("DROP TABLE IF EXISTS fav_movies");
      db.execSQL("DROP TABLE IF EXISTS fav_series");
      db.execSQL("DROP TABLE IF EXISTS fav_categories");
      this.onCreate(db);
   }

   public final boolean isCategoryFavorite(Category category) {
      // The id is appended straight into the SQL text, so the query reads, for example, select *
      // from fav_categories where id=7.
      StringBuilder query = new StringBuilder("select * from fav_categories where id=");
      query.append(category.id);
      Cursor cursor = this.database.rawQuery(query.toString(), null);
      cursor.moveToFirst();
      boolean found;
      // Any count above zero counts as a favorite, including duplicate rows left by repeated
      // inserts.
      if (cursor.getCount() > 0) {
         found = true;
      } else {
         found = false;
      }

      cursor.close();
      return found;
   }

   public final boolean isChannelFavorite(Channel channel) {
      StringBuilder query = new StringBuilder("select * from fav_channel where id=");
      query.append(channel.id);
      Cursor cursor = this.database.rawQuery(query.toString(), null);
      cursor.moveToFirst();
      boolean found;
      if (cursor.getCount() > 0) {
         found = true;
      } else {
         found = false;
      }

      cursor.close();
      return found;
   }

   public final boolean isMovieFavorite(Movie movie) {
      StringBuilder query = new StringBuilder("select * from fav_movies where id=");
      query.append(movie.id);
      Cursor cursor = this.database.rawQuery(query.toString(), null);
      cursor.moveToFirst();
      boolean found;
      if (cursor.getCount() > 0) {
         found = true;
      } else {
         found = false;
      }

      cursor.close();
      return found;
   }

   public final boolean isSeriesFavorite(Serie serie) {
      StringBuilder query = new StringBuilder("select * from fav_series where id=");
      query.append(serie.id);
      Cursor cursor = this.database.rawQuery(query.toString(), null);
      cursor.moveToFirst();
      boolean found;
      if (cursor.getCount() > 0) {
         found = true;
      } else {
         found = false;
      }

      cursor.close();
      return found;
   }

   /**
    * The where clause id=N removes every row with that id, and removing none when the id is absent
    * is not an error.
    */
   public final void deleteCategory(Category category) {
      StringBuilder where = new StringBuilder("id=");
      where.append(category.id);
      this.database.delete("fav_categories", where.toString(), null);
   }

   public final void deleteChannel(Channel channel) {
      StringBuilder where = new StringBuilder("id=");
      where.append(channel.id);
      this.database.delete("fav_channel", where.toString(), null);
   }

   public final void deleteMovie(Movie movie) {
      StringBuilder where = new StringBuilder("id=");
      where.append(movie.id);
      this.database.delete("fav_movies", where.toString(), null);
   }

   public final void deleteSeries(Serie serie) {
      StringBuilder where = new StringBuilder("id=");
      where.append(serie.id);
      this.database.delete("fav_series", where.toString(), null);
   }
}
