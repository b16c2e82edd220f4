/*
 * Complaint body: callers set LangID, Message and Title through setters. ID has only a getter, so
 * it gets a value only when Gson parses JSON into this class, and stays 0 otherwise.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintDTO {

    @Expose
    @SerializedName("LangID")
    private int LangID;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("ID")
    private long ID;

    public void setLangID(int value) {
        this.LangID = value;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public long getID() {
        return ID;
    }
}
