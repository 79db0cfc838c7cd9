/*
 * Carries the drawable id and display name of one song for the home list, which reads them back
 * through the two getters.
 */
package com.eltatix.bestofflinekidssongs;

/**
 * One song row of the home list: its picture and its name. MainActivity also passes a link and a
 * type ("" and 2 for every song), which nothing reads.
 */
public class PlayModel {

    private int image;
    private String name;

    public PlayModel(int image, String name, String link, int type) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
