/*
 * Serializable record for a recent item: id, title, image, url, category and type codes, and a
 * time value.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;

public class Latest implements Serializable {

    public int id;

    public String title;
    public String image;
    public String url;

    public int cat;
    public int type;

    public long time;

}
