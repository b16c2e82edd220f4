/*
 * Holds one search category entry with its name, id, display order and fatwa count. Gson binds
 * each field to the JSON key of the same spelling.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCategoryDTO {

    /**
     * DisplayOrder is an int carried as sent. This class does no sorting, so any ordering by it
     * happens in callers.
     */
    @Expose
    @SerializedName("DisplayOrder")
    private int DisplayOrder;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("FatwaCount")
    private int FatwaCount;
    @Expose
    @SerializedName("ID")
    private int ID;

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int value) {
        this.DisplayOrder = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public int getFatwaCount() {
        return FatwaCount;
    }

    public void setFatwaCount(int value) {
        this.FatwaCount = value;
    }

    public int getID() {
        return ID;
    }

    public void setID(int value) {
        this.ID = value;
    }
}
