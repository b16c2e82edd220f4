/*
 * Title and Details strings that Gson reads from JSON, with getters only; keys missing from the
 * JSON leave them null.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DarServiceDTO {

    @Expose
    @SerializedName("Title")
    private String Title;
    @Expose
    @SerializedName("Details")
    private String Details;

    public String getTitle() {
        return Title;
    }

    public String getDetails() {
        return Details;
    }
}
