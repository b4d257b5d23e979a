/*
 * Serializable record for a series, holding its episodes in a list that starts empty. Unlike most
 * of these model fields, year starts as an empty string and rating as 0.0, so both are non-null by
 * default.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Serie implements Serializable {

    public int id;

    public String title;
    public String oTitle;

    public String image;
    public String background;

    public String genre;
    public String date;
    public String year = "";

    public String director;
    public String cast;
    public String plot;
    public String url;

    public String tmdb_id;
    public Double rating = 0.0;

    public ArrayList<Episode> episodes = new ArrayList<>();

}
