package com.velnotro.env.bean;

public class SjImgBean {

    /**
     * Fields marked 作废 are still public and are written by whatever sets them.
     */
    public String imgUrl; // 图片地址(作废)
    public String contributeid;
    public int state; // 状态(作废)
    public String seenCnt; // 浏览次数(作废)
    public int rank; // 排名（作废）
    public String userlevelname; // 等级
    public String integralcnt; // 积分
    /**
     * 头像地址
     */
    public String portrait;
    /**
     * 游猎值
     */
    public int rankValue;

    /**
     * 经度纬度
     */
    public String loc;
    /**
     * "关于本次图片描述"
     */
    public String description;
    /**
     * 图片名字
     */
    public String name;

    /**
     * 用户id
     */
    public String accountId;
    /**
     * 图片id
     */
    public String open_id;

    public String imageurl; // 原环评图地址
    /**
     * username and userName are two separate fields, so setting one does not change the other.
     */
    public String username; // 用户名
    public String userName; //用户名
    public String likecnt; // 点赞数量
    /**
     * Counts such as this one are kept as Strings, while supportcnt is an int.
     */
    public String imagecnt; // 图片数量,个大于1
    public String time; // 时间
    public String date;
    public String timeDesc; // 时间描述

    public String faceUrl;
    public String gamFaces;
    public boolean issupport; // 是否已赞
    public int supportcnt; // 被赞数

    public int isDefaultUser;

    public int selfFlag;
}
