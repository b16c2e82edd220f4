/*
 * Describes one notification row as Gson maps it. It holds the notification's own Id, Title,
 * Description and CreationDate, plus the notification type it belongs to with that type's id,
 * name, icon and language. A ReferenceId, a UserID and a NotificationGroupCode complete the
 * record. Each field binds to the JSON key of identical spelling and is marked @Expose. Only
 * fields, getters and setters exist, and no logic ties the type fields together.
 */
package com.selbevex.daraleftaa.model.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDTO {

    @Expose
    @SerializedName("NotificationTypeLangID")
    private long NotificationTypeLangID;
    @Expose
    @SerializedName("NotificationTypeName")
    private String NotificationTypeName;
    /**
     * The icon is held as the raw string from the payload, and turning it into an image is left to
     * callers.
     */
    @Expose
    @SerializedName("NotificationTypeIcon")
    private String NotificationTypeIcon;
    @Expose
    @SerializedName("NotificationTypeId")
    private long NotificationTypeId;
    /**
     * ReferenceId is a plain long. A missing key reads as 0, which callers cannot tell apart from
     * a real 0.
     */
    @Expose
    @SerializedName("ReferenceId")
    private long ReferenceId;
    @Expose
    @SerializedName("CreationDate")
    private String CreationDate;
    /**
     * UserID is a String here, unlike the int UserID of MyFatwaDTO.
     */
    @Expose
    @SerializedName("UserID")
    private String UserID;
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * The key is spelled Id here, not ID as in the other DTOs. JSON keys are matched case by case,
     * so the two spellings are not interchangeable.
     */
    @Expose
    @SerializedName("Id")
    private long Id;
    @Expose
    @SerializedName("NotificationGroupCode")
    private long NotificationGroupCode;

    public String getNotificationTypeName() {
        return NotificationTypeName;
    }

    public void setNotificationTypeName(String value) {
        this.NotificationTypeName = value;
    }

    public long getNotificationTypeLangID() {
        return NotificationTypeLangID;
    }

    public void setNotificationTypeLangID(long value) {
        this.NotificationTypeLangID = value;
    }

    public String getNotificationTypeIcon() {
        return NotificationTypeIcon;
    }

    public void setNotificationTypeIcon(String value) {
        this.NotificationTypeIcon = value;
    }

    public long getNotificationTypeId() {
        return NotificationTypeId;
    }

    public void setNotificationTypeId(long value) {
        this.NotificationTypeId = value;
    }

    public long getReferenceId() {
        return ReferenceId;
    }

    public void setReferenceId(long value) {
        this.ReferenceId = value;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String value) {
        this.CreationDate = value;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String value) {
        this.UserID = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public long getId() {
        return Id;
    }

    public void setId(long value) {
        this.Id = value;
    }

    public long getNotificationGroupCode() {
        return NotificationGroupCode;
    }

    public void setNotificationGroupCode(long value) {
        this.NotificationGroupCode = value;
    }
}
