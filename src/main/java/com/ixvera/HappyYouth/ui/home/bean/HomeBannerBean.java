/*
 * Describes one home banner as plain fields: id, title, name, thumbnail, url and an integer
 * typeid.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class HomeBannerBean extends BaseBean {

    /**
     * A String, the same form BannerDetailActivity reads from its "id" extra.
     */
    private String id;
    private String title;
    private String name;
    private String thumb;
    private String url;
    /**
     * An int, so it is 0 when unset; the meaning of each value isn't defined here.
     */
    private int typeid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
