package com.ixvera.HappyYouth.ui.mine.bean;

import com.ixvera.HappyYouth.common.BaseBean;

/**
 * Declares no fields of its own, so everything it holds comes from BaseBean.
 */
public class CommListBean extends BaseBean {
}
