package com.dalneria.mygps.sqlitedb.dbmodel;

/**
 * One saved location: its maps link, its address and when it was saved.
 */
public class MyGpsDataModel {

    private String locationUrl;
    private String address;
    private String dates;

    public String getLocationUrl() {
        return locationUrl;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }
}
