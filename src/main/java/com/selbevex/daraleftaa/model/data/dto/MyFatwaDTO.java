/*
 * Models one fatwa question and its answer as Gson exchanges it. It covers the question and answer
 * text with their translated forms, status, importance and language codes, the sending device's
 * OS, vendor and app version, and flags such as read, favorite, template and downloaded. Each
 * field maps to the JSON key of the same spelling, and every field carries @Expose. Two nested
 * objects, a MobileClassesDTO and a Mofti, arrive beside the plain ClassID and MoftiID numbers,
 * and nothing here keeps the two forms consistent. All dates are raw strings.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyFatwaDTO {
    /**
     * Pairs with getFatwaClass further down. Gson fills FatwaClass by reflection, so this setter
     * only matters for objects built in code.
     */
    public void setFatwaClass(MobileClassesDTO fatwaClass) {
        FatwaClass = fatwaClass;
    }

    @Expose
    @SerializedName("FatwaClass")
    private MobileClassesDTO FatwaClass;
    /**
     * The field shares its name with its type. Inside this class a bare Mofti in an expression
     * means this field, which is why setMofti can assign to it without a this prefix.
     */
    @Expose
    @SerializedName("Mofti")
    private Mofti Mofti;
    /**
     * The JSON key is IsFavorite, but the accessors are isFavorite and setFavorite. Gson matches
     * on the key, not on accessor names.
     */
    @Expose
    @SerializedName("IsFavorite")
    private boolean IsFavorite;
    /**
     * IsMobile is an int, not a boolean like the other Is flags, so a JSON true or false will fail
     * to parse into it and the payload must carry a number.
     */
    @Expose
    @SerializedName("IsMobile")
    private int IsMobile;
    /**
     * Qlenght is an int taken as sent, and nothing here derives it from Question.
     */
    @Expose
    @SerializedName("Qlenght")
    private int Qlenght;
    @Expose
    @SerializedName("Age")
    private String Age;
    /**
     * Gender is a plain boolean, so an absent key reads as false. Which value stands for which
     * gender is not set in this class.
     */
    @Expose
    @SerializedName("Gender")
    private boolean Gender;
    @Expose
    @SerializedName("IP")
    private String IP;
    @Expose
    @SerializedName("ClassID")
    private int ClassID;
    /**
     * AnswerTrans and QuestionTrans sit beside Answer and Question as separate strings. A missing
     * key leaves a translation null even when the original text is present.
     */
    @Expose
    @SerializedName("AnswerTrans")
    private String AnswerTrans;
    @Expose
    @SerializedName("QuestionTrans")
    private String QuestionTrans;
    @Expose
    @SerializedName("PublishFatwa")
    private boolean PublishFatwa;
    @Expose
    @SerializedName("Checkin")
    private boolean Checkin;
    /**
     * UserID is an int here, while NotificationDTO and SuggestionDTO hold UserID as a String.
     */
    @Expose
    @SerializedName("UserID")
    private int UserID;
    @Expose
    @SerializedName("RequesterEmail")
    private String RequesterEmail;
    /**
     * StatusID, ImportanceID and LangID are bare codes whose meanings are not defined here. A
     * missing key reads as 0.
     */
    @Expose
    @SerializedName("StatusID")
    private int StatusID;
    @Expose
    @SerializedName("ImportanceID")
    private int ImportanceID;
    @Expose
    @SerializedName("LangID")
    private int LangID;
    @Expose
    @SerializedName("UpdateDate")
    private String UpdateDate;
    @Expose
    @SerializedName("ActiveFlag")
    private boolean ActiveFlag;
    @Expose
    @SerializedName("Nowadays")
    private boolean Nowadays;
    @Expose
    @SerializedName("Answer")
    private String Answer;
    @Expose
    @SerializedName("Question")
    private String Question;
    /**
     * FatwaDate, like UpdateDate, stays a string, so any sorting or comparison needs the caller to
     * parse it.
     */
    @Expose
    @SerializedName("FatwaDate")
    private String FatwaDate;
    @Expose
    @SerializedName("MoftiID")
    private int MoftiID;
    /**
     * FatwaCode is text while FatwaID is an int, so the two identifiers cannot stand in for each
     * other in lookups.
     */
    @Expose
    @SerializedName("FatwaCode")
    private String FatwaCode;
    @Expose
    @SerializedName("Subject")
    private String Subject;
    @Expose
    @SerializedName("FatwaID")
    private int FatwaID;
    /**
     * DeviceVendor, AppVersion, OSVersion and OS are plain strings with no defaults. Unset ones
     * stay null, and Gson by default leaves null fields out when writing JSON.
     */
    @Expose
    @SerializedName("DeviceVendor")
    private String DeviceVendor;
    @Expose
    @SerializedName("AppVersion")
    private String AppVersion;
    @Expose
    @SerializedName("OSVersion")
    private String OSVersion;
    @Expose
    @SerializedName("OS")
    private String OS;
    @Expose
    @SerializedName("IsReaded")
    private boolean IsReaded;
    /**
     * istemplate and downloaded use lowercase keys, unlike the other fields. Gson matches keys by
     * exact spelling, so the JSON must use these exact forms.
     */
    @Expose
    @SerializedName("istemplate")
    private boolean istemplate;
    @Expose
    @SerializedName("downloaded")
    private boolean downloaded;

    public MobileClassesDTO getFatwaClass() {
        return FatwaClass;
    }

    public Mofti getMofti() {
        return Mofti;
    }

    public void setMofti(Mofti mofti) {
        Mofti = mofti;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public int getIsMobile() {
        return IsMobile;
    }

    public void setIsMobile(int value) {
        this.IsMobile = value;
    }

    public int getQlenght() {
        return Qlenght;
    }

    public void setQlenght(int value) {
        this.Qlenght = value;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String value) {
        this.Age = value;
    }

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean value) {
        this.Gender = value;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String value) {
        this.IP = value;
    }

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int value) {
        this.ClassID = value;
    }

    public String getAnswerTrans() {
        return AnswerTrans;
    }

    public void setAnswerTrans(String value) {
        this.AnswerTrans = value;
    }

    public String getQuestionTrans() {
        return QuestionTrans;
    }

    public void setQuestionTrans(String value) {
        this.QuestionTrans = value;
    }

    public boolean isPublishFatwa() {
        return PublishFatwa;
    }

    public void setPublishFatwa(boolean value) {
        this.PublishFatwa = value;
    }

    public boolean isIstemplate() {
        return istemplate;
    }

    public void setIstemplate(boolean istemplate) {
        this.istemplate = istemplate;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isCheckin() {
        return Checkin;
    }

    public void setCheckin(boolean value) {
        this.Checkin = value;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int value) {
        this.UserID = value;
    }

    public String getRequesterEmail() {
        return RequesterEmail;
    }

    public void setRequesterEmail(String value) {
        this.RequesterEmail = value;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int value) {
        this.StatusID = value;
    }

    public int getImportanceID() {
        return ImportanceID;
    }

    public void setImportanceID(int value) {
        this.ImportanceID = value;
    }

    public int getLangID() {
        return LangID;
    }

    public void setLangID(int value) {
        this.LangID = value;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String value) {
        this.UpdateDate = value;
    }

    public boolean isActiveFlag() {
        return ActiveFlag;
    }

    public void setActiveFlag(boolean value) {
        this.ActiveFlag = value;
    }

    public boolean isNowadays() {
        return Nowadays;
    }

    public void setNowadays(boolean value) {
        this.Nowadays = value;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String value) {
        this.Answer = value;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String value) {
        this.Question = value;
    }

    public String getFatwaDate() {
        return FatwaDate;
    }

    public void setFatwaDate(String value) {
        this.FatwaDate = value;
    }

    public int getMoftiID() {
        return MoftiID;
    }

    public void setMoftiID(int value) {
        this.MoftiID = value;
    }

    public String getFatwaCode() {
        return FatwaCode;
    }

    public void setFatwaCode(String value) {
        this.FatwaCode = value;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String value) {
        this.Subject = value;
    }

    public int getFatwaID() {
        return FatwaID;
    }

    public void setFatwaID(int value) {
        this.FatwaID = value;
    }

    public String getDeviceVendor() {
        return DeviceVendor;
    }

    public void setDeviceVendor(String value) {
        this.DeviceVendor = value;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String value) {
        this.AppVersion = value;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String value) {
        this.OSVersion = value;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String value) {
        this.OS = value;
    }

    public boolean isReaded() {
        return IsReaded;
    }

    public void setReaded(boolean value) {
        this.IsReaded = value;
    }

}
