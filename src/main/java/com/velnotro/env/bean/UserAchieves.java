package com.velnotro.env.bean;

/**
 * 级别
 */
public class UserAchieves {
    /**
     * 成长值
     */
    public int growth_reward;
    /**
     * Kept as a plain int with no set of allowed values stated here.
     */
    public int type;
    /**
     * "level_require":200 下一级别所需积分
     */
    public int level_require;

    /**
     * "achieve":true    不用
     */
    public boolean achieve;

    /**
     * "achieve_icon":"xxxx"   不用
     */
    public String achieve_icon;

    /**
     * "level":10      现在属于哪一级
     */
    public int level;
    /**
     * "level_name":"金话筒"   级别名
     */
    public String level_name;


}
