/*
 * Item Gson reads from JSON with ID, title, question, answer, language, two dates, a Mofti object
 * and a list of related items of this same type. Only IsFavorite has a setter, so it is the one
 * field callers can change after parsing.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileFatawaDTO {

    @Expose
    @SerializedName("ID")
    private long ID;
    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("Question")
    private String Question;
    @Expose
    @SerializedName("LangID")
    private int LangID;
    @Expose
    @SerializedName("IsFavorite")
    private boolean IsFavorite;
    @Expose
    @SerializedName("Answer")
    private String Answer;
    /**
     * FatwaDate and UpdateDate stay as raw strings in whatever format the JSON holds.
     */
    @Expose
    @SerializedName("FatwaDate")
    private String FatwaDate;
    @Expose
    @SerializedName("UpdateDate")
    private String UpdateDate;
    @Expose
    @SerializedName("Mofti")
    private Mofti Mofti;
    /**
     * The type is recursive, so each related item can carry its own RelatedFatawa list.
     */
    @Expose
    @SerializedName("RelatedFatawa")
    private List<MobileFatawaDTO> RelatedFatawa;

    public long getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getQuestion() {
        return Question;
    }

    public int getLangID() {
        return LangID;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean value) {
        this.IsFavorite = value;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getFatwaDate() {
        return FatwaDate;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public Mofti getMofti() {
        return Mofti;
    }

    public List<MobileFatawaDTO> getRelatedFatawa() {
        return RelatedFatawa;
    }
}
