/*
 * Maps a JSON object whose keys are chart-type names, such as "line-chart" or "3d-pie-chart", into
 * one String field per key, each with a plain getter and setter. Gson fills it as the
 * graphsTypesList member of GraphDataBean. A key that is absent leaves its field null, and a key
 * with no matching annotation is ignored by default. The class never reads or combines the values
 * itself. Adding a chart type means adding a field with its exact key in @SerializedName, plus
 * accessors.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphsTypesList {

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
    @SerializedName("pie-chart")
    @Expose
    private String pieChart;
    @SerializedName("semi-circle-pie-chart")
    @Expose
    private String semiCirclePieChart;
    @SerializedName("donut-chart")
    @Expose
    private String donutChart;
    @SerializedName("pyramid-chart")
    @Expose
    private String pyramidChart;
    @SerializedName("bar-chart")
    @Expose
    private String barChart;
    @SerializedName("column-chart")
    @Expose
    private String columnChart;
    @SerializedName("curved-column-chart")
    @Expose
    private String curvedColumnChart;
    @SerializedName("smoothed-line-chart")
    @Expose
    private String smoothedLineChart;

    @SerializedName("step-line-chart")
    @Expose
    private String stepLineChart;

    /**
     * A Java identifier cannot begin with a digit, so the 3d fields take a leading underscore
     * while the JSON key keeps its leading "3d". The accessors drop the underscore, giving
     * get3dPieChart and set3dPieChart.
     */
    @SerializedName("3d-pie-chart")
    @Expose
    private String _3dPieChart;

    /**
     * This field is declared between the 3d fields, but its accessors sit at the end of the class.
     * Gson matches by key, not by declaration order, so position has no effect on parsing.
     */
    @SerializedName("draggable-pie-chart")
    @Expose
    private String draggablePieChart;

    @SerializedName("3d-bar-chart")
    @Expose
    private String _3dBarChart;

    @SerializedName("3d-column-chart")
    @Expose
    private String _3dColumnChart;

    @SerializedName("3d-cylinder-chart")
    @Expose
    private String _3dCylinderChart;

    @SerializedName("funnel-chart")
    @Expose
    private String funnelChart;
    /**
     * This is the last mapped key. Any chart key the payload carries beyond these is dropped
     * during parsing until a matching field is declared.
     */
    @SerializedName("lollipop-chart")
    @Expose
    private String lollipopChart;

    /**
     * Each accessor pair just reads or replaces its one field with no check, so passing null to a
     * setter clears the value.
     */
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

    public String getPieChart() {
        return pieChart;
    }

    public void setPieChart(String pieChart) {
        this.pieChart = pieChart;
    }

    public String getSemiCirclePieChart() {
        return semiCirclePieChart;
    }

    public void setSemiCirclePieChart(String semiCirclePieChart) {
        this.semiCirclePieChart = semiCirclePieChart;
    }

    public String getDonutChart() {
        return donutChart;
    }

    public void setDonutChart(String donutChart) {
        this.donutChart = donutChart;
    }

    public String getPyramidChart() {
        return pyramidChart;
    }

    public void setPyramidChart(String pyramidChart) {
        this.pyramidChart = pyramidChart;
    }

    public String getBarChart() {
        return barChart;
    }

    public void setBarChart(String barChart) {
        this.barChart = barChart;
    }

    public String getColumnChart() {
        return columnChart;
    }

    public void setColumnChart(String columnChart) {
        this.columnChart = columnChart;
    }

    public String getCurvedColumnChart() {
        return curvedColumnChart;
    }

    public void setCurvedColumnChart(String curvedColumnChart) {
        this.curvedColumnChart = curvedColumnChart;
    }

    public String getSmoothedLineChart() {
        return smoothedLineChart;
    }

    public void setSmoothedLineChart(String smoothedLineChart) {
        this.smoothedLineChart = smoothedLineChart;
    }

    public String getStepLineChart() {
        return stepLineChart;
    }

    public void setStepLineChart(String stepLineChart) {
        this.stepLineChart = stepLineChart;
    }

    public String get3dPieChart() {
        return _3dPieChart;
    }

    public void set3dPieChart(String _3dPieChart) {
        this._3dPieChart = _3dPieChart;
    }

    public String get3dBarChart() {
        return _3dBarChart;
    }

    public void set3dBarChart(String _3dBarChart) {
        this._3dBarChart = _3dBarChart;
    }

    public String get3dColumnChart() {
        return _3dColumnChart;
    }

    public void set3dColumnChart(String _3dColumnChart) {
        this._3dColumnChart = _3dColumnChart;
    }

    public String get3dCylinderChart() {
        return _3dCylinderChart;
    }

    public void set3dCylinderChart(String _3dCylinderChart) {
        this._3dCylinderChart = _3dCylinderChart;
    }

    public String getFunnelChart() {
        return funnelChart;
    }

    public void setFunnelChart(String funnelChart) {
        this.funnelChart = funnelChart;
    }

    public String getLollipopChart() {
        return lollipopChart;
    }

    public void setLollipopChart(String lollipopChart) {
        this.lollipopChart = lollipopChart;
    }

    /**
     * These are the accessors for draggablePieChart, the field declared between _3dPieChart and
     * _3dBarChart.
     */
    public String getDraggablePieChart() {
        return draggablePieChart;
    }

    public void setDraggablePieChart(String draggablePieChart) {
        this.draggablePieChart = draggablePieChart;
    }
}
