/*
 * Turns each incoming push message into a local notification that opens SplashActivity, built from
 * the message's data map and its sender.
 */
package com.selbevex.daraleftaa.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.selbevex.daraleftaa.model.data.dto.NotificationDTO;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.NotificationUtils;

/**
 * Receives push messages; their data carries the NotificationDTO keys.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Gson gson = new Gson();
        // Gson round-trips the string map through JSON, so keys matching NotificationDTO's fields
        // fill it and absent keys leave those fields at their defaults.
        NotificationDTO dto = gson.fromJson(gson.toJson(remoteMessage.getData()), NotificationDTO.class);
        NotificationUtils.showNotification(remoteMessage.getFrom(), dto, SplashActivity.class);
    }
}
