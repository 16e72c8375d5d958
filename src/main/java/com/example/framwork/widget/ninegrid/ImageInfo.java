/*
 * Plain serializable holder of two addresses with getters and setters. Serializable lets it be put
 * into an Intent or Bundle for the preview screen.
 */
package com.example.framwork.widget.ninegrid;

import java.io.Serializable;

/**
 * One picture for the preview screen: its thumbnail and full-size addresses.
 */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
