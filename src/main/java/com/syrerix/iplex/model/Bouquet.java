/*
 * Serializable record for a bouquet: ids, name, title, a Class reference and an array of int image
 * values. Only background is left out of the constructor, so it starts null.
 */
package com.syrerix.iplex.model;

import java.io.Serializable;

public class Bouquet implements Serializable {

    public int id;
    public int resource_id;
    public String name;
    public String title;
    public String background;
    /**
     * Class implements Serializable, so this field does not stop the record from being serialized.
     */
    public Class<?> cls;
    public int[] images;

    public Bouquet(int id, int resource_id, String name, String title, Class<?> cls, int[] images) {
        this.id = id;
        this.resource_id = resource_id;
        this.name = name;
        this.title = title;
        this.cls = cls;
        this.images = images;
    }


}
