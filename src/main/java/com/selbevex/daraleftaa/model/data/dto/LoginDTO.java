/*
 * Account record Gson fills from JSON: identity, status flags, phone, access tokens and profile
 * fields. Id, the flags, Phone, PhoneKey, Token and ProfileImage are read-only, while Gender,
 * UserFullName, Email, BirthDate and CountryID have setters, so callers can edit those profile
 * fields in place and serialise the object again.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginDTO {

    @Expose
    @SerializedName("Id")
    private String Id;
    @Expose
    @SerializedName("Enabled")
    private boolean Enabled;
    @Expose
    @SerializedName("Verified")
    private boolean Verified;
    @Expose
    @SerializedName("IsGuest")
    private boolean IsGuest;
    @Expose
    @SerializedName("Phone")
    private String Phone;
    @Expose
    @SerializedName("PhoneKey")
    private String PhoneKey;
    /**
     * A list of TokenDTO; getToken hands back Gson's list as it is, or null when the key is
     * absent.
     */
    @Expose
    @SerializedName("Token")
    private List<TokenDTO> Token;
    /**
     * A boolean, so an absent key reads as false and looks the same as a stored false.
     */
    @Expose
    @SerializedName("Gender")
    private boolean Gender;
    @Expose
    @SerializedName("UserFullName")
    private String UserFullName;
    @Expose
    @SerializedName("Email")
    private String Email;
    /**
     * Kept as the raw JSON string; nothing here parses it as a date.
     */
    @Expose
    @SerializedName("BirthDate")
    private String BirthDate;
    /**
     * A boxed Long, so unlike the primitive fields it stays null when absent, and callers must
     * check before unboxing.
     */
    @Expose
    @SerializedName("CountryID")
    private Long CountryID;
    @Expose
    @SerializedName("ProfileImage")
    private String ProfileImage;

    public String getId() {
        return Id;
    }

    public boolean getEnabled() {
        return Enabled;
    }

    public boolean getVerified() {
        return Verified;
    }

    public boolean isGuest() {
        return IsGuest;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPhoneKey() {
        return PhoneKey;
    }

    public List<TokenDTO> getToken() {
        return Token;
    }

    public boolean getGender() {
        return Gender;
    }

    public void setGender(boolean value) {
        this.Gender = value;
    }

    public String getUserFullName() {
        return UserFullName;
    }

    public void setUserFullName(String value) {
        this.UserFullName = value;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String value) {
        this.BirthDate = value;
    }

    public Long getCountryID() {
        return CountryID;
    }

    public void setCountryID(Long value) {
        this.CountryID = value;
    }

    public String getProfileImage() {
        return ProfileImage;
    }
}
