/*
 * One day of a route held in public fields: a day number, start details and a list of points of
 * interest. A flat poiliststr is kept apart from that list and is not synced with it.
 */
package com.velnotro.env.bean;

import com.velnotro.env.moduls.bean.PagePartBean;

import java.util.ArrayList;
import java.util.List;

public class RouteDay {
    public String routeid;
    public String title;
    public int daynum;
    public String playstarttime;
    public String departureplace;
    public String description;

    public String poiliststr;

    /**
     * Starts empty, so a day with no stops has an empty list rather than null.
     */
    public List<RoutePoi> pois = new ArrayList<>();

    /**
     * fields from the user's tour day
     */
    public String updatetime;
    public PagePartBean pagePartResultBean;
    public PagePartBean parentPagePartResultBean;

}
