/*
 * Stand-in for NineGridView's ImageInfo, which no registry serves: one image, as a thumbnail URL
 * and a large-image URL.
 */
package com.lzy.ninegrid;

import java.io.Serializable;

/**
 * Keeps only the two URLs; the library's ImageInfo also holds view size and position.
 */
public class ImageInfo implements Serializable {

    private String thumbnailUrl;
    private String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }
}
