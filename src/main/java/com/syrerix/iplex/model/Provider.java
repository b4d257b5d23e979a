/*
 * Serializable record for a provider: id, url, title, logo and back strings, and a type code.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;

public class Provider implements Serializable {

    public int id;

    public String url;

    public String title;
    public String logo;
    public String back;

    public int type;
}
