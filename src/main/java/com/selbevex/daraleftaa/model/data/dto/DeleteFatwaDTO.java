/*
 * Request body carrying a list of integer IDs under the JSON key IDs; the list is set but never
 * read.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteFatwaDTO {

    @Expose
    @SerializedName("IDs")
    private List<Integer> IDs;

    public void setIDs(List<Integer> value) {
        this.IDs = value;
    }
}
