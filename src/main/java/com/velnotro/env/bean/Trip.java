/*
 * Mutable trip record with private fields and one getter/setter pair per field, none of which
 * checks or converts a value. Most fields, such as routeid, days, tourid and the equipment counts,
 * match RouteBean's by name and type. star is an int here, where RouteBean holds a String, and
 * enable and updatetime have no counterpart there. Every reference field starts null and every
 * number or flag starts at 0 or false.
 */
package com.velnotro.env.bean;

public class Trip {
    private String routeid;
    private String routename;
    private int days;
    private String coverpic;
    private int hotindex;
    /**
     * Starts false, so a Trip built with the default constructor reads false until setEnable(true)
     * is called.
     */
    private boolean enable;
    private int star;
    /**
     * startdate and updatetime are plain strings that nothing here parses, so sorting trips by
     * them depends on the text format the caller supplies.
     */
    private String startdate;
    private String updatetime;
    private String tourid;
    private String citynames;
    /**
     * isedited and isdeleted are independent flags, and setting one does not change the other.
     */
    private boolean isedited;
    private boolean isdeleted;
    /**
     * diffDay and diffType are stored raw and not computed from startdate, so they go stale if
     * startdate changes without them being reset.
     */
    private int diffDay;
    private int diffType;
    /**
     * Two separate counts with no total: 3 ready and 2 unready make 5 only when a caller adds
     * them.
     */
    private int readyEquipmentCnt;
    private int unreadyEquipmentCnt;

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

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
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

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

}
