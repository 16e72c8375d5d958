/*
 * Holds two counts with getters and setters; the free messages left are max minus count, so max 5
 * and count 3 leave 2.
 */
package com.ixvera.HappyYouth.ui.chat.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * Free chat messages used (count) and allowed (max).
 */
public class WordConsultingBean extends BaseBean {

    private int count;
    private int max;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
