/*
 * Serializable holder of one latitude and longitude pair, set and read through plain accessors.
 * Both values are 0.0 until set, and because the class is Serializable it can be put into an
 * Intent or Bundle.
 */
package com.dalneria.mygps.model;

import java.io.Serializable;

public class FusedLocationModel implements Serializable {

    private double fusedLatitude;
    private double fusedLongitude;

    public double getFusedLatitude() {
        return fusedLatitude;
    }

    public void setFusedLatitude(double fusedLatitude) {
        this.fusedLatitude = fusedLatitude;
    }

    public double getFusedLongitude() {
        return fusedLongitude;
    }

    public void setFusedLongitude(double fusedLongitude) {
        this.fusedLongitude = fusedLongitude;
    }
}
