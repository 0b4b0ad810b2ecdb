/*
 * Mutable route record with private fields and one getter/setter pair per field. No accessor
 * checks, converts or derives a value, so each getter returns what its setter last stored. Besides
 * the route itself it carries praise and collect state, linked article fields, tour fields such as
 * tourid, startdate, diffDay and the equipment counts, and the list of day entries. Of the
 * reference fields declared here, only compactDegree and routeDayList start non-null; the rest
 * start null, and primitives start at 0 or false.
 */
package com.velnotro.env.bean;

import com.velnotro.env.base.BaseBean;
import com.velnotro.env.moduls.bean.PagePartBean;

import java.util.ArrayList;
import java.util.List;

public class RouteBean extends BaseBean {
    /**
     * Plain boolean, so an unset route reads as not praised. It is stored apart from praiseNum,
     * and neither one updates the other.
     */
    private boolean praise;//是否赞过
    /**
     * Boxed Integer, unlike the other counters, so it reads null until set. Unboxing that null
     * into an int throws NullPointerException.
     */
    private Integer praiseNum;//多少人赞过
    /**
     * Only the raw int is kept, and the getter returns whatever code was set, including values
     * other than the two listed.
     */
    private int isCollect;//是否收藏 0-未收藏 1-收藏

    private String routeid;// 路线ID
    /**
     * Starts at the middle of the three levels named in its comment instead of null, so a route
     * built without this value still shows one.
     */
    private String compactDegree = "舒适";//松弛-舒适-紧凑
    private String routename;
    private int poiCount;//景点个数
    private int days;
    private String coverpic;
    private int hotindex;
    private String avgcost;
    /**
     * Starts as an empty list, so a route with no days set reads as zero days instead of null.
     */
    private List<RouteDay> routeDayList = new ArrayList<>();
    private String tags;
    /**
     * A String here, while Restaurant and Trip keep star as an int, so moving a rating between
     * them needs a conversion.
     */
    private String star;
    private String description;

    /**
     * Set on its own and not derived from the article fields below, so it can be false while
     * articleUrl holds a value.
     */
    private boolean hasArticle;
    private String articleTitle;
    private String articleDescription;
    private String articleImageurl;
    private String articleUrl;
    private String tips;
    private String articleid;
    private String equipmentType;
    /**
     * tourid and the fields down to unreadyEquipmentCnt share names and types with Trip's fields,
     * so values can be carried across one setter at a time; this class does not do that copy
     * itself.
     */
    private String tourid;
    private String citynames;
    private boolean isedited;
    private boolean isdeleted;
    private String startdate;
    /**
     * Stored as given, and nothing recomputes diffDay or diffType when startdate changes.
     */
    private int diffDay;
    private int diffType;
    /**
     * Ready and unready counts are separate and no total is kept: 4 ready and 1 unready make 5
     * only when a caller adds them.
     */
    private int readyEquipmentCnt;
    private int unreadyEquipmentCnt;
    private MyUserTourPoi currentPoi;
    private String weather;
    /**
     * Flat text kept beside routeDayList. The two are not kept in step, so changing one leaves the
     * other as it was.
     */
    private String daypoiliststr;
    private PagePartBean pagePartResultBean;
    private String acceptNum;//接单率
    /**
     * Any int is stored; nothing keeps it within 0 to 100.
     */
    private int trafficPer;//休闲游百分比


    public String getRouteid() {
        return routeid;
    }

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public int getHotindex() {
        return hotindex;
    }

    public void setHotindex(int hotindex) {
        this.hotindex = hotindex;
    }

    public String getAvgcost() {
        return avgcost;
    }

    public void setAvgcost(String avgcost) {
        this.avgcost = avgcost;
    }

    /**
     * Returns the bean's own list, so adding or removing days through the result changes this
     * route.
     */
    public List<RouteDay> getRouteDayList() {
        return routeDayList;
    }

    /**
     * Keeps the passed reference rather than a copy. Passing null makes getRouteDayList return
     * null from then on.
     */
    public void setRouteDayList(List<RouteDay> routeDayList) {
        this.routeDayList = routeDayList;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isHasArticle() {
        return hasArticle;
    }

    public void setHasArticle(boolean hasArticle) {
        this.hasArticle = hasArticle;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleDescription() {
        return articleDescription;
    }

    public void setArticleDescription(String articleDescription) {
        this.articleDescription = articleDescription;
    }

    public String getArticleImageurl() {
        return articleImageurl;
    }

    public void setArticleImageurl(String articleImageurl) {
        this.articleImageurl = articleImageurl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getTourid() {
        return tourid;
    }

    public void setTourid(String tourid) {
        this.tourid = tourid;
    }

    public String getCitynames() {
        return citynames;
    }

    public void setCitynames(String citynames) {
        this.citynames = citynames;
    }

    public boolean isIsedited() {
        return isedited;
    }

    public void setIsedited(boolean isedited) {
        this.isedited = isedited;
    }

    public boolean isIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public int getDiffDay() {
        return diffDay;
    }

    public void setDiffDay(int diffDay) {
        this.diffDay = diffDay;
    }

    public int getDiffType() {
        return diffType;
    }

    public void setDiffType(int diffType) {
        this.diffType = diffType;
    }

    public int getReadyEquipmentCnt() {
        return readyEquipmentCnt;
    }

    public void setReadyEquipmentCnt(int readyEquipmentCnt) {
        this.readyEquipmentCnt = readyEquipmentCnt;
    }

    public int getUnreadyEquipmentCnt() {
        return unreadyEquipmentCnt;
    }

    public void setUnreadyEquipmentCnt(int unreadyEquipmentCnt) {
        this.unreadyEquipmentCnt = unreadyEquipmentCnt;
    }

    public MyUserTourPoi getCurrentPoi() {
        return currentPoi;
    }

    public void setCurrentPoi(MyUserTourPoi currentPoi) {
        this.currentPoi = currentPoi;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getDaypoiliststr() {
        return daypoiliststr;
    }

    public void setDaypoiliststr(String daypoiliststr) {
        this.daypoiliststr = daypoiliststr;
    }

    public PagePartBean getPagePartResultBean() {
        return pagePartResultBean;
    }

    public void setPagePartResultBean(PagePartBean pagePartResultBean) {
        this.pagePartResultBean = pagePartResultBean;
    }

    public String getAcceptNum() {
        return acceptNum;
    }

    public void setAcceptNum(String acceptNum) {
        this.acceptNum = acceptNum;
    }

    public String getCompactDegree() {
        return compactDegree;
    }

    /**
     * Passing null replaces the non-null default, and the getter then returns null.
     */
    public void setCompactDegree(String compactDegree) {
        this.compactDegree = compactDegree;
    }

    public int getPoiCount() {
        return poiCount;
    }

    public void setPoiCount(int poiCount) {
        this.poiCount = poiCount;
    }

    public int getTrafficPer() {
        return trafficPer;
    }

    public void setTrafficPer(int trafficPer) {
        this.trafficPer = trafficPer;
    }

    public Integer getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
