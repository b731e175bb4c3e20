/*
 * Holds one banner page: a picture or video url, or a list of tiles that pages can carry.
 */
package com.dorrivik.jc.bean;

import java.util.List;

/**
 * One banner page: a picture url, a video url (empty for a picture), or the home page's service
 * tiles.
 */
public class BannerBean {

    private String url;
    private String videoUrl;
    /**
     * Public with no accessors, so callers read and assign it directly.
     */
    public List<ClassifyItemBean> classifyList;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
