/*
 * Holds the Description text that Gson reads from JSON; it has a getter and no setter.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsDTO {

    @Expose
    @SerializedName("Description")
    private String Description;

    public String getDescription() {
        return Description;
    }
}
