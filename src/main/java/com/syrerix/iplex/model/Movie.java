/*
 * Serializable record for a movie, with a playback url, images, an age value, credits, a plot and
 * a boxed rating that is null until set.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;

public class Movie implements Serializable {

    public int id;

    public String title;
    public String oTitle;
    public String image;
    public String background;
    public String url;

    public int age;

    public String genre;
    public String date;
    public String year;

    public String director;
    public String cast;
    public String plot;

    public Double rating;
}
