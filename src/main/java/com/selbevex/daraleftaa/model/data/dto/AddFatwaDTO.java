/*
 * Request body for submitting a question: callers fill each field through its setter, and Gson
 * writes them under the capitalised JSON keys given by @SerializedName. With no getters, the
 * object is write-only from Java. Int fields left unset go out as 0, and String fields left unset
 * stay null, which Gson's default settings leave out of the JSON.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFatwaDTO {

    @Expose
    @SerializedName("ClassID")
    private int ClassID;
    @Expose
    @SerializedName("Subject")
    private String Subject;
    /**
     * An int, not a boolean, so it goes into the JSON as a number.
     */
    @Expose
    @SerializedName("IsMobile")
    private int IsMobile;
    @Expose
    @SerializedName("LangID")
    private int LangID;
    @Expose
    @SerializedName("Question")
    private String Question;
    @Expose
    @SerializedName("DeviceVendor")
    private String DeviceVendor;
    @Expose
    @SerializedName("OSVersion")
    private String OSVersion;
    @Expose
    @SerializedName("OS")
    private String OS;
    @Expose
    @SerializedName("AppVersion")
    private String AppVersion;

    public void setClassID(int value) {
        this.ClassID = value;
    }

    public void setSubject(String value) {
        this.Subject = value;
    }

    public void setIsMobile(int value) {
        this.IsMobile = value;
    }

    public void setLangID(int value) {
        this.LangID = value;
    }

    public void setQuestion(String value) {
        this.Question = value;
    }

    public void setDeviceVendor(String value) {
        this.DeviceVendor = value;
    }

    public void setOSVersion(String value) {
        this.OSVersion = value;
    }

    public void setOS(String value) {
        this.OS = value;
    }

    public void setAppVersion(String value) {
        this.AppVersion = value;
    }
}
