/*
 * Serializable record for a season, with its number, display data, credits and a boxed rating that
 * is null until set.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;

public class Season implements Serializable {

    public int id;

    public String title;
    public String oTitle;
    public String image;

    public int number;

    public String genre;
    public String date;
    public String year;

    public String director;
    public String cast;
    public String plot;

    public Double rating;
}
