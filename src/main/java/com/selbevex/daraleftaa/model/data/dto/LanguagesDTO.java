/*
 * Pairs an int LangID with its LangCode string, both filled by Gson and read-only; a missing
 * LangID reads as 0.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguagesDTO {

    @Expose
    @SerializedName("LangID")
    private int LangID;
    @Expose
    @SerializedName("LangCode")
    private String LangCode;

    public int getLangID() {
        return LangID;
    }

    public String getLangCode() {
        return LangCode;
    }
}
