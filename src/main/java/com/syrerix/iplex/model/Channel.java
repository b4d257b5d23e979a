/*
 * Serializable record for a channel: stream url, image, and titles, descriptions and start and end
 * times for the current and next programmes.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;

public class Channel implements Serializable {

    public int id;

    public String title;

    public String url;
    public String image;

    public String current;
    public String next;
    public String desc_current;
    public String desc_next;

    public Long start_current;
    public Long end_current;
    public Long start_next;
    public Long end_next;

    public int type;
    public long infoTime = 0;

    /**
     * Only the two start times are set to 0. end_current and end_next stay null, so unboxing
     * either one before it is set throws a NullPointerException.
     */
    public Channel() {
        start_current = 0L;
        start_next = 0L;
    }

}
