/*
 * Carries a single boolean update flag. The constructor sets it, and the setter can change it
 * afterwards.
 */
package com.velnotro.env.bean;

public class OTWEventBus {
    private boolean isupdate;
    public OTWEventBus(boolean isupdate){
        this.isupdate=isupdate;
    }
    public boolean isIsupdate() {
        return isupdate;
    }

    public void setIsupdate(boolean isupdate) {
        this.isupdate = isupdate;
    }
}
