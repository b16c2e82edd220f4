/*
 * Holds the AccessToken string from JSON; ApiHelper sends it as a Bearer Authorization header.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenDTO {

    @Expose
    @SerializedName("AccessToken")
    private String AccessToken;

    public String getAccessToken() {
        return AccessToken;
    }
}
