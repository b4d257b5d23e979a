/*
 * Serializable record for a video, with a string id, a name, a link and a logo.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;

public class Video implements Serializable {

    public String id;

    public String name;
    public String link;
    public String logo;

}
