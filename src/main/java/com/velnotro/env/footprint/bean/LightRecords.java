/*
 * Holds one recorded point: an int id, a latitude, a longitude and a time string.
 */
package com.velnotro.env.footprint.bean;

public class LightRecords {

    public int id;

    public double lat;

    public double lng;

    public String time;
}
