/*
 * Static helpers for an Android app, falling into four groups. One group shows a single shared
 * progress HUD, toasts or alert dialogs. Another checks phone numbers and emails. A third turns
 * server timestamps of the form "yyyy-MM-dd'T'HH:mm:ss" into display strings, including Hijri
 * dates. The last maps API failures to MainView callbacks and error codes to string resources, and
 * reads cached metadata through DataManager. Mutable static state is shared by all callers:
 * kProgressHUD is replaced by each ShowLoader/InitLoader call and dismissed by HideLoader, and
 * settings and countries are filled from the metadata on their first lookup and not reset anywhere
 * in this class.
 */
package com.selbevex.daraleftaa.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.batoulapps.adhan.PrayerTimes;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.theartofdev.edmodo.cropper.CropImage;
import com.selbevex.daraleftaa.App;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.CountryDTO;
import com.selbevex.daraleftaa.model.data.dto.CurrentMofti;
import com.selbevex.daraleftaa.model.data.dto.HijriDTO;
import com.selbevex.daraleftaa.model.data.dto.LanguagesDTO;
import com.selbevex.daraleftaa.model.data.dto.MetaDataDTO;
import com.selbevex.daraleftaa.model.data.dto.SettingDTO;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.base.view.MainView;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.time4j.calendar.HijriCalendar;
import net.time4j.format.expert.ChronoFormatter;
import net.time4j.format.expert.PatternType;

import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;
import org.threeten.bp.LocalDate;
import org.threeten.bp.chrono.HijrahDate;
import org.threeten.bp.temporal.ChronoField;

public class AppUtils {
    /**
     * Names of a hidden AppOpsManager method and constant, looked up by reflection in
     * isNotificationEnabled because they are not part of the public API.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final int dialogsCount = 0;
    /**
     * The one HUD instance shared by both ShowLoader overloads, InitLoader and HideLoader. It is
     * public, so other code can also read or replace it.
     */
    public static KProgressHUD kProgressHUD;
    /**
     * Shared parser for getDateObject and getTime(String). It uses the device's default locale and
     * time zone, unlike the UTC parsers built inside isPast and the formatDate methods.
     */
    static DateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    static MetaDataDTO metaDataDTO = null;
    private static final String EMAIL_REGEX = "^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$";
    /**
     * Lazy caches for getSetting and getCountryById, loaded from the cached metadata on first use.
     * Later changes to the metadata are not seen by these methods.
     */
    private static List<SettingDTO> settings = null;
    private static List<CountryDTO> countries = null;
    /**
     * Backs getID only.
     */
    static Random randomGenerator = new Random();

