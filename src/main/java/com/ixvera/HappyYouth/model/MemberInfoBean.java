/*
 * Member profile held as public snake_case fields on a BaseBean subclass. Ids, points, levels and
 * counts are ints, while money amounts, dates and most text values are strings.
 */
package com.ixvera.HappyYouth.model;

import com.ixvera.HappyYouth.common.BaseBean;

public class MemberInfoBean extends BaseBean {

    public int id; //用户id
    public int studio_id; //所在工作室id
    public int user_identity;
    public String user_name; //用户名
    public String user_nickname; //昵称
    public String icon; //头像
    public String head_img;
    public int sex;
    public String mobile;
    public String birthday;
    public String invite_code;
    public String idiograph;
    /**
     * The three balances below are strings, so they must be parsed before any arithmetic or
     * comparison.
     */
    public String user_money; //账户余额
    public String freeze_money; //冻结余额
    public String withdrawal_money; //可提现金额
    public int score; //个人积分
    public int empirical; //个人经验值
    public int certified;
    public int certificate_id; //持证id
    public String certificate_id_img; //身份证照片
    public int user_level;
    public int vip_last_time;
    public String address;
    public String address_code; //省市区父子级关联代码
    public String individual_resume; //个人简介
    public String is_finger;
    /**
     * The city code is an int, whereas address_code above is a string.
     */
    public int address_citycode; //城市代码
    public int lastid; //最后一条消息id
    public String sell_name; //推荐人
    public String level_name; //会员等级
    public String percent; //会员等级昵称颜色代码
    public String total_consumption_money; //总消费金额

    //发票内容
    public String invoice_title; //发票抬头    status  1:个人 2:公司
    public String invoice_company_title;

    public int coupon; //可用优惠券

    /**
     * This is a separate field from mobile, and nothing here keeps the two in step.
     */
    public String _mobile;
    public String create_time;
    public int age;

}
