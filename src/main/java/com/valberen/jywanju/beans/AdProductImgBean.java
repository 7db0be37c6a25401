/*
 * Pairs a title with an image string for one entry of BannerBean's AdProductImgList; it is
 * Serializable so that list can serialize with its banner.
 */
package com.valberen.jywanju.beans;

import java.io.Serializable;

public class AdProductImgBean implements Serializable{
    private String Title;

    private String Images;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }
}
