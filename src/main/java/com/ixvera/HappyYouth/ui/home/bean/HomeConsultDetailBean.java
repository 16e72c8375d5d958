/*
 * Holds the data behind a consultant detail view: an InfoBean profile, a list of priced service
 * options, comments, gifts, activity posts and a notice string. Every member is a plain field with
 * a getter and setter and no checks, so lists and strings read null and ints read 0 until set. The
 * PriceListBean entries are the rows ServiceTypeRLAdapter shows: it reads title, title2 and price,
 * and strips a currency sign and a per-minute suffix from price before parsing it.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;
import com.ixvera.HappyYouth.ui.mine.bean.PingRecordBean;
import com.ixvera.HappyYouth.ui.sns.bean.SnsListBean;

import java.util.List;

public class HomeConsultDetailBean extends BaseBean {

    /**
     * Null until set; callers reading profile fields have to check it first.
     */
    private InfoBean info;
    /**
     * Handed to ServiceTypeRLAdapter, which treats a null list as zero rows.
     */
    private List<PriceListBean> priceList;
    private List<PingRecordBean> comment;
    private List<HomeGiftBean> gift;
    private List<SnsListBean> active;
    /**
     * Free text, stored as given with no formatting.
     */
    private String notify;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    public List<PingRecordBean> getComment() {
        return comment;
    }

    public void setComment(List<PingRecordBean> comment) {
        this.comment = comment;
    }

    public List<HomeGiftBean> getGift() {
        return gift;
    }

    public void setGift(List<HomeGiftBean> gift) {
        this.gift = gift;
    }

    public List<SnsListBean> getActive() {
        return active;
    }

    public void setActive(List<SnsListBean> active) {
        this.active = active;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    /**
     * Profile of one consultant, with nested beans for categories, training and domains. Fields
     * are declared between the accessors, but where they sit has no effect on behaviour.
     */
    public static class InfoBean extends BaseBean {

        /**
         * Any int is stored as given; no range of values is enforced.
         */
        private int on_consult;

        public int getOn_consult() {
            return on_consult;
        }

        public void setOn_consult(int on_consult) {
            this.on_consult = on_consult;
        }

        /**
         * The list getters hand out the same list they hold, so changes a caller makes to it show
         * up in this bean.
         */
        private List<ServeCategoryBean> serve_category;

        /**
         * The *_title fields are strings, so any number or unit in them stays text and is not
         * parsed here.
         */
        private String min_price_title;

        private String total_minute_title;

        private String total_order_number_title;

        /**
         * Kept as a string; this class does no date parsing.
         */
        private String certificate_time;
        /**
         * An int id here, while ServeCategoryBean keeps its id as a String.
         */
        private int id;

        private int level_id;
        private String head_img;
        private String user_nickname;
        private String domain;
        /**
         * A single string separate from the adept_therapy list below; nothing here keeps the two
         * in step.
         */
        private String adept_therapy_id;

        /**
         * user_identity and on_line_status are plain int codes with no range check.
         */
        private int user_identity;

        private int on_line_status;

        private String address;

        private List<String> counselor_certification;

        private List<String> domain_list;

        /**
         * A structured form with a name and labels per entry, kept beside the plain domain_list of
         * strings; nothing links the two lists.
         */
        private List<DomainList2Bean> domain_list2;

        private List<String> adept_therapy;

        private String individual_resume;

        private List<CounselorCultivateBean> counselor_cultivate;

        /**
         * is_set_meal and is_attention are ints rather than booleans, so callers compare the
         * number themselves.
         */
        private int is_set_meal;

        private int is_attention;

        public int getIs_set_meal() {
            return is_set_meal;
        }

        public void setIs_set_meal(int is_set_meal) {
            this.is_set_meal = is_set_meal;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        private String idiograph;

        public List<ServeCategoryBean> getServe_category() {
            return serve_category;
        }

        public void setServe_category(List<ServeCategoryBean> serve_category) {
            this.serve_category = serve_category;
        }

        public String getMin_price_title() {
            return min_price_title;
        }

        public void setMin_price_title(String min_price_title) {
            this.min_price_title = min_price_title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getAdept_therapy_id() {
            return adept_therapy_id;
        }

        public void setAdept_therapy_id(String adept_therapy_id) {
            this.adept_therapy_id = adept_therapy_id;
        }

        public int getUser_identity() {
            return user_identity;
        }

        public void setUser_identity(int user_identity) {
            this.user_identity = user_identity;
        }

        public int getOn_line_status() {
            return on_line_status;
        }

        public void setOn_line_status(int on_line_status) {
            this.on_line_status = on_line_status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getCounselor_certification() {
            return counselor_certification;
        }

        public void setCounselor_certification(List<String> counselor_certification) {
            this.counselor_certification = counselor_certification;
        }

        public List<String> getDomain_list() {
            return domain_list;
        }

        public void setDomain_list(List<String> domain_list) {
            this.domain_list = domain_list;
        }

        public String getIdiograph() {
            return idiograph;
        }

        public void setIdiograph(String idiograph) {
            this.idiograph = idiograph;
        }

        public List<DomainList2Bean> getDomain_list2() {
            return domain_list2;
        }

        public void setDomain_list2(List<DomainList2Bean> domain_list2) {
            this.domain_list2 = domain_list2;
        }

        public List<String> getAdept_therapy() {
            return adept_therapy;
        }

        public void setAdept_therapy(List<String> adept_therapy) {
            this.adept_therapy = adept_therapy;
        }

        public String getIndividual_resume() {
            return individual_resume;
        }

        public void setIndividual_resume(String individual_resume) {
            this.individual_resume = individual_resume;
        }

        public List<CounselorCultivateBean> getCounselor_cultivate() {
            return counselor_cultivate;
        }

        public void setCounselor_cultivate(List<CounselorCultivateBean> counselor_cultivate) {
            this.counselor_cultivate = counselor_cultivate;
        }

        public String getTotal_minute_title() {
            return total_minute_title;
        }

        public void setTotal_minute_title(String total_minute_title) {
            this.total_minute_title = total_minute_title;
        }

        public String getTotal_order_number_title() {
            return total_order_number_title;
        }

        public void setTotal_order_number_title(String total_order_number_title) {
            this.total_order_number_title = total_order_number_title;
        }

        public String getCertificate_time() {
            return certificate_time;
        }

        public void setCertificate_time(String certificate_time) {
            this.certificate_time = certificate_time;
        }

        /**
         * One service category, with its id held as a string.
         */
        public static class ServeCategoryBean extends BaseBean {

            private String category_name;
            private String id;

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }


        /**
         * Held by reference like the other lists in InfoBean.
         */
        private List<String> level_img;

        public List<String> getLevel_img() {
            return level_img;
        }

        public void setLevel_img(List<String> level_img) {
            this.level_img = level_img;
        }

        /**
         * One training entry; the start and end times are strings, with no check that the start
         * comes before the end.
         */
        public static class CounselorCultivateBean extends BaseBean {

            private String cultivate_experience;
            private String cultivate_start_time;
            private String cultivate_end_time;

            public String getCultivate_experience() {
                return cultivate_experience;
            }

            public void setCultivate_experience(String cultivate_experience) {
                this.cultivate_experience = cultivate_experience;
            }

            public String getCultivate_start_time() {
                return cultivate_start_time;
            }

            public void setCultivate_start_time(String cultivate_start_time) {
                this.cultivate_start_time = cultivate_start_time;
            }

            public String getCultivate_end_time() {
                return cultivate_end_time;
            }

            public void setCultivate_end_time(String cultivate_end_time) {
                this.cultivate_end_time = cultivate_end_time;
            }
        }

        /**
         * A domain name paired with its own list of labels.
         */
        public static class DomainList2Bean extends BaseBean {

            private String domain_name;
            private List<String> labels;

            public String getDomain_name() {
                return domain_name;
            }

            public void setDomain_name(String domain_name) {
                this.domain_name = domain_name;
            }

            public List<String> getLabels() {
                return labels;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }
        }
    }

    /**
     * One priced service option. price is display text, which ServiceTypeRLAdapter turns into a
     * number by removing "￥" and "/分钟"; for example "￥3/分钟" gives 3.0.
     */
    public static class PriceListBean extends BaseBean {

        private int id;
        /**
         * The adapter shows this as the row name and matches keywords in it to pick the icon.
         */
        private String title;
        /**
         * Null or empty price shows as 0.00 in the adapter; text that still is not a number once
         * the sign and suffix are removed makes its parse throw.
         */
        private String price;
        /**
         * Shown as the row's secondary line, with null shown as empty text.
         */
        private String title2;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

    }
}
