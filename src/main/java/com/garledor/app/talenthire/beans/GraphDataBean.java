/*
 * Holds the parsed body of a graph data response. Gson fills each annotated field from the JSON
 * key named in its @SerializedName, with a ResponseDateRange, a GraphsTypesList and a
 * MultiColumnsGraphsList nested under the top-level values. The @Expose marks only limit what Gson
 * reads and writes when the Gson instance is built with excludeFieldsWithoutExposeAnnotation;
 * otherwise every field is mapped either way. Callers read the result through the getters, and
 * toString prints the whole tree.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataBean {

    /**
     * This is a boxed Integer rather than an int, so a response without this key leaves null
     * instead of 0. Any caller that unboxes it must check for null first.
     */
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("response_date_range")
    @Expose
    private ResponseDateRange responseDateRange;
    @SerializedName("groupby_column_name")
    @Expose
    private String groupbyColumnName;
    @SerializedName("value_column_name")
    @Expose
    private String valueColumnName;
    /**
     * The bean stores this value as one String and does no splitting into separate column names.
     */
    @SerializedName("other_column_names")
    @Expose
    private String otherColumnNames;
    @SerializedName("graphs_types_list")
    @Expose
    private GraphsTypesList graphsTypesList;
    @SerializedName("multi_columns_graphs_list")
    @Expose
    private MultiColumnsGraphsList multiColumnsGraphsList;
    @SerializedName("chat_type_dropdown")
    @Expose
    private String chatTypeDropdown;

    /**
     * Nested beans print through their own toString, so their contents only show if those classes
     * override it. String fields are wrapped in single quotes, so a null prints as 'null'.
     */
    @Override
    public String
    toString() {
        return "GraphDataBean{" +
                "success=" + success +
                ", responseDateRange=" + responseDateRange +
                ", groupbyColumnName='" + groupbyColumnName + '\'' +
                ", valueColumnName='" + valueColumnName + '\'' +
                ", otherColumnNames='" + otherColumnNames + '\'' +
                ", graphsTypesList=" + graphsTypesList +
                ", multiColumnsGraphsList=" + multiColumnsGraphsList +
                ", chatTypeDropdown='" + chatTypeDropdown + '\'' +
                '}';
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public ResponseDateRange getResponseDateRange() {
        return responseDateRange;
    }

    public void setResponseDateRange(ResponseDateRange responseDateRange) {
        this.responseDateRange = responseDateRange;
    }

    public String getGroupbyColumnName() {
        return groupbyColumnName;
    }

    public void setGroupbyColumnName(String groupbyColumnName) {
        this.groupbyColumnName = groupbyColumnName;
    }

    public String getValueColumnName() {
        return valueColumnName;
    }

    public void setValueColumnName(String valueColumnName) {
        this.valueColumnName = valueColumnName;
    }

    public String getOtherColumnNames() {
        return otherColumnNames;
    }

    public void setOtherColumnNames(String otherColumnNames) {
        this.otherColumnNames = otherColumnNames;
    }

    public GraphsTypesList getGraphsTypesList() {
        return graphsTypesList;
    }

    public void setGraphsTypesList(GraphsTypesList graphsTypesList) {
        this.graphsTypesList = graphsTypesList;
    }

    public MultiColumnsGraphsList getMultiColumnsGraphsList() {
        return multiColumnsGraphsList;
    }

    public void setMultiColumnsGraphsList(MultiColumnsGraphsList multiColumnsGraphsList) {
        this.multiColumnsGraphsList = multiColumnsGraphsList;
    }

    public String getChatTypeDropdown() {
        return chatTypeDropdown;
    }

    public void setChatTypeDropdown(String chatTypeDropdown) {
        this.chatTypeDropdown = chatTypeDropdown;
    }
}
