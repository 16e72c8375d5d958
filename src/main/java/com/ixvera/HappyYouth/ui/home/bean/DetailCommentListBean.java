/*
 * Carries a page of comments: a total count and a list of DataBean entries. Each entry holds the
 * commenter's nickname, avatar, text, time and a reply_status, plus its own list of ReplyListBean
 * replies. All types are plain holders with getters and setters and no logic.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

public class DetailCommentListBean extends BaseBean {

    /**
     * Set independently of data, so it need not equal the list size; for example, a total of 40
     * can arrive with 10 entries in this page.
     */
    private int total;
    /**
     * Null until set; check it before iterating.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean {

        /**
         * id and user_id are strings, not numbers.
         */
        private String id;
        private String user_id;
        private String user_nickname;
        private String head_img;
        private String comment_content;
        /**
         * A string as delivered; nothing here parses or formats it.
         */
        private String create_time;
        /**
         * A string whose values aren't interpreted in this class.
         */
        private String reply_status;
        /**
         * Nesting goes one level only, since replies carry no list of their own.
         */
        private List<ReplyListBean> reply_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReply_status() {
            return reply_status;
        }

        public void setReply_status(String reply_status) {
            this.reply_status = reply_status;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        /**
         * Has no id or user_id, unlike DataBean, so a reply can't be addressed by id through this
         * type.
         */
        public static class ReplyListBean extends BaseBean {

            private String user_nickname;
            private String head_img;
            private String comment_content;
            private String create_time;

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
