/*
 * Holds one occasion record as Gson reads or writes it. Each field is bound to the JSON key of the
 * same spelling through @SerializedName, and @Expose marks it for inclusion when Gson is built to
 * honor that annotation. MobileFatawas nests a list of MobileFatawaDTO, so one occasion carries
 * its fatwa entries in the same payload. FromDate, ToDate and UpdateDate stay raw strings, and
 * nothing here parses or compares them.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileOccasionDTO {

    /**
     * Gson sets fields directly by reflection, so if the MobileFatawas key is absent this stays
     * null rather than an empty list, and callers that iterate it must check first.
     */
    @Expose
    @SerializedName("MobileFatawas")
    private List<MobileFatawaDTO> MobileFatawas;
    @Expose
    @SerializedName("UpdateDate")
    private String UpdateDate;
    @Expose
    @SerializedName("LangID")
    private int LangID;
    @Expose
    @SerializedName("Active")
    private boolean Active;
    @Expose
    @SerializedName("ToDate")
    private String ToDate;
    @Expose
    @SerializedName("FromDate")
    private String FromDate;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("ID")
    private long ID;

    public List<MobileFatawaDTO> getMobileFatawas() {
        return MobileFatawas;
    }

    public void setMobileFatawas(List<MobileFatawaDTO> mobileFatawas) {
        MobileFatawas = mobileFatawas;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String value) {
        this.UpdateDate = value;
    }

    public int getLangID() {
        return LangID;
    }

    public void setLangID(int value) {
        this.LangID = value;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean value) {
        this.Active = value;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String value) {
        this.ToDate = value;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String value) {
        this.FromDate = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public long getID() {
        return ID;
    }

    public void setID(long value) {
        this.ID = value;
    }

}
