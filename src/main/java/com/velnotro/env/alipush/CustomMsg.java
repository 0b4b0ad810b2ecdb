/*
 * Carries a push message's category code and business id, which NavigationUtil.jump reads to pick
 * and fill a screen, plus two boolean flags that start false and change only through their
 * setters.
 */
package com.velnotro.env.alipush;

/**
 * 定义推送类
 *
 */
public class CustomMsg {
    /**
     * NavigationUtil.jump switches on this value, so a null here makes that switch throw
     * NullPointerException.
     */
    private String custom_app_category;
    private String custom_app_bid;

    private boolean isPush = false;      //是否是推送
    private boolean isBrowser = false;   //查看详情跳转

    public String getCustom_app_category() {
        return custom_app_category;
    }

    public void setCustom_app_category(String custom_app_category) {
        this.custom_app_category = custom_app_category;
    }

    public String getCustom_app_bid() {
        return custom_app_bid;
    }

    public void setCustom_app_bid(String custom_app_bid) {
        this.custom_app_bid = custom_app_bid;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public boolean isBrowser() {
        return isBrowser;
    }

    public void setBrowser(boolean browser) {
        isBrowser = browser;
    }
}