    public static void setHTMLText(TextView view, String s) {
        // Android N added the flags overload. Older versions only have the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
        } else {
            view.setText(Html.fromHtml(s));
        }
    }

    public static boolean IsNotNullOrEmpty(String str) {
        // A null string throws NullPointerException here, which the catch turns into false. So
        // null and "" both give false, while "  " gives true.
        try {
            return !str.isEmpty();
        } catch (Exception ex) {
            return false;
        }
    }

    public static KProgressHUD ShowLoader(Context context, String title, int progress) {
        try {

            // The first call ever creates a plain KProgressHUD with the library defaults, and
            // title is not used. Only later calls, which find an existing HUD, build the styled
            // pie HUD with the title.
            if (kProgressHUD == null) {
                kProgressHUD = new KProgressHUD(context);
            } else {
                // The old HUD is dismissed before the reference is replaced, so two HUDs are not
                // left on screen at once.
                kProgressHUD.dismiss();
                kProgressHUD = null;
                String message = "\n" + title;
                kProgressHUD = new KProgressHUD(context)
                        .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                        .setDetailsLabel(message)
                        .setCancellable(false)
                        .setAnimationSpeed(3)
                        .setDimAmount(0.5f)
                        .setSize(App.dialogwidth, App.dialogHiegt);
            }
            // The progress parameter is never read. Any caller must set progress on the returned
            // HUD against this maximum of 100.
            kProgressHUD.setMaxProgress(100);
            kProgressHUD.show();
        } catch (Exception e) {
        }
        return kProgressHUD;
    }


    public static boolean isPast(String date) {
        Calendar c = Calendar.getInstance();
        Date today = c.getTime();

        // The timestamp is read as UTC and compared with the current instant. For example,
        // "2000-01-01T00:00:00" gives true, and an unparsable string gives false.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        boolean old = false;
        try {
            Date tempdate = originalFormat.parse(date);

            if (today.getTime() > tempdate.getTime()) old = true;
        } catch (ParseException e) {

        }
        return old;
    }


    public static void makeToast(Context context, String msg, int type) {
        try {
            // When the app's notification permission check fails or reports not allowed, the
            // message goes to a dismissible alert dialog instead. On that path the toast type is
            // ignored.
            if (isNotificationEnabled(context) == true) {
                FancyToast.makeText(context, msg, FancyToast.LENGTH_SHORT, type, false).show();
            } else {

                showCustomAlertDialog(context, msg);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Valid means two things: the whole text matches Android's Patterns.PHONE, and libphonenumber
     * accepts it as a number of the region owning contryKey. The context argument plays no part in
     * the result.
     */
    public static boolean PhoneNumberValidation(String contryKey, EditText phone, Context context) {
        if (phone.getText().toString().contentEquals("")) {
            return false;

        }
        // The length check on contryKey must come before formatCountryCode, because charAt(0) on
        // an empty key would throw.
        if (contryKey.length() > 0 && phone.getText().length() > 0 && AppUtils.isValidPhoneNumber(phone.getText().toString())) {
            if (validateUsing_libphonenumber(formatCountryCode(contryKey), phone.getText().toString())) {
                return true;
            } else {
                return false;
            }
        }


        return false;
    }

    /**
     * Same two-stage check as the overload above, for callers without a Context.
     */
    public static boolean PhoneNumberValidation(String contryKey, EditText phone) {
        if (phone.getText().toString().contentEquals("")) {
            return false;

        }

        if (contryKey.length() > 0 && phone.getText().length() > 0 && AppUtils.isValidPhoneNumber(phone.getText().toString())) {
            if (validateUsing_libphonenumber(formatCountryCode(contryKey), phone.getText().toString())) {
                return true;
            } else {
                return false;
            }
        }


        return false;
    }

    /**
     * String form of the same check. For example, key "+20" is stripped to "20", maps to region
     * "EG", and the number is then parsed as a national number of that region.
     */
    public static boolean PhoneNumberValidation(String contryKey, String phoneNumber) {
        if (phoneNumber.contentEquals("")) {
            return false;

        }

        if (contryKey.length() > 0 && phoneNumber.length() > 0 && AppUtils.isValidPhoneNumber(phoneNumber)) {
            if (validateUsing_libphonenumber(formatCountryCode(contryKey), phoneNumber)) {
                return true;
            } else {
                return false;
            }
        }


        return false;
    }


    /**
     * Removes one leading '+' so the rest can go to Integer.parseInt. For example, "+966" becomes
     * "966", and "966" stays unchanged. An empty string throws, so callers check the length first.
     */
    private static String formatCountryCode(String code) {
        if (code.charAt(0) == '+') {
            code = code.substring(1);
        }
        return code;
    }


    /**
     * matches() requires the whole string to fit the pattern, not just a part of it. Null or empty
     * input gives false.
     */
    private static boolean isValidPhoneNumber(CharSequence target) {
        if (!TextUtils.isEmpty(target)) {
            String num = target.toString();
            Pattern p = Patterns.PHONE;
            Matcher m = p.matcher(num);
            return m.matches();
        } else {
            return false;
        }
    }

    /**
     * A new PhoneNumberUtil is created from App.mContext on each call. A non-numeric countryCode
     * makes parseInt throw NumberFormatException, which is not caught here and reaches the
     * PhoneNumberValidation caller.
     */
    private static boolean validateUsing_libphonenumber(String countryCode, String phNumber) {
        String isoCode = "";
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(App.mContext);
        // For a calling code that libphonenumber does not know, this returns its unknown-region
        // code. Parsing then succeeds only for numbers written with a leading '+'.
        isoCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode));
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(phNumber, isoCode);


        } catch (NumberParseException e) {
            System.err.println(e);
            // A number the library cannot parse is not valid.
            return false;
        }

        // Checks the number's length and prefix against the region's metadata, which is stricter
        // than the regex in isValidPhoneNumber.
        boolean isValid = phoneUtil.isValidNumber(phoneNumber);
        if (isValid) {
            String internationalFormat = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Indeterminate spinner variant of the loader. Like the other overload, the very first call
     * creates an unstyled HUD and ignores the title.
     */
    public static void ShowLoader(Context context, String title) {
        try {

            if (kProgressHUD == null) {
                kProgressHUD = new KProgressHUD(context);
            } else {
                // The dismiss has its own try so that a failure there does not stop the new HUD
                // from being built and shown.
                try {
                    kProgressHUD.dismiss();
                } catch (Exception e) {
                }
                kProgressHUD = null;
                String message = "\n" + title;
                kProgressHUD = new KProgressHUD(context)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setDetailsLabel(message)
                        .setCancellable(false)
                        .setAnimationSpeed(3)
                        .setDimAmount(0.5f)
                        .setSize(App.dialogwidth, App.dialogHiegt);
            }
            kProgressHUD.show();
        } catch (Exception e) {
        }

    }

    /**
     * If no HUD exists yet, the NullPointerException is swallowed and nothing happens. The field
     * is not cleared, so the next ShowLoader call takes its rebuild branch.
     */
    public static void HideLoader() {
        try {
            kProgressHUD.dismiss();
        } catch (Exception e) {
        }
    }

    public static Date getDateObject(String timeStamp) {
        try {
            // Parsing is in the device zone. DateFormat.parse ignores trailing text, so
            // "2020-05-01T10:00:00.123" parses and ".123" is dropped. A failure returns the
            // current time rather than null.
            return oldFormat.parse(timeStamp);
        } catch (Exception ex) {
            return new Date();
        }
    }

    public static String getTime(String timestamp) {

        try {
            Date date = oldFormat.parse(timestamp);
            // "HH" is the 24-hour hour and "a" adds a marker, so 14:05 becomes "14:05 PM". Compare
            // getTime(Date), whose "hh" gives "02:05 PM". Only ParseException is caught here.
            SimpleDateFormat curformat = new SimpleDateFormat("HH:mm a", LocalHelper.getLocal());
            return curformat.format(date).toString();
        } catch (ParseException pe) {
            return "";

        }
    }

    public static String getTime(Date timestamp) {

        try {
            // Twelve-hour output in the LocalHelper locale, for example "02:05 PM". Any exception
            // gives "".
            SimpleDateFormat curformat = new SimpleDateFormat("hh:mm a", LocalHelper.getLocal());
            return curformat.format(timestamp).toString();
        } catch (Exception pe) {
            return "";

        }


    }

    public static String getDayMonthYearForDDMMMYYY(Date date) {


        try {
            // Full weekday name, two-digit day, short month and year. For example, 2020-05-01 with
            // an English locale gives "Friday 01 May 2020".
            SimpleDateFormat curformat = new SimpleDateFormat("EEEE dd MMM yyyy", LocalHelper.getLocal());
            return curformat.format(date).toString();
        } catch (Exception pe) {
            return "";
        }


    }

    public static String getDayMonthYearForDDMMMYYYHijery(Date date) {


        try {
            // The Date is written out and read back as an ISO-like string in the device zone so
            // that LocalDate gets the local calendar day. LocalDate.parse keeps only the date
            // fields and drops the time.
            SimpleDateFormat oldformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

            org.threeten.bp.format.DateTimeFormatter dateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            HijrahDate hijrahDate = HijrahDate.from(LocalDate.parse(oldformat.format(date), dateTimeFormatter));

            // The threetenbp Hijrah year, month and day are copied into a time4j Umm al-Qura date,
            // because time4j's formatter supplies the localized month names for "dd MMMM yyyy".
            HijriCalendar kt = HijriCalendar.of(
                    "islamic-umalqura",
                    hijrahDate.get(ChronoField.YEAR),
                    hijrahDate.get(ChronoField.MONTH_OF_YEAR),
                    hijrahDate.get(ChronoField.DAY_OF_MONTH));
            ChronoFormatter<HijriCalendar> formatter =
                    ChronoFormatter.setUp(HijriCalendar.class, Locale.getDefault())
                            .addPattern("dd MMMM yyyy", PatternType.CLDR)
                            .build();

            return formatter.format(kt).toString();
        } catch (Exception pe) {
            return "";
        }


    }

    /**
     * Returns true only when the app op for posting notifications is MODE_ALLOWED. Below KitKat,
     * and on any reflection or runtime failure, it returns false, so makeToast then falls back to
     * a dialog.
     */
    private static boolean isNotificationEnabled(Context context) {

        try {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class appOpsClass = null;
                try {
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                    // The field is static, so the object passed to get() is ignored and only the
                    // constant's int value is read.
                    int value = (int) opPostNotificationValue.get(Integer.class);
                    return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

                } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException e) {

                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }


    }

    private static void showCustomAlertDialog(Context context, String msg) {
        // A dialog cannot be shown on a finishing activity's window, so the message is dropped in
        // that case. Contexts that are not activities skip this check.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.dialog_ok),
                (dialog, which) -> {
                    dialog.dismiss();

                });


        // The dialog can be closed with back or an outside tap as well as with the OK button.
        builder.setCancelable(true);
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Converts 24-hour "HH:mm:ss" text to 12-hour "hh:mm a" in the default locale. For example,
     * "14:05:00" gives "02:05 PM", and unpadded "9:5:00" from getTimePicker gives "09:05 AM".
     * Unparsable input is returned unchanged.
     */
    public static String getFormatedTime(String time) {

        try {
            String SOURCE_FORMAT = "HH:mm:ss";
            SimpleDateFormat parseFormat = new SimpleDateFormat(SOURCE_FORMAT);

            Date date = parseFormat.parse(time);
            time = new SimpleDateFormat("hh:mm a").format(date);
        } catch (ParseException pe) {
        }
        return time;

    }

    /**
     * Inverse of getFormatedTime. For example, "02:05 PM" gives "14:05:00". The AM/PM marker is
     * parsed in the default locale, but the output always uses English digits. Unparsable input is
     * returned unchanged.
     */
    public static String getReverseFormatedTim(String time) {

        try {


            Date date = new SimpleDateFormat("hh:mm a").parse(time);
            time = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date) + ":00";
        } catch (ParseException pe) {
        }
        return time;

    }


    public static String getDateAsStringWihLocalEng(String timestamp) {

        try {
            // Parsing and formatting both use the device zone, so the date part is copied as
            // written. For example, "2020-05-01T23:30:00" gives "2020-05-01". Failure gives "".
            SimpleDateFormat oldformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

            Date date = oldformat.parse(timestamp);
            SimpleDateFormat curformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return curformat.format(date).toString();
        } catch (ParseException pe) {
            return "";

        }
    }

    public static void filterByPackageName(Context context, Intent intent, String prefix) {
        // Pins the intent to the first resolving activity whose lower-cased package name starts
        // with prefix. The prefix itself is not lower-cased, so it must already be lower case to
        // match. If nothing matches, the intent is left unchanged.
        for (ResolveInfo resInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith(prefix)) {
                intent.setPackage(resInfo.activityInfo.packageName);
                break;
            }
        }
    }

    /**
     * Reads the timestamp as UTC and prints the device-zone date, so the day can move. For
     * example, "2020-05-01T22:00:00" in a UTC+3 zone gives "2020-05-02".
     */
    public static String formatDateNoTime(String date) {


        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String formattedDate = "";
            Date tempdate = null;
            String temp = "";

            try {
                tempdate = originalFormat.parse(date);
            } catch (ParseException e) {

            }


            // After a parse failure tempdate is still null, so format throws and the outer catch
            // returns "".
            formattedDate = targetFormat.format(tempdate);
            return temp + formattedDate;

        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * The result joins a PrettyTime relative phrase with the absolute local time, for example "3
     * hours ago | 01 May 10:00 AM". The input is read as UTC.
     */
    public static String formatDate(String date) {


        try {
            PrettyTime p = new PrettyTime(Locale.getDefault());
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat targetFormat = new SimpleDateFormat("dd MMMM hh:mm a", Locale.getDefault());
            String formattedDate = "";
            Date tempdate = null;
            String temp = "";

            try {
                tempdate = originalFormat.parse(date);
            } catch (ParseException e) {

            }
            temp = p.format(tempdate);

            // On a parse failure, formatting the null tempdate throws at the latest here, so the
            // method returns "" instead of a partial string.
            formattedDate = targetFormat.format(tempdate);
            return temp + " | " + formattedDate;

        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns only the PrettyTime relative phrase for the UTC timestamp. On a parse failure the
     * null tempdate makes one of the format calls throw, and the result is "".
     */
    public static String formatDate2(String date) {


        try {
            PrettyTime p = new PrettyTime(Locale.getDefault());
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat targetFormat = new SimpleDateFormat("dd MMMM hh:mm a", Locale.getDefault());
            String formattedDate = "";
            Date tempdate = null;
            String temp = "";
            try {
                tempdate = originalFormat.parse(date);
            } catch (ParseException e) {

            }
            temp = p.format(tempdate);
            formattedDate = targetFormat.format(tempdate);
            return temp;

        } catch (Exception ex) {
            return "";
        }
    }


    /**
     * Returns only the absolute local form with a comma, for example "01 May, 10:00 AM". A parse
     * failure gives "".
     */
    public static String formatDateWithComma(String date) {

        try {
            PrettyTime p = new PrettyTime(Locale.getDefault());
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat targetFormat = new SimpleDateFormat("dd MMMM, hh:mm a", Locale.getDefault());
            String formattedDate = "";
            Date tempdate = null;
            String temp = "";

            try {
                tempdate = originalFormat.parse(date);
            } catch (ParseException e) {

            }
            temp = p.format(tempdate);

            formattedDate = targetFormat.format(tempdate);
            return "" + formattedDate;

        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Parses "hh:mm a" in the default locale, so the date part falls on 1 January 1970 in the
     * device zone. Unparsable input gives null, not the current time.
     */
    public static Date getTimeForPickirs(String time) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = parseFormat.parse(time);
        } catch (ParseException pe) {

        }
        return date;
    }

    /**
     * Produces the same "yyyy-MM-dd'T'HH:mm:ss" shape the other parsers read, in the device zone
     * and with English digits. A null date throws inside format and gives "".
     */
    public static String format(Date date) {
        SimpleDateFormat oldformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            return oldformat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Replaces the shared HUD with a spinner without showing it. A later ShowLoader call finds it
     * non-null and builds a fresh titled HUD in its place.
     */
    public static void InitLoader(Context context) {
        try {
            kProgressHUD = new KProgressHUD(context);
            kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        } catch (Exception e) {
        }

    }

    /**
     * True only when Android reports an active connected network and a real HTTP request to Google
     * answers 200. This does blocking network I/O, so it has to run off the main thread.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            try {
                HttpURLConnection urlc = (HttpURLConnection)
                        (new URL("http://www.google.com/").openConnection());
                urlc.setRequestProperty("User-Agent", "test");
                urlc.setRequestProperty("Connection", "close");
                // Only the connect phase is limited to one second. Any IOException, including a
                // timeout, gives false.
                urlc.setConnectTimeout(1000);
                urlc.connect();

                if (urlc.getResponseCode() == 200) {
                    return true;
                } else {
                    return false;
                }
            } catch (IOException e) {
                return false;
            }

        }

        return false;
    }

    /**
     * The error body is read once through string(). The code comes from errors.Code, or
     * GENERAL_API_EXCEPTION when that field is absent. A code of 401 goes to onTokenEnded and
     * anything else goes to onError.
     */
    public static void showError(MainView mainView, Throwable error) {
        try {
            // Two HttpException classes can arrive, the RxJava2 adapter's and retrofit2's own, and
            // both are handled the same way. The body is consumed by string(), so it cannot be
            // read again after this. A body that is not JSON throws JSONException, which lands in
            // the outer catch as NONHTTP_EXCEPTION.
            if (error instanceof HttpException) {
                HttpException errorResponse = (HttpException) error;

                JSONObject json = new JSONObject(errorResponse.response().errorBody().string());
                int errorCode = Constants.GENERAL_API_EXCEPTION;

                try {
                    errorCode = json.getJSONObject("errors").getInt("Code");
                } catch (Exception e) {

                    errorCode = Constants.GENERAL_API_EXCEPTION;

                }

                // 401 here is the Code inside the body's "errors" object, not the HTTP status. For
                // example, {"errors":{"Code":401}} goes to onTokenEnded(401), and a body without
                // "errors" goes to onError(GENERAL_API_EXCEPTION).
                if (errorCode == 401) {
                    mainView.onTokenEnded(errorCode);
                    return;
                } else {
                    mainView.onError(errorCode);
                    return;

                }

            }
            if (error instanceof retrofit2.HttpException) {
                retrofit2.HttpException errorResponse = (retrofit2.HttpException) error;

                JSONObject json = new JSONObject(errorResponse.response().errorBody().string());
                int errorCode = 0;

                try {
                    errorCode = json.getJSONObject("errors").getInt("Code");
                } catch (Exception e) {
                    errorCode = Constants.GENERAL_API_EXCEPTION;

                }

                if (errorCode == 401) {
                    mainView.onTokenEnded(errorCode);
                    return;
                } else {
                    mainView.onError(errorCode);
                    return;
                }

            }
            if (error instanceof SocketTimeoutException) {
                mainView.onTimeOut();
                return;
            } else {
                // Any throwable that is neither HttpException type nor a timeout fails this cast
                // with ClassCastException. The outer catch then reports
                // Constants.NONHTTP_EXCEPTION, which is how plain network errors reach onError.
                if (((HttpException) error).code() == 401) {
                    mainView.onTokenEnded(((HttpException) error).code());
                    return;
                } else {
                    mainView.onError(((HttpException) error).code());
                    return;
                }
            }
        } catch (Exception ex) {

            mainView.onError(Constants.NONHTTP_EXCEPTION);
            return;
        }
    }

    public static DatePickerDialog.OnDateSetListener getStartDatePicker(EditText date_of_pirth) {
        final Calendar myCalendar = Calendar.getInstance();


        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // monthOfYear is zero-based and nothing is zero-padded. For example, year 2020,
                // month 4 and day 3 give "2020-5-3".
                date_of_pirth.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);


            }

        };
        return date;
    }


    public static TimePickerDialog.OnTimeSetListener getTimePicker(EditText mTview) {

        final Calendar myCalendar = Calendar.getInstance();


        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {


                // The text is built unpadded as "H:m:00" and passed through getFormatedTime. For
                // example, 9 and 5 give "9:5:00" and then "09:05 AM", because the lenient parse
                // accepts single digits.
                mTview.setText(AppUtils.getFormatedTime(hours + ":" + minutes + ":00"));

            }
        };
        return onTimeSetListener;
    }

    /**
     * The result is the date of dateTime at the time of day of refTime, both parsed in the device
     * zone. A parse failure returns the current time.
     */
    public static Date getDateFromDateTime(String dateTime, String refTime) {


        try {
            String refTimeStr = refTime;
            Date refTimeDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(refTimeStr);
            Date dateTimeNow = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime);
            Calendar time = Calendar.getInstance();
            time.setTime(refTimeDate);
            Calendar c = Calendar.getInstance();
            c.setTime(dateTimeNow);
            // Only hour, minute and second come from refTime. For example, dateTime
            // "2020-05-01T00:00:00" with refTime "1970-01-01T18:30:15" gives 2020-05-01 18:30:15
            // local.
            c.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            c.set(Calendar.SECOND, time.get(Calendar.SECOND));
            return c.getTime();
        } catch (ParseException pe) {
        }
        return new Date();
    }

    /**
     * The checks run in order and the first matching constant wins, so any constants sharing a
     * value resolve to the earlier branch. Several codes share one message. Codes not listed fall
     * back to try_again, and an exception such as a null context gives "".
     */
    public static String getMessage(int errorcode, Context mContext) {
        try {
            if (errorcode == Constants.GENERAL_API_EXCEPTION) {
                return mContext.getResources().getString(R.string.try_again);
            }
            if (errorcode == Constants.ERROR_INVALIDE_PHONENUMBER_OR_EMAIL) {
                return mContext.getResources().getString(R.string.invalid_phone);
            }
            if (errorcode == Constants.ERROR_INVALIDE_PHONENUMBER) {
                return mContext.getResources().getString(R.string.invalid_phone);
            }
            if (errorcode == Constants.ERROR_RESULT_INVALID_PARAMETRS) {
                return mContext.getResources().getString(R.string.invalide_paramters);
            }
            if (errorcode == Constants.ERROR_RESULT_INVALID_EMAIL) {
                return mContext.getResources().getString(R.string.invalid_email);
            }
            if (errorcode == Constants.ERROR_RESULT_INVALID_PASSWORD) {
                return mContext.getResources().getString(R.string.invalide_password);
            }
            if (errorcode == Constants.ERROR_USER_NOT_REGISTER_YET) {
                return mContext.getResources().getString(R.string.not_registered);
            }
            if (errorcode == Constants.ERROR_RESULT_INVALIDE_CODE) {
                return mContext.getResources().getString(R.string.invalide_vcode);
            }
            if (errorcode == Constants.ERROR_ADDED_SUCCESSFULLY) {
                return mContext.getResources().getString(R.string.done_successfully);
            }
            if (errorcode == Constants.ERROR_MOBILE_MAX_LENGTH) {
                return mContext.getResources().getString(R.string.invalid_phone);
            }
            if (errorcode == Constants.ERROR_MOBILE_MIN_LENGTH) {
                return mContext.getResources().getString(R.string.invalid_phone);
            }
            if (errorcode == Constants.ERROR_OPERATION_NOT_COMPLETED) {
                return mContext.getResources().getString(R.string.places_try_again);
            }
            if (errorcode == Constants.ERROR_PLESE_COMPLETE_REGISTERATION) {
                return mContext.getResources().getString(R.string.not_registered);
            }
            if (errorcode == Constants.ERROR_RESULT_CANT_ADD_FATWA_AT_CURRENT_TIME) {
                return mContext.getResources().getString(R.string.you_can_add_fatwa_at_current_time);
            }
            if (errorcode == Constants.ERROR_RESULT_ERROR_TRY_LATER) {
                return mContext.getResources().getString(R.string.places_try_again);
            }
            if (errorcode == Constants.ERROR_RESULT_INVALID_ACCESS_TOKEN_RELOGIN) {
                return mContext.getResources().getString(R.string.invalide_token);
            }
            if (errorcode == Constants.ERROR_RESULT_INVALID_USER_NAME_OR_PASSWORD) {
                return mContext.getResources().getString(R.string.invalid_email);
            }
            if (errorcode == Constants.ERROR_RESULT_NO_DATA_FOUND) {
                return mContext.getResources().getString(R.string.no_data_found);
            }
            if (errorcode == Constants.ERROR_RESULT_NO_DATA_RETURNED) {
                return mContext.getResources().getString(R.string.no_data_found);
            }
            if (errorcode == Constants.ERROR_RESULT_YOU_CAN_ADD_FATWA_AT_CURRENT_TIME) {
                return mContext.getResources().getString(R.string.you_can_add_fatwa_at_current_time);
            }
            if (errorcode == Constants.ERROR_RETURNED_SUCCESSFULLY) {
                return mContext.getResources().getString(R.string.done_successfully);
            }
            if (errorcode == Constants.ERROR_THIS_PHONE_REGISTERD_BEFORE) {
                return mContext.getResources().getString(R.string.this_phone_registered_before);
            }

            if (errorcode == Constants.ERROR_USER_NOT_FOUND) {
                return mContext.getResources().getString(R.string.invalide_token);
            }
            if (errorcode == Constants.ERROR_YOUR_ACCOUNT_IS_DISABLED) {
                return mContext.getResources().getString(R.string.your_account_is_disabled);
            }
            if (errorcode == Constants.ERROR_RESULT_PHONE_ALREADY_REGISTERED_FOR_ANOTHER_ACCOUNT) {
                return mContext.getResources().getString(R.string.this_phone_registered_for_another);
            }
            if (errorcode == Constants.ERROR_RESULT_THIS_EMAIL_REGISTERD_BEFORE) {
                return mContext.getResources().getString(R.string.emil_registered_befor);
            }
            return mContext.getResources().getString(R.string.try_again);
        } catch (Exception ex) {
            return "";
        }

    }

    public static boolean validateEmail(String email) {

        try {
            Pattern emailPattern = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE);
            Matcher emailMatcher = emailPattern.matcher(email);
            return emailMatcher.matches();
        } catch (Exception ex) {
            return false;
        }
    }


    public static void uploadPhoto(Activity mContext) {
        // Opens the cropper activity from mContext, and the cropped image comes back to that
        // activity as an activity result. The save button label is read from App.mContext.
        CropImage.activity()
                .setCropMenuCropButtonTitle(App.mContext.getString(R.string.save))
                .start(mContext);
    }

    public static int getRandomNumber() {
        int min = 10000;
        SecureRandom r = new SecureRandom();
        // nextInt(999990000) gives 0 to 999,989,999, so randomPart lies between 10,000 and
        // 999,999,999.
        int randomPart = r.nextInt(999990000) + min;
        int timePart = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);

        // timePart can be as large as 2,147,483,646, so the sum can overflow and go negative. For
        // example, 2,000,000,000 + 500,000,000 wraps to -1,794,967,296.
        return timePart + randomPart;

    }

    public static String getFileName(String name) {
        String fileName = "";
        try {
            // Names containing Arabic characters are replaced by a local timestamp followed by
            // getID(), for example "2020_05_01_10_00_00" then digits, with no extension. A null
            // name also takes this branch, because isProbablyArabic returns true on error. Other
            // names are returned as given.
            if (AppUtils.isProbablyArabic(name)) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH);
                String modelName = timeFormat.format(Calendar.getInstance().getTime());
                return modelName + getID();
            } else {
                fileName = name;
            }
        } catch (Exception ex) {

            fileName = name;
        }

        return fileName;
    }

    public static boolean isProbablyArabic(String s) {
        try {
            // Walks by code point so that surrogate pairs are skipped whole. Any character in
            // U+0600 to U+06E0 makes the result true, and a null string also gives true through
            // the catch.
            for (int i = 0; i < s.length(); ) {
                int c = s.codePointAt(i);
                if (c >= 0x0600 && c <= 0x06E0)
                    return true;
                i += Character.charCount(c);
            }
            return false;
        } catch (Exception ex) {
            return true;
        }
    }

    public static int getID() {
        // Range 0 to 1,999,999 from the shared unseeded Random.
        return randomGenerator.nextInt(2000000);
    }

    public static boolean IsMetaDataFileNotExist() {

        try {
            File file = new File(Constants.DATABASE_PATH + "metaData.sqlite");

            // Returns true when the file at DATABASE_PATH + "metaData.sqlite" is absent, and also
            // when the check itself throws.
            return !file.exists();

        } catch (Exception ex) {
            return true;
        }
    }

    public static boolean isNetworkAvailable() {
        try {
            // If the library call throws, the network is assumed to be available.
            return NetworkUtils.isConnected();

        } catch (Exception ex) {

            return true;
        }
    }

    public static JsonArray cursorToJArray(Cursor cursor) {

        JsonArray restnsString = new JsonArray();
        JsonObject row = new JsonObject();
        // The cursor is rewound to the first row whatever its position was, and it is left open
        // for the caller. An empty cursor counts as after-last, so the result is an empty array.
        cursor.moveToFirst();
        int totalColumn = cursor.getColumnCount();
        while (!cursor.isAfterLast()) {
            totalColumn = cursor.getColumnCount();
            row = new JsonObject();
            for (int i = 0; i < totalColumn; i++) {
                if (cursor.getColumnName(i) != null) {
                    try {
                        // SQL NULL values are left out of the row. A column whose read throws,
                        // such as a blob, is skipped silently. If two columns share a name, the
                        // later one overwrites the earlier in the JsonObject.
                        if (cursor.getString(i) != null) {

                            if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                                row.addProperty(cursor.getColumnName(i), cursor.getString(i));
                            }
                            if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                                row.addProperty(cursor.getColumnName(i), cursor.getLong(i));
                            }
                            if (cursor.getType(i) == Cursor.FIELD_TYPE_FLOAT) {
                                row.addProperty(cursor.getColumnName(i), cursor.getDouble(i));
                            }

                        }
                    } catch (Exception e) {
                    }
                }
            }
            restnsString.add(row);
            cursor.moveToNext();
        }
        return restnsString;
    }

    public static void addClickAnim(View btnSave, Activity contex) {
        try {
            // A 50 ms vibration serves as click feedback. Failures, such as a missing vibrate
            // permission, are swallowed.
            Vibrator v = (Vibrator) contex.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
        } catch (Exception ex) {

        }
    }

    public static void clearActivityTransition(AppCompatActivity activity) {

        try {
            // Zero for both resources turns off the enter and exit animations. This takes effect
            // only when called right after startActivity or finish.
            activity.overridePendingTransition(0, 0);
        } catch (Exception ex) {

        }
    }

    public static long getDefaultCountry() {
        try {
            // Returns getLangID of the first cached language, or 0 when the metadata or the list
            // is missing or empty.
            return DataManager.getInstance().getCashedMetaData().getLanguagesDTO().get(0).getLangID();
        } catch (Exception ex) {
            return 0;
        }
    }

    public static String getTodayHijiriDate() {

        try {
            SimpleDateFormat oldformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            HijriDTO hijriDTO = DataManager.getInstance().getCashedMetaData().getHijriDate();
            Calendar calendar = Calendar.getInstance();
            Calendar cachedCalendar = Calendar.getInstance();
            cachedCalendar.setTime(oldformat.parse(hijriDTO.getCurrentDate()));
            // The cached Hijri day is used only when the cached currentDate has the same day of
            // the month as the device clock. Otherwise, or on any failure, the Gregorian date is
            // shown instead.
            if (calendar.get(Calendar.DAY_OF_MONTH) != cachedCalendar.get(Calendar.DAY_OF_MONTH)) {

                return todayGorgianDate();
            }
            HijriCalendar islamic = HijriCalendar.of("islamic-umalqura", hijriDTO.getYears(), hijriDTO.getMonths(), hijriDTO.getDays());
            ChronoFormatter<HijriCalendar> formatter =
                    ChronoFormatter.setUp(HijriCalendar.class, Locale.getDefault())
                            .addPattern("dd MMMM yyyy", PatternType.CLDR)
                            .build();
            return formatter.format(islamic).toString();

        } catch (Exception ex) {
            return todayGorgianDate();

        }
    }

    private static String todayGorgianDate() {
        try {
            // Default locale and zone. For example, it gives "01 May 2020" with an English locale.
            SimpleDateFormat oldformat = new SimpleDateFormat("dd MMMM yyyy");
            return oldformat.format(new Date()).toString();

        } catch (Exception ex) {
            return "";

        }

    }

    public static String getHegriDate(String date) {


        try {
            try {
                // Cuts everything from the last '.', so "2020-05-01T22:00:00.123" loses its
                // fraction. Without a '.' the index is -1, substring throws, and the string is
                // kept as it is.
                date = date.substring(0, date.lastIndexOf("."));
            } catch (Exception ex) {
            }

            // Read as UTC and printed as "dd MMMM yyyy" in the device zone, so the day can move
            // like in formatDateNoTime. A parse failure leaves null and gives "".
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat targetFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            String formattedDate = "";
            Date tempdate = null;

            try {
                tempdate = originalFormat.parse(date);
            } catch (ParseException e) {

            }
            formattedDate = targetFormat.format(tempdate);

            return formattedDate;
        } catch (Exception ex) {
            return "";

        }
    }

    public static void handleNoAuth(BaseActivity baseView) {
        try {
            Intent intent = new Intent(baseView, LoginActivity.class);
            // CLEAR_TASK with NEW_TASK removes every activity in the task before LoginActivity
            // starts, so back does not return to authenticated screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            baseView.startActivity(intent);
            baseView.finish();
        } catch (Exception ex) {

        }

    }

    public static LanguagesDTO getDefaultOrSelectedLanguage() {
        try {

            List<LanguagesDTO> languagesDTOS = DataManager.getInstance().getCashedMetaData().getLanguagesDTO();
            int langID = DataManager.getInstance().getSelectedLangID();
            // A selected ID of 0 means none was chosen. The setting SETTING_DEFAULTLANGUage then
            // supplies the ID, and its value must be numeric or the catch returns an empty DTO.
            if (langID == 0) {
                for (SettingDTO settingDTO : DataManager.getInstance().getCashedMetaData().getSettingDTO()) {
                    if (settingDTO.getSettingCode() == Constants.SETTING_DEFAULTLANGUage) {
                        langID = Integer.parseInt(settingDTO.getSettingValue());
                        break;
                    }
                }
            }
            if (langID != 0) {
                for (LanguagesDTO languagesDTO : languagesDTOS) {
                    if (languagesDTO.getLangID() == langID) {
                        return languagesDTO;
                    }
                }
            }
            // The method never returns null. When no language matches, the caller gets an empty
            // LanguagesDTO.
            return new LanguagesDTO();


        } catch (Exception ex) {
            return new LanguagesDTO();
        }
    }

    public static String getPrayName(Date date, PrayerTimes prayerTimes, Context mContext) {
        try {

            // Matching needs exact millisecond equality with one of the five prayer times. Any
            // other instant, including sunrise, gives "".
            if (date.getTime() == prayerTimes.asr.getTime()) {
                return mContext.getString(R.string.asr);
            } else if (date.getTime() == prayerTimes.dhuhr.getTime()) {
                return mContext.getString(R.string.dhuhr);
            } else if (date.getTime() == prayerTimes.fajr.getTime()) {
                return mContext.getString(R.string.fajr);
            } else if (date.getTime() == prayerTimes.isha.getTime()) {
                return mContext.getString(R.string.isha);
            } else if (date.getTime() == prayerTimes.maghrib.getTime()) {
                return mContext.getString(R.string.maghrib);
            } else {
                return "";
            }

        } catch (Exception ex) {
            return "";
        }
    }

    public static String getTimeFromMillis(long timeInMilSec) {

        try {
            // Breaks whole seconds into zero-padded hours, minutes and seconds. For example,
            // 3,725,000 ms is 3725 s, which gives "01:02:05". Hours do not roll into days, so 100
            // hours or more print three digits.
            double seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilSec);

            double hours = seconds / 60 / 60;
            hours = (int) hours;
            seconds = seconds - (hours * 60 * 60);
            double minutes = seconds / 60;
            minutes = (int) minutes;
            seconds = seconds - (minutes * 60);
            // Negative input gets clamped. For example, -5000 ms gives hours 0, minutes 0 and
            // seconds -5, then "00:00:00".
            if (seconds < 0) {
                seconds = 0;
            }
            if (minutes < 0) {
                minutes = 0;
            }
            if (hours < 0) {
                hours = 0;
            }
            return ((int) hours < 10 ? "0" + (int) hours : (int) hours + "") + ":" + ((int) minutes < 10 ? "0" + (int) minutes : (int) minutes + "") + ":" + ((int) seconds < 10 ? "0" + (int) seconds : (int) seconds + "");


        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns a fixed alpha for each prayer time matched by exact instant: 0.3 for fajr, 0.7 for
     * isha, 0.4 for maghrib, and 0 for asr, dhuhr or anything else.
     */
    public static float getPrayAlpha(Date date, PrayerTimes prayerTimes, Context mContext) {
        try {

            if (date.getTime() == prayerTimes.asr.getTime()) {
                return 0;
            } else if (date.getTime() == prayerTimes.dhuhr.getTime()) {
                return 0;
            } else if (date.getTime() == prayerTimes.fajr.getTime()) {
                return 0.3f;
            } else if (date.getTime() == prayerTimes.isha.getTime()) {
                return 0.7f;
            } else if (date.getTime() == prayerTimes.maghrib.getTime()) {
                return 0.4f;
            } else {
                return 0;
            }

        } catch (Exception ex) {
            return 0;
        }
    }

    public static SettingDTO getSetting(int code) {
        try {
            // If the first load throws, settings stays null and the load is retried on the next
            // call. An unknown code gives a new SettingDTO, never null.
            if (settings == null)
                settings = DataManager.getInstance().getCashedMetaData().getSettingDTO();

            for (SettingDTO dto : settings) {
                if (dto.getSettingCode() == code) {
                    return dto;

                }
            }
            return new SettingDTO();
        } catch (Exception ex) {
            return new SettingDTO();

        }
    }

    public static String getAboutUs() {
        try {
            return DataManager.getInstance().getCashedMetaData().getAboutUsDTO().get(0).getDescription();
        } catch (Exception ex) {
            return "";
        }
    }

    public static int getAge(String date) {
        try {
            Calendar dob = Calendar.getInstance();
            dob.setTime(AppUtils.getDateObject(date));
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
            // One year is subtracted when today's day of the year comes before the birth day's.
            // For example, born 2000-06-15 and today 2020-05-01 gives 20 - 1 = 19. An unparsable
            // date becomes now, which gives 0.
            if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age;
        } catch (Exception ex) {
            return 0;
        }
    }

    public static int getIntAlarmId(Date date, int key) {
        try {
            SimpleDateFormat smp = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            // The decimal key is appended to the date digits. For example, 2020-05-01 with key 3
            // gives 202005013. A key of 100 or more makes the number exceed int range, and a
            // negative key leaves a '-' inside the text. Both cases throw and give 1.
            return Integer.parseInt(smp.format(date) + key);
        } catch (Exception ex) {
            return 1;
        }
    }

    public static int getLanguage(String code) {
        try {
            for (LanguagesDTO languagesDTO : DataManager.getInstance().getCashedMetaData().getLanguagesDTO()) {
                // Only the stored code is lower-cased, so code must already be lower case to
                // match. No match gives 0.
                if (languagesDTO.getLangCode().toLowerCase().contentEquals(code)) {
                    return languagesDTO.getLangID();
                }
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    public static CountryDTO getCountryById(Long countryID) {
        try {
            // Lazy cache, the same as getSetting. A null countryID throws on unboxing, which the
            // catch turns into an empty CountryDTO.
            if (countries == null)
                countries = DataManager.getInstance().getCashedMetaData().getCountryDTO();

            for (CountryDTO dto : countries) {
                if (dto.getId() == countryID.longValue()) {
                    return dto;

                }
            }
            return new CountryDTO();
        } catch (Exception ex) {
            return new CountryDTO();

        }
    }

    public static CurrentMofti getCurrentMofti() {
        try {
            CurrentMofti currentMofti = DataManager.getInstance().getCashedMetaData().getCurrentMofti();
            // A missing CurrentMofti in the metadata gives null, but a failure reading the
            // metadata gives an empty CurrentMofti. Callers have to handle both.
            if (currentMofti != null) {
                return currentMofti;
            } else {
                return null;
            }
        } catch (Exception ex) {
            return new CurrentMofti();

        }
    }
}
