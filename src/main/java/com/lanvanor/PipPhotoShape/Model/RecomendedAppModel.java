/*
 * Holds the data for one recommended app. The constructor sets name, icon and link, while rating
 * keeps its default of 0 until setRating is called.
 */
package com.lanvanor.PipPhotoShape.Model;

/**
 * One recommended app: its name, icon file name, store link and shown rating.
 */
public class RecomendedAppModel {
    private String name;
    private String icon;
    private String link;
    /**
     * Only setRating changes this value.
     */
    private float rating;

    public RecomendedAppModel(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
