/*
 * Generic wrapper for a JSON body whose single key, model, holds one object of type T.
 */
package com.selbevex.daraleftaa.model.data.dto.geniric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectModel<T> {

    @Expose
    @SerializedName("model")
    private T model;

    public T getModel() {
        return model;
    }
}
