package com.garledor.app.talenthire.beans;

/**
 * A sort choice of a list screen: the key sent as sort_by and the label its spinner shows.
 */
public class SortOptions {

    private final String id;
    private final String label;

    public SortOptions(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return label;
    }
}
