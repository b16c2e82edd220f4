package com.selbevex.daraleftaa.model.data.dto.geniric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills model with an ArrayList, so callers may add to it.
 */
public class ListModel<T> {

    @Expose
    @SerializedName("model")
    private List<T> model;

    public List<T> getModel() {
        return model;
    }
}
