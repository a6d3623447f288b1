/*
 * Holds one client's place, radius, and job and hire counts, with identity by id alone. equals and
 * hashCode ignore every other field, so a set or map keeps at most one entry per client id.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A client's location and its counts. Two are equal when their ids are: the geofence
 * request id is the client id.
 */
public class ClientLocation implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("jobs_count")
    private int jobsCount;

    @SerializedName("hires_count")
    private int hiresCount;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("radius")
    private float radius;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getJobsCount() {
        return jobsCount;
    }

    public int getHiresCount() {
        return hiresCount;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public ClientLocation() {
    }

    /**
     * Builds an instance that holds only the id, which is enough to match fully read locations
     * through equals.
     */
    public ClientLocation(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Two locations with null ids are never equal, and a null-id instance is not even equal to
        // itself.
        return o instanceof ClientLocation && id != null && id.equals(((ClientLocation) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals.
        return id == null ? 0 : id.hashCode();
    }

}
