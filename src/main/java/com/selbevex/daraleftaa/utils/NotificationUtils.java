/*
 * Builds and posts the app's local notifications: server pushes described by a NotificationDTO,
 * prayer-time (azan) alerts and a sunrise (shrouq) alert. Each path reads App.mContext as its
 * shared context. On Android O and later it registers a notification channel before building, then
 * posts through NotificationManager. Push notifications get a random id from getID and raise a
 * counter kept in SharedManager under "notifications_count". The azan and shrouq paths instead
 * choose a sound, label and channel from the last digit of their numeric id, and all post under
 * the one Constants.NOTIFICATION_ID. initAzanChanales registers the azan channels without posting
 * anything.
 */
package com.selbevex.daraleftaa.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.selbevex.daraleftaa.App;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.model.data.dto.NotificationDTO;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.addFatwa.view.AddFatwaActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.myFatwaDetails.view.MyFatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.notifications.view.NotificationsActivity;

import java.util.Random;

public class NotificationUtils {

    /**
     * Shared by all calls to getID, so push ids come from one Random sequence.
     */
    static Random randomGenerator = new Random();

    /**
     * Picks the activity to open from the DTO's group code, falling back to tClass when the code
     * matches none of the known groups; everything runs inside one try, so any failure drops the
     * notification and leaves the counter unchanged.
     */
    public static void showNotification(String from, NotificationDTO notificationDTO, Class<?> tClass) {
        try {
            // The default notification ringtone, used both by the builder and by the O channel
            // below.
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(App.mContext, Constants.NOTIFICATIONChANEL)
                            .setSmallIcon(R.drawable.top_banner_art)
                            .setContentTitle(notificationDTO.getTitle())
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(notificationDTO.getDescription())).setSound(sound);

            NotificationManager notificationManager = (NotificationManager) App.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // On O and later, sound, lights and vibration come from the channel, not the builder;
            // the system keeps a channel's sound and vibration as first created, so edits here
            // reach only devices that have not yet created this channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();

                CharSequence name = Constants.NOTIFICATIONChANEL;
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Channel id and visible name are both Constants.NOTIFICATIONChANEL, matching the
                // id the builder was created with.
                NotificationChannel mChannel = new NotificationChannel(Constants.NOTIFICATIONChANEL, name, importance);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.setSound(sound, null);

                mChannel.enableVibration(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                // Pattern values are milliseconds, alternating off and on: wait 250, buzz 500,
                // four times over, then a final 250 ms pause.
                mChannel.setVibrationPattern(new long[]{250, 500, 250, 500, 250, 500, 250, 500, 250});

                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);

                builder.setChannelId(Constants.NOTIFICATIONChANEL);
            } else {
                // Before O there are no channels, so auto-cancel, sound, blue lights blinking 500
                // ms on and 500 ms off, and the same vibration go on the builder itself.
                builder.setAutoCancel(true).setSound(sound).setLights(Color.BLUE, 500, 500).setVibrate(new long[]{250, 500, 250, 500, 250, 500, 250, 500, 250});
            }


