/*
 * A stop on a route held in public fields, placed by daynum and by seqnum within that day. It also
 * holds coordinates, city names and traffic fields.
 */
package com.velnotro.env.bean;

import com.velnotro.env.base.BaseBean;
import com.velnotro.env.moduls.bean.PagePartBean;

public class RoutePoi extends BaseBean {
    public String routeid;

    /**1表示景点，2表示餐厅，3表示酒店**/
    public String poitype;
    public int isCollect;
    public String poino;
    public String poiname;
    public String coverpic;
    public double lng;
    public double lat;
    public String description;

    public String cityname;
    public String citycode;
    public String provincename;
    public String countyname;

    public int seqnum;
    public int daynum;

    public String tags;
    public String tips;
    public String traffictool;
    public String triptime;
    public String summary;
    public String weather;
    public String trafficDesciption;
    /**
     * trafficdistance and trafficmins are ints, so they hold whole units only and read 0 when
     * unset, the same as a real zero.
     */
    public int trafficdistance;
    public int trafficmins;
    public int traffictype;
    public PagePartBean pagePartResultBean;
    public boolean destination;

    public int poiPictureNum;
    public int poiMapNum;

}
