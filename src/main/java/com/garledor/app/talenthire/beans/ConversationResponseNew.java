/*
 * Holds a batch of MessageNew items together with a total count and an offset, which Gson reads
 * from total_count, next_offset and msg_data. totalCount is text, while nextOffset is a boxed
 * Integer that is null when its key is absent.
 */
package com.garledor.app.talenthire.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConversationResponseNew implements Serializable {

    @Expose
    @SerializedName("total_count")
    private String totalCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    @Expose
    @SerializedName("next_offset")
    private Integer nextOffset;

    /**
     * This stays null when msg_data is missing, and getMsgData returns the stored list itself, not
     * a copy.
     */
    @Expose
    @SerializedName("msg_data")
    private List<MessageNew> msgData = null;

    public Integer getNextOffset() {
        return nextOffset;
    }

    public void setNextOffset(Integer nextOffset) {
        this.nextOffset = nextOffset;
    }

    public List<MessageNew> getMsgData() {
        return msgData;
    }

    public void setMsgData(List<MessageNew> msgData) {
        this.msgData = msgData;
    }

    @Override
    public String toString() {
        return "ConversationResponseNew{" +
                "totalCount='" + totalCount + '\'' +
                ", nextOffset=" + nextOffset +
                ", msgData=" + msgData +
                '}';
    }
}
