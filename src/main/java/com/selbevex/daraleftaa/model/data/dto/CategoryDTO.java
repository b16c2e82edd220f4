/*
 * Category Gson reads with a long ID, a Name and an Icon string; Name alone has a setter, so it is
 * the one field callers can change after parsing.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDTO {

    @Expose
    @SerializedName("ID")
    private long ID;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("Icon")
    private String Icon;

    public long getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getIcon() {
        return Icon;
    }
}
