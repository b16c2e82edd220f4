/*
 * Read-only pair of an int ID and a Name from JSON; Gson leaves ID at 0 when its key is absent.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileClassesDTO {

    @Expose
    @SerializedName("ID")
    private int ID;
    @Expose
    @SerializedName("Name")
    private String Name;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
