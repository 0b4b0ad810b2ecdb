/*
 * Pairs the current city's Destination with a list of hot Destination entries; both stay null
 * until their setters run.
 */
package com.velnotro.env.bean;

import java.util.List;

public class DestinationBase {

    private Destination cityScenic;

    private List<Destination> hotScenic;


    public Destination getCityScenic() {
        return cityScenic;
    }

    public void setCityScenic(Destination cityScenic) {
        this.cityScenic = cityScenic;
    }

    public List<Destination> getHotScenic() {
        return hotScenic;
    }

    public void setHotScenic(List<Destination> hotScenic) {
        this.hotScenic = hotScenic;
    }
}
