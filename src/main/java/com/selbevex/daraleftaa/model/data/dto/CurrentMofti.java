/*
 * Read-only record Gson fills with three strings under the keys Name, Image and MoftiWebsite; a
 * getter returns null when its key was missing.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentMofti {

    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("Image")
    private String Image;
    @Expose
    @SerializedName("MoftiWebsite")
    private String MoftiWebsite;

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public String getMoftiWebsite() {
        return MoftiWebsite;
    }
}
