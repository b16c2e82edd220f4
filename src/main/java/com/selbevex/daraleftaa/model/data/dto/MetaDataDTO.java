/*
 * One metadata reply that Gson splits into parts: lists of update entries, languages, settings,
 * countries, about-us texts and terms texts, plus one Hijri date, one CurrentMofti and a count.
 * All fields are read-only, and an absent key makes its getter return null, or 0 for FatawaCount.
 * The JSON keys match the field names, including list keys named after DTO classes such as
 * LanguagesDTO.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaDataDTO {

    @Expose
    @SerializedName("AutoUpdate")
    private List<AutoUpdate> AutoUpdate;
    @Expose
    @SerializedName("LanguagesDTO")
    private List<LanguagesDTO> LanguagesDTO;
    @Expose
    @SerializedName("SettingDTO")
    private List<SettingDTO> SettingDTO;
    @Expose
    @SerializedName("CountryDTO")
    private List<CountryDTO> CountryDTO;
    /**
     * A single object, while most sibling parts are lists.
     */
    @Expose
    @SerializedName("HijriDate")
    private HijriDTO HijriDate;
    @Expose
    @SerializedName("AboutUsDTO")
    private List<AboutUsDTO> AboutUsDTO;
    @Expose
    @SerializedName("CurrentMofti")
    private CurrentMofti CurrentMofti;
    @Expose
    @SerializedName("TermsAndConditionDTO")
    private List<TermsAndConditionDTO> TermsAndConditionDTO;
    @Expose
    @SerializedName("FatawaCount")
    private int FatawaCount;

    public List<AutoUpdate> getAutoUpdate() {
        return AutoUpdate;
    }

    public List<LanguagesDTO> getLanguagesDTO() {
        return LanguagesDTO;
    }

    public List<SettingDTO> getSettingDTO() {
        return SettingDTO;
    }

    public List<CountryDTO> getCountryDTO() {
        return CountryDTO;
    }

    public HijriDTO getHijriDate() {
        return HijriDate;
    }

    public List<AboutUsDTO> getAboutUsDTO() {
        return AboutUsDTO;
    }

    public CurrentMofti getCurrentMofti() {
        return CurrentMofti;
    }

    public List<TermsAndConditionDTO> getTermsAndConditionDTO() {
        return TermsAndConditionDTO;
    }

    public int getFatawaCount() {
        return FatawaCount;
    }
}
