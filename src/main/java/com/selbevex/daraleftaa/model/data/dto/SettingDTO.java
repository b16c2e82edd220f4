/*
 * A setting from JSON as an int SettingCode with its String SettingValue; the value stays as text.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingDTO {

    @Expose
    @SerializedName("SettingCode")
    private int SettingCode;
    @Expose
    @SerializedName("SettingValue")
    private String SettingValue;

    public int getSettingCode() {
        return SettingCode;
    }

    public String getSettingValue() {
        return SettingValue;
    }
}
