/*
 * Reply with an ID and a Message, both strings that Gson reads from JSON; the class has getters
 * only.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordDTO {

    @Expose
    @SerializedName("ID")
    private String ID;
    @Expose
    @SerializedName("Message")
    private String Message;

    public String getID() {
        return ID;
    }

    public String getMessage() {
        return Message;
    }
}
