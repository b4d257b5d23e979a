/*
 * Serializable record for one episode, with season and episode numbers, display data, credits and
 * a boxed rating that starts null.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;

public class Episode implements Serializable {

    public int id;

    public String title;
    public String oTitle;
    public String image;
    public String url;

    public int season;
    public int episode;

    public String genre;
    public String date;
    public String year;

    public String director;
    public String cast;
    public String plot;

    public Double rating;
}
