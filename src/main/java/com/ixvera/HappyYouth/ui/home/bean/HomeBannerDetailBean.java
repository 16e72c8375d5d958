/*
 * Title and content of one banner, the type getBannerDetailSuccess receives; BannerDetailActivity
 * renders content as HTML.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

public class HomeBannerDetailBean extends BaseBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
