/*
 * Carries one mufti profile as a Gson-bound record. Every field maps to the identically spelled
 * JSON key and carries @Expose, so none drop out when Gson filters on that annotation. MoftiID and
 * MoftiCode are separate long values, and nothing here links them. LeaderFrom and LeaderTo are
 * plain strings, not parsed dates.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mofti {

    @Expose
    @SerializedName("MoftiCode")
    private long MoftiCode;
    /**
     * LangID is a long here, whereas MobileOccasionDTO and MyFatwaDTO declare it as int, so code
     * copying it between them must narrow it.
     */
    @Expose
    @SerializedName("LangID")
    private long LangID;
    @Expose
    @SerializedName("Info")
    private String Info;
    /**
     * Image is stored as whatever string the payload carries, and no decoding or loading happens
     * in this class.
     */
    @Expose
    @SerializedName("Image")
    private String Image;
    @Expose
    @SerializedName("LeaderTo")
    private String LeaderTo;
    @Expose
    @SerializedName("LeaderFrom")
    private String LeaderFrom;
    @Expose
    @SerializedName("MoftiName")
    private String MoftiName;
    @Expose
    @SerializedName("MoftiID")
    private long MoftiID;

    public long getMoftiCode() {
        return MoftiCode;
    }

    public void setMoftiCode(long value) {
        this.MoftiCode = value;
    }

    public long getLangID() {
        return LangID;
    }

    public void setLangID(long value) {
        this.LangID = value;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String value) {
        this.Info = value;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String value) {
        this.Image = value;
    }

    public String getLeaderTo() {
        return LeaderTo;
    }

    public void setLeaderTo(String value) {
        this.LeaderTo = value;
    }

    public String getLeaderFrom() {
        return LeaderFrom;
    }

    public void setLeaderFrom(String value) {
        this.LeaderFrom = value;
    }

    public String getMoftiName() {
        return MoftiName;
    }

    public void setMoftiName(String value) {
        this.MoftiName = value;
    }

    public long getMoftiID() {
        return MoftiID;
    }

    public void setMoftiID(long value) {
        this.MoftiID = value;
    }

}
