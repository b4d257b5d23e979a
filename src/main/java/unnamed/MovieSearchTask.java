/*
 * Runs a movie search off the UI thread and shows the results in the search activity's list.
 * doInBackground fetches a JSON array for the query, parses each element into a Movie and reports
 * success. onPostExecute, back on the UI thread, puts a copy of the parsed movies into a new
 * MovieSearchAdapter and sets it on the activity's mainList. The movies field carries the results
 * between the two phases. On failure the list keeps whatever adapter it already had.
 */
package unnamed;

import android.os.AsyncTask;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.SearchActivity;
import com.syrerix.iplex.model.Movie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MovieSearchTask extends AsyncTask<String, Void, Boolean> {
    public final SearchActivity activity;

    public String responseJson = null;
    public final ArrayList<Movie> movies = new ArrayList<>();

    public MovieSearchTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(String... params) {
        // The query is the input field's text, read on the UI thread by the caller.
        responseJson = Global.searchMovies(params[0]);
        if (responseJson != null) {
            try {
                movies.clear();

                JSONArray moviesArray = new JSONArray(responseJson);

                // For example, [{"id":1,"name":"A","url":"u"}] yields one Movie with id 1, title
                // A, rating 0.0, and no image or year set.
                for (int i = 0; i < moviesArray.length(); i++) {
                    JSONObject movieObj = moviesArray.getJSONObject(i);

                    Movie movie = new Movie();
                    // id, name and url are required. If any is missing, a JSONException ends the
                    // loop and the whole search reports false, so movies parsed so far are never
                    // shown.
                    movie.id = movieObj.getInt("id");
                    movie.title = movieObj.getString("name");

                    if (movieObj.has("icon") && !movieObj.isNull("icon")) {
                        movie.image = movieObj.getString("icon");
                    }

                    movie.url = movieObj.getString("url");

                    movie.rating = 0.0;

                    // A null or empty rating keeps the 0.0 default. A non-numeric rating string
                    // makes getDouble throw, which fails the entire search.
                    if (movieObj.has("rating") && !movieObj.isNull("rating") && !movieObj.getString("rating").isEmpty()) {
                        movie.rating = movieObj.getDouble("rating");
                    }

                    if (movieObj.has("year")) {
                        movie.year = movieObj.getString("year");
                    }

                    movies.add(movie);
                }

                return true;
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    @Override
    public void onPostExecute(Boolean isSuccess) {
        // doInBackground returns only true or false, never null, so unboxing here cannot fail.
        if (isSuccess) {
            MovieSearchAdapter adapter = new MovieSearchAdapter();
            adapter.movies = new ArrayList<>();
            adapter.movies.addAll(movies);
            adapter.context = activity;
            activity.mainList.setAdapter(adapter);
        }
    }
}
