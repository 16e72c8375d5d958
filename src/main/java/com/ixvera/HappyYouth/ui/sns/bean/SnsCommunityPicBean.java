package com.ixvera.HappyYouth.ui.sns.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * A stock picture for a post: its file id (pic) and address.
 */
public class SnsCommunityPicBean extends BaseBean {

    private String pic;
    private String pic_path;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }
}
