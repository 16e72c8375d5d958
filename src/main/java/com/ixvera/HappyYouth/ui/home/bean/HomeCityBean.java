/*
 * A two-level place list. Each instance has a code, a name and a list of CityListBean entries that
 * carry only a code and a name.
 */
package com.ixvera.HappyYouth.ui.home.bean;

import com.ixvera.HappyYouth.common.BaseBean;

import java.util.List;

/**
 * A province with its cities, as in the brcity asset.
 */
public class HomeCityBean extends BaseBean {

    /**
     * Codes are strings, so leading zeros survive.
     */
    private String code;
    private String name;
    /**
     * Null until set.
     */
    private List<CityListBean> cityList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Has no list of its own, so the nesting stops at two levels.
     */
    public static class CityListBean extends BaseBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