            // Default target, carrying no extras; replaced below when the group code is one of the
            // known ones.
            Intent resultIntent = new Intent(App.mContext, tClass);
            // Every known group sets "from_notification" to true; only the answered-fatwa,
            // fatwa-to-category or occasion, and new category or occasion groups also pass the
            // DTO's reference id as "fatwa_id".
            if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFICATION_GROUP_CODE_SYSTEM) {
                resultIntent = new Intent(App.mContext, NotificationsActivity.class);
                resultIntent.putExtra("from_notification", true);

            } else if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFICATION_GROUP_CODE_ADD_FATWA_OPENED) {
                resultIntent = new Intent(App.mContext, AddFatwaActivity.class);
                resultIntent.putExtra("from_notification", true);

            } else if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFICATION_GROUP_CODE_FATWA_ANSWERD) {
                resultIntent = new Intent(App.mContext, MyFatwaDetailsActivity.class);
                resultIntent.putExtra("from_notification", true);
                resultIntent.putExtra("fatwa_id", notificationDTO.getReferenceId());

            } else if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFCATIONTYPE_GROUP_ADD_FATWA_TO_CATEGORY || notificationDTO.getNotificationGroupCode() == Constants.NOTIFCATIONTYPE_GROUP_ADD_FATWA_TO_OCCASION) {
                resultIntent = new Intent(App.mContext, FatwaDetailsActivity.class);
                resultIntent.putExtra("from_notification", true);
                resultIntent.putExtra("fatwa_id", notificationDTO.getReferenceId());

            } else if (notificationDTO.getNotificationGroupCode() == Constants.NOTIFCATIONTYPE_GROUP_ADD_CATEGORY || notificationDTO.getNotificationGroupCode() == Constants.NOTIFCATIONTYPE_GROUP_ADD_OCCASION) {
                resultIntent = new Intent(App.mContext, HomeActivity.class);
                resultIntent.putExtra("from_notification", true);
                resultIntent.putExtra("fatwa_id", notificationDTO.getReferenceId());

            }
            // Activities above an existing instance of the target in the task are cleared when it
            // opens.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent be sent only once. The notification's own id
            // as request code keeps each push's extras apart; FLAG_UPDATE_CURRENT replaces them if
            // the id repeats.
            int notificationId = getID();
            PendingIntent resultPendingIntent = PendingIntent.getActivity(App.mContext, notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            if (resultPendingIntent != null) {
                builder.setContentIntent(resultPendingIntent);
            }

            // Auto-cancel is set for both SDK branches, so tapping the notification dismisses it.
            builder.setAutoCancel(true);
            // The same random id is the PendingIntent request code and the notification id, so a
            // repeated id replaces the earlier notification on screen as well as its extras.
            notificationManager.notify(notificationId, builder.build());

            // Raised only after notify returns; stored as text, so a stored "4" becomes "5".
            int newCount = getNotificationCount() + 1;
            SharedManager.newInstance().CashValue("notifications_count", newCount + "");
        } catch (Exception ex) {

        }
    }

    /**
     * Any failure to read or parse the stored counter (no value yet, or text such as "abc") counts
     * as 0, so the next push stores "1".
     */
    private static int getNotificationCount() {
        try {
            return Integer.parseInt(SharedManager.newInstance().getCashValue("notifications_count"));
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Returns a value from 0 to 1,999,999; nothing checks for repeats, so two pushes can draw the
     * same id.
     */
    public static int getID() {
        return randomGenerator.nextInt(2000000);
    }

    // azanNotification
    public static void azanNotification(String messageBody, long notificationId, @Nullable Class<?> tClassName, Context context) {
        // Fills the shared App.mContext only while it is unset, so the caller's context is ignored
        // once one is stored; every later line reads App.mContext.
        if (App.mContext == null) {
            try {
                App.mContext = context;
            } catch (Exception ex) {

            }
        }
        // Stays null when no target class is given, leaving the notification with no tap action.
        PendingIntent intent = null;
        if (tClassName != null) {
            Intent goActivity = new Intent(App.mContext, tClassName);
            goActivity.putExtra("IsAzan", true);
            goActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 is also used by shrouqNotification; PendingIntents for the same class
            // and flags match regardless of extras, so FLAG_UPDATE_CURRENT lets the newer call's
            // "IsAzan" value replace the older one's.
            intent = PendingIntent.getActivity(App.mContext, 0, goActivity, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // The last decimal digit of notificationId picks the sound: an ending of 1 switches to the
        // fajr sound, any other ending keeps the azan sound; e.g. 31 plays fajr, 42 plays azan.
        android.net.Uri defaultNotificationSoundPath = android.net.Uri.parse("android.resource://" + App.mContext.getApplicationContext().getPackageName() + "/" + R.raw.azan);
        if (("" + notificationId).endsWith("1")) {
            defaultNotificationSoundPath = android.net.Uri.parse("android.resource://" + App.mContext.getApplicationContext().getPackageName() + "/" + R.raw.fajr);
        }
        if (("" + notificationId).endsWith("2") || ("" + notificationId).endsWith("3")) {
            defaultNotificationSoundPath = android.net.Uri.parse("android.resource://" + App.mContext.getApplicationContext().getPackageName() + "/" + R.raw.azan);
        }
        if (("" + notificationId).endsWith("4") || ("" + notificationId).endsWith("5")) {
            defaultNotificationSoundPath = android.net.Uri.parse("android.resource://" + App.mContext.getApplicationContext().getPackageName() + "/" + R.raw.azan);
        }


        try {
            // Endings 1 to 5 replace messageBody with the fajr, dhuhr, asr, maghrib or isha label
            // in that order; any other ending, such as 0 or 7, keeps the caller's text.
            if (("" + notificationId).endsWith("1")) {
                messageBody = App.mContext.getString(R.string.fajr);
            }
            if (("" + notificationId).endsWith("2")) {
                messageBody = App.mContext.getString(R.string.dhuhr);
            }
            if (("" + notificationId).endsWith("3")) {
                messageBody = App.mContext.getString(R.string.asr);
            }
            if (("" + notificationId).endsWith("4")) {
                messageBody = App.mContext.getString(R.string.maghrib);
            }
            if (("" + notificationId).endsWith("5")) {
                messageBody = App.mContext.getString(R.string.isha);
            }
        } catch (Exception ex) {

        }


        NotificationManager mNotificationManager = (NotificationManager) App.mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = null;
            // Fajr gets its own "AzanFajr" channel because a channel holds a single sound; all
            // other prayers share "Azan".
            if (("" + notificationId).endsWith("1")) {
                mChannel = new NotificationChannel("AzanFajr", "AzanFajr", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription("AzanFajr");

            } else {
                mChannel = new NotificationChannel("Azan", "Azan", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription("Azan");
            }
            // Configure the notification channel.
            mChannel.setLightColor(Color.GRAY);

            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableVibration(true);
            // Media usage with music content puts the azan on the media stream on O and later, so
            // media volume controls it.
            mChannel.setSound(defaultNotificationSoundPath, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());

            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }


        }
        // Channel id chosen by the same last-digit rule, so the notification lands in the channel
        // created above or by initAzanChanales.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.mContext.getApplicationContext(),
                ("" + notificationId).endsWith("1") ? "AzanFajr" : "Azan");
        // Dismisses itself after 8 × 60000 = 480000 ms, eight minutes; the title is the
        // time_for_salah string, two spaces, then messageBody, and before O the sound plays on
        // STREAM_MUSIC.
        builder.setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(App.mContext.getString(R.string.time_for_salah) + "  " + messageBody).setContentText(messageBody)
                .setOnlyAlertOnce(false)
                .setLights(Color.BLUE, 500, 500)
                .setVibrate(new long[]{250, 500, 250, 500, 250, 500, 250, 500, 250})
                .setVibrate(new long[]{0, 500, 1000, 2000})
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setSound(defaultNotificationSoundPath, AudioManager.STREAM_MUSIC)
                .setTimeoutAfter(8 * 60000)
                .setContentIntent(intent);


        // The fixed Constants.NOTIFICATION_ID makes each azan replace any azan or shrouq
        // notification still showing rather than stack beside it.
        mNotificationManager.notify(Constants.NOTIFICATION_ID, builder.build());
    }

    /**
     * Registers the same channel azanNotification would create for this id, without posting; the
     * id arrives as a String, and a null id becomes "null", which ends in no digit and so gets the
     * general "Azan" channel.
     */
    public static void initAzanChanales(Context context, String notificationId) {
        try {
            if (App.mContext == null) {
                try {
                    App.mContext = context;
                } catch (Exception ex) {

                }
            }

            // Same last-digit sound choice as azanNotification; the two must stay in step, since
            // whichever call creates a channel first fixes its sound.
            android.net.Uri defaultNotificationSoundPath = android.net.Uri.parse("android.resource://" + App.mContext.getApplicationContext().getPackageName() + "/" + R.raw.azan);
            if (("" + notificationId).endsWith("1")) {
                defaultNotificationSoundPath = android.net.Uri.parse("android.resource://" + App.mContext.getApplicationContext().getPackageName() + "/" + R.raw.fajr);
            }
            if (("" + notificationId).endsWith("2") || ("" + notificationId).endsWith("3")) {
                defaultNotificationSoundPath = android.net.Uri.parse("android.resource://" + App.mContext.getApplicationContext().getPackageName() + "/" + R.raw.azan);
            }
            if (("" + notificationId).endsWith("4") || ("" + notificationId).endsWith("5")) {
                defaultNotificationSoundPath = android.net.Uri.parse("android.resource://" + App.mContext.getApplicationContext().getPackageName() + "/" + R.raw.azan);
            }


            NotificationManager mNotificationManager = (NotificationManager) App.mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel mChannel = null;
                if (("" + notificationId).endsWith("1")) {
                    mChannel = new NotificationChannel("AzanFajr", "AzanFajr", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription("AzanFajr");

                } else {
                    mChannel = new NotificationChannel("Azan", "Azan", NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription("Azan");
                }
                // Configure the notification channel.
                mChannel.setLightColor(Color.GRAY);

                mChannel.enableLights(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mChannel.enableVibration(true);
                mChannel.setSound(defaultNotificationSoundPath, new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build());

                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }

        } catch (Exception ex) {

        }

    }

    // shrouqNotification
    public static void shrouqNotification(String messageBody, long notificationId, @Nullable Class<?> tClassName, Context context) {
        if (App.mContext == null) {
            try {
                App.mContext = context;
            } catch (Exception ex) {

            }
        }

        // Only an id ending in 6, e.g. 16, swaps messageBody for the shrouq label; other ids show
        // the caller's text as both title and body.
        try {
            if (("" + notificationId).endsWith("6")) {
                messageBody = App.mContext.getString(R.string.shrouq);
            }

        } catch (Exception ex) {

        }

        PendingIntent intent = null;
        if (tClassName != null) {
            Intent goActivity = new Intent(App.mContext, tClassName);
            // "IsAzan" is false here, where azanNotification sets it to true.
            goActivity.putExtra("IsAzan", false);
            goActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent = PendingIntent.getActivity(App.mContext, 0, goActivity, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // Unlike the azan paths, shrouq uses the device's default notification ringtone, and
        // before O it plays on STREAM_NOTIFICATION.
        android.net.Uri defaultNotificationSoundPath = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotificationManager = (NotificationManager) App.mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One fixed "Shrouq" channel, whatever notificationId is.
            NotificationChannel mChannel = new NotificationChannel("Shrouq", "Shrouq", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setLightColor(Color.GRAY);

            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setDescription("Shrouq");
            mChannel.setSound(defaultNotificationSoundPath, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.mContext.getApplicationContext(),
                "Shrouq");
        builder.setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(messageBody).setContentText(messageBody)
                .setOnlyAlertOnce(false)
                .setLights(Color.BLUE, 500, 500)
                .setVibrate(new long[]{250, 500, 250, 500, 250, 500, 250, 500, 250})
                .setVibrate(new long[]{0, 500, 1000, 2000})
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setSound(defaultNotificationSoundPath, AudioManager.STREAM_NOTIFICATION)
                .setTimeoutAfter(8 * 60000)
                .setContentIntent(intent);


        // Shares Constants.NOTIFICATION_ID with azanNotification, so a shrouq alert and an azan
        // replace each other on screen.
        mNotificationManager.notify(Constants.NOTIFICATION_ID, builder.build());
    }

}
