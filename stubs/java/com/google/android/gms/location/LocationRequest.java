// Stand-in for Google Play services' fused location API (com.google.android.gms.location), whose
// host app is not here: what a caller asks of location updates. FusedLocationProviderClient hands
// the fastest interval and the smallest displacement on to the platform's GPS provider.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval;
    private float smallestDisplacement;
    private int priority;

    /** Wished time between updates, in ms. */
    public long getInterval() { return interval; }
    public void setInterval(long ms) { interval = ms; }

    /** Least time between two delivered updates, in ms. */
    public long getFastestInterval() { return fastestInterval; }
    public void setFastestInterval(long ms) { fastestInterval = ms; }

    /** Least distance between two delivered updates, in metres. */
    public float getSmallestDisplacement() { return smallestDisplacement; }
    public void setSmallestDisplacement(float metres) { smallestDisplacement = metres; }

    public int getPriority() { return priority; }
    public void setPriority(int value) { priority = value; }
}
