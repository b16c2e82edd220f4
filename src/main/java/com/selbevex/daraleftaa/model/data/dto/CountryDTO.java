/*
 * Country entry from JSON, a long Id and a Name, both read-only once Gson fills them.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryDTO {

    @Expose
    @SerializedName("Id")
    private long Id;
    @Expose
    @SerializedName("Name")
    private String Name;

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
