/*
 * Serializable tree node for a category, holding display data, a type code, and child lists of
 * subcategories, channels, movies, series and videos. Each child list starts empty rather than
 * null. Each lookup method scans one child list in order and returns the first item whose id
 * matches, or null when none matches. The lookups search direct children only, not deeper levels.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {

    public int id;

    public String title;
    public String image;
    public String background;

    public int type;

    public String genre;
    public String date;
    public String year;

    public String director;
    public String cast;
    public String plot;

    public String tmdb_id;
    /**
     * Starts at 0.0, so reading this boxed Double gives null only if null is assigned to it
     * explicitly.
     */
    public Double rating = 0.0;

    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Channel> channels = new ArrayList<>();
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<Serie> series = new ArrayList<>();
    public ArrayList<Video> videos = new ArrayList<>();

    /**
     * This is a linear search, so its cost grows with the list size. When ids are duplicated, only
     * the earliest matching entry is found.
     */
    public Category getCategoryById(int id) {
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            if (category.id == id) return category;
        }
        return null;
    }

    public Channel getChannelById(int id) {
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            if (channel.id == id) return channel;
        }
        return null;
    }

    public Movie getMovieById(int id) {
        for (int i = 0; i < movies.size(); i++) {
            Movie movie = movies.get(i);
            if (movie.id == id) return movie;
        }
        return null;
    }

    public Serie getSerieById(int id) {
        for (int i = 0; i < series.size(); i++) {
            Serie serie = series.get(i);
            if (serie.id == id) return serie;
        }
        return null;
    }
}
