/*
 * Carries the two notification totals that Gson decodes from the server keys; HomeFragment
 * subtracts the seen count from the total to size its unread badge.
 */
package com.selbevex.daraleftaa.ui.home.view;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationsCountDTO {
    /**
     * A key missing from the JSON leaves its int at 0, so both missing gives an unread count of 0.
     */
    @SerializedName("AllNotificationsCount")
    @Expose
    private int AllNotificationsCount;

    @SerializedName("SeenNotificationsCount")
    @Expose
    private int SeenNotificationsCount;

    public int getAllNotificationsCount() {
        return AllNotificationsCount;
    }

    public void setAllNotificationsCount(int allNotificationsCount) {
        this.AllNotificationsCount = allNotificationsCount;
    }

    public int getSeenNotificationsCount() {
        return SeenNotificationsCount;
    }

    public void setSeenNotificationsCount(int seenNotificationsCount) {
        this.SeenNotificationsCount = seenNotificationsCount;
    }
}
