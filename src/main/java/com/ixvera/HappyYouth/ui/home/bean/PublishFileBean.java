/*
 * Holds one uploaded file with bare getters and setters: an id, a path, a thumbnail, a video path
 * and the dir kind; dir reads 0 until set, which is neither of the two codes in the class comment.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * An uploaded file: dir 1 picture, 2 video.
 */
public class PublishFileBean extends BaseBean {

    private String id;
    private String path;
    private String thumb;
    /**
     * Kept apart from path; neither is filled from the other.
     */
    private String videoPath;
    private int dir;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }
}
