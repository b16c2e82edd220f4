/*
 * Date reply Gson fills with a CurrentDate string and integer Years, Months and Days; missing
 * numbers read as 0 and a missing date as null, and none can change after parsing.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HijriDTO {

    @Expose
    @SerializedName("CurrentDate")
    private String CurrentDate;
    @Expose
    @SerializedName("Years")
    private int Years;
    @Expose
    @SerializedName("Months")
    private int Months;
    @Expose
    @SerializedName("Days")
    private int Days;

    public String getCurrentDate() {
        return CurrentDate;
    }

    public int getYears() {
        return Years;
    }

    public int getMonths() {
        return Months;
    }

    public int getDays() {
        return Days;
    }
}
