/*
 * Wraps a list of platform notices under data; each nested DataBean holds an id, a title, a
 * synopsis, an image URL and a time, and the list is null until set.
 */
package com.ixvera.HappyYouth.ui.message.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MessagePlatformBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an item can be built without an outer MessagePlatformBean.
     */
    public static class DataBean extends BaseBean {

        /**
         * An int id that reads 0 until set; the strings beside it read null.
         */
        private int id;
        private String title;
        private String synopsis;
        /**
         * The image URL is stored as given; an empty or null value is passed on unchanged.
         */
        private String img_url;
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
