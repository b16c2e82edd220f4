/*
 * Represents one user suggestion with its title, message, language, user id and creation date.
 * Gson binds each field to the JSON key of the same spelling, and each is marked @Expose.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestionDTO {

    /**
     * CreationDate is a string that is neither parsed nor set here, so a suggestion built in code
     * holds null until a caller supplies it.
     */
    @Expose
    @SerializedName("CreationDate")
    private String CreationDate;
    @Expose
    @SerializedName("UserID")
    private String UserID;
    @Expose
    @SerializedName("LangID")
    private int LangID;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * ID is a long while LangID is an int, and a missing ID key reads as 0.
     */
    @Expose
    @SerializedName("ID")
    private long ID;

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String value) {
        this.CreationDate = value;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String value) {
        this.UserID = value;
    }

    public int getLangID() {
        return LangID;
    }

    public void setLangID(int value) {
        this.LangID = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public long getID() {
        return ID;
    }

    public void setID(long value) {
        this.ID = value;
    }
}
