package com.meldelix.toybox.location;

/**
 * A point on the earth: latitude and longitude in degrees.
 */
public class LatLng {

    /**
     * Not range-checked: values are kept exactly as given.
     */
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + "," + longitude + ")";
    }
}
