/*
 * Wraps a list of order messages under data, each a nested DataBean with a title, content, a
 * thumbnail, a time and two int order fields. The outer list is null until set and handed out by
 * reference, so a caller editing it edits this bean.
 */
package com.ixvera.HappyYouth.ui.message.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class MessageOrderBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so items can be built without an outer instance.
     */
    public static class DataBean extends BaseBean {

        private String title;
        private String content;
        private String thumb;
        private String create_time;
        /**
         * order_aid and order_to_user are ints that read 0 when unset, so 0 cannot be told apart
         * from a missing value.
         */
        private int order_aid;
        private int order_to_user;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getOrder_aid() {
            return order_aid;
        }

        public void setOrder_aid(int order_aid) {
            this.order_aid = order_aid;
        }

        public int getOrder_to_user() {
            return order_to_user;
        }

        public void setOrder_to_user(int order_to_user) {
            this.order_to_user = order_to_user;
        }
    }
}
