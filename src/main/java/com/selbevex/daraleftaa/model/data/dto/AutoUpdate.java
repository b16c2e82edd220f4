/*
 * Version entry from the metadata reply: an Android version string, a forced-update flag and a
 * message. Missing keys give null strings and false for the flag.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoUpdate {

    @Expose
    @SerializedName("AndroidVersion")
    private String AndroidVersion;
    @Expose
    @SerializedName("EnableAndroidForceUpdate")
    private boolean EnableAndroidForceUpdate;
    @Expose
    @SerializedName("Message")
    private String Message;

    public String getAndroidVersion() {
        return AndroidVersion;
    }

    public boolean isEnableAndroidForceUpdate() {
        return EnableAndroidForceUpdate;
    }

    public String getMessage() {
        return Message;
    }
}
