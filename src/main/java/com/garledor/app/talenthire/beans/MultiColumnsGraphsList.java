/*
 * Holds six strings, one per chart type, that Gson reads from hyphenated JSON keys such as
 * "line-chart". Each field has its own getter and setter, and no field depends on another.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiColumnsGraphsList {

    /**
     * A hyphen cannot appear in a Java name, so each field needs its annotation to be filled.
     * Renaming a field is harmless, but changing an annotation string changes which key is read.
     */
    @SerializedName("line-chart")
    @Expose
    private String lineChart;
    @SerializedName("stacked-column-chart")
    @Expose
    private String stackedColumnChart;
    @SerializedName("stacked-area-chart")
    @Expose
    private String stackedAreaChart;
    @SerializedName("range-area-chart")
    @Expose
    private String rangeAreaChart;
    @SerializedName("nested-donut-chart")
    @Expose
    private String nestedDonutChart;
    @SerializedName("clustered-column-chart")
    @Expose
    private String clusteredColumnChart;

    public String getLineChart() {
        return lineChart;
    }

    public void setLineChart(String lineChart) {
        this.lineChart = lineChart;
    }

    public String getStackedColumnChart() {
        return stackedColumnChart;
    }

    public void setStackedColumnChart(String stackedColumnChart) {
        this.stackedColumnChart = stackedColumnChart;
    }

    public String getStackedAreaChart() {
        return stackedAreaChart;
    }

    public void setStackedAreaChart(String stackedAreaChart) {
        this.stackedAreaChart = stackedAreaChart;
    }

    public String getRangeAreaChart() {
        return rangeAreaChart;
    }

    public void setRangeAreaChart(String rangeAreaChart) {
        this.rangeAreaChart = rangeAreaChart;
    }

    public String getNestedDonutChart() {
        return nestedDonutChart;
    }

    public void setNestedDonutChart(String nestedDonutChart) {
        this.nestedDonutChart = nestedDonutChart;
    }

    public String getClusteredColumnChart() {
        return clusteredColumnChart;
    }

    public void setClusteredColumnChart(String clusteredColumnChart) {
        this.clusteredColumnChart = clusteredColumnChart;
    }
}
