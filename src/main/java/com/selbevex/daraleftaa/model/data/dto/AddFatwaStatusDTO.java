/*
 * Reply about whether submitting is open: Gson fills ServiceOn, Reason, Note and LangID from keys
 * of the same names. ServiceOn is an int, so a missing key reads as 0.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFatwaStatusDTO {

    @Expose
    @SerializedName("ServiceOn")
    private int ServiceOn;
    @Expose
    @SerializedName("Reason")
    private String Reason;
    @Expose
    @SerializedName("Note")
    private String Note;
    @Expose
    @SerializedName("LangID")
    private int LangID;

    public int getServiceOn() {
        return ServiceOn;
    }

    public String getReason() {
        return Reason;
    }

    public String getNote() {
        return Note;
    }

    public int getLangID() {
        return LangID;
    }
}
