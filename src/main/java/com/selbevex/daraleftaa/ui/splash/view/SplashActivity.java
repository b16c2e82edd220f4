/*
 * Runs the app's startup sequence: it fetches metadata, saves it and applies the chosen language.
 * It then opens language selection if none was chosen before, opens the force-update screen if the
 * server demands it, or requests the user profile. A profile with an ID leads to Firebase token
 * registration and then HomeActivity; any other profile result leads to LoginActivity. The flags
 * rededMetaData and userSignedUp record how far the sequence got, and onError uses them to pick
 * between login and a retry dialog. Both retry dialogs reset the flags and restart from the
 * metadata fetch.
 */
package com.selbevex.daraleftaa.ui.splash.view;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.App;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.AutoUpdate;
import com.selbevex.daraleftaa.model.data.dto.LanguagesDTO;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.MetaDataDTO;
import com.selbevex.daraleftaa.model.data.dto.TokenDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.forceUpdate.view.ForceUpdateActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.selectLanguage.view.SetLanguageActivity;
import com.selbevex.daraleftaa.ui.splash.presenter.MetaDataPresenter;
import com.selbevex.daraleftaa.ui.yesNoDialog.YesNoDialogFragment;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;
import com.selbevex.daraleftaa.utils.LocalHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity implements MetaDataView {


    private double startTime = 0;
    /**
     * Progress flags. rededMetaData: NOREADED (0) not yet loaded, READINGFAIL (1) failed or empty,
     * READINGSUCCESS (2) loaded. userSignedUp: 0 unresolved, 1 login required, 2 profile loaded.
     * Both reset to 0 on retry.
     */
    private int userSignedUp = 0;
    private int rededMetaData = Constants.NOREADED;

    /**
     * Created with this activity as its view, so every presenter callback lands in the methods
     * below.
     */
    MetaDataPresenter metaDataPresenter = new MetaDataPresenter(this);
    private LoginDTO loginDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before the base onCreate runs; initFireBase later reads resources through this
        // context.
        App.mContext = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppUtils.InitLoader(this);
        AndroidThreeTen.init(this);
        startTime = System.currentTimeMillis();
        metaDataPresenter.getAllMetaData();
    }

    /**
     * Returns the given percent of currently available memory in bytes. For example, 25 percent of
     * 400,000,000 gives 100,000,000.
     */
    private int getBytesForMemCache(int percent) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memInfo);
        long availMem = memInfo.availMem;
        return (int) (((double) percent * (double) availMem) / 100.0d);
    }

    /**
     * Only a synchronous throw from starting the request sends the user to login here; request
     * failures arrive later through onError.
     */
    private void initiateUserData() {
        try {
            metaDataPresenter.GetUserProfile();
        } catch (Exception e) {
            goToLoginActivity();
        }
    }

    private void goToLoginActivity() {
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        AppUtils.clearActivityTransition(this);
        finish();
    }

    @Override
    public void onError(int code) {
        try {
            // The flags decide the route. On a first metadata failure (NOREADED) the state becomes
            // READINGFAIL with userSignedUp 0, so a retry dialog is shown. A second error before
            // retrying finds READINGFAIL and 0, sets userSignedUp to 1 and heads to login. An
            // error after metadata succeeded (READINGSUCCESS) is treated as a profile failure and
            // also heads to login.
            if (rededMetaData == Constants.READINGFAIL && userSignedUp == 0) {
                userSignedUp = 1;
            }
            if(rededMetaData == Constants.NOREADED){
                rededMetaData = Constants.READINGFAIL;
            }
            if(rededMetaData == Constants.READINGSUCCESS){
                userSignedUp = 1;
            }
            if (userSignedUp == 1) {
                // Login is used when the network is connected, or when the screen is finishing
                // anyway. Offline, the retry dialog is offered instead, since the failure is
                // likely the connection.
                if (isFinishing() || NetworkUtils.isConnected()) {
                    if (code == Constants.ERROR_YOUR_ACCOUNT_IS_DISABLED) {
                        AppUtils.makeToast(SplashActivity.this, getString(R.string.disabled_account), FancyToast.ERROR);
                    }
                    goToLoginActivity();
                } else {
                    showErrorMessage();
                }
            } else {
                showErrorMessage();
            }
        } catch (Exception ignored) {
            showErrorMessage();
        }
    }

    @Override
    public void onTokenEnded(int errCode) {
        goToLoginActivity();
    }

    @Override
    public void onTimeOut() {
        try {
            YesNoDialogFragment yesNoDialogFragment = YesNoDialogFragment.newInstance(
                    dialog -> {
                        rededMetaData = Constants.NOREADED;
                        userSignedUp = 0;
                        dialog.dismiss();
                        metaDataPresenter.getAllMetaData();
                    }, dialog -> {
                        dialog.dismiss();
                        finish();
                    }, getString(R.string.no_connection_error), getString(R.string.slow_connecton),
                    getString(R.string.reconnect), getString(R.string.exit));
            yesNoDialogFragment.show(getSupportFragmentManager(), "dlg");
        } catch (Exception e) {

        }
    }

    @Override
    public void onMetaDataResult(ObjectModel<MetaDataDTO> metaDataDTOObjectModel) {
        // A response with no model counts as a failed read, just like an error, and gets the retry
        // dialog.
        if (metaDataDTOObjectModel.getModel() != null) {
            rededMetaData = Constants.READINGSUCCESS;
            metaDataPresenter.saveMetaData(metaDataDTOObjectModel.getModel());
            initLanguage();
            // Language selection comes first. Without a saved choice, the update check and profile
            // request are skipped entirely.
            if (DataManager.getInstance().IsLanguageSelectedBefore()) {
                if (shouldUpdateApp(metaDataDTOObjectModel.getModel().getAutoUpdate())) {
                    initUpdateApp();
                } else {
                    initiateUserData();
                }
            } else {
                startActivity(new Intent(SplashActivity.this, SetLanguageActivity.class));
                AppUtils.clearActivityTransition(this);
                finish();
            }
        } else {
            rededMetaData = Constants.READINGFAIL;
            showErrorMessage();
        }
    }

    private void initLanguage() {
        try {
            LanguagesDTO languagesDTO = AppUtils.getDefaultOrSelectedLanguage();
            // The resolved language ID is stored before the profile request, so later requests use
            // it.
            DataManager.getInstance().setSelectedLangID(languagesDTO.getLangID());
            LocalHelper.setLocale(SplashActivity.this, languagesDTO.getLangCode().toLowerCase());
        } catch (Exception ignored) {
        }
    }

    private void showErrorMessage() {
        try {
            YesNoDialogFragment yesNoDialogFragment = YesNoDialogFragment.newInstance(
                    dialog -> {
                        rededMetaData = Constants.NOREADED;
                        userSignedUp = 0;
                        dialog.dismiss();
                        metaDataPresenter.getAllMetaData();
                    }, dialog -> {
                        dialog.dismiss();
                        finish();
                    }, getString(R.string.error), getString(R.string.try_again),
                    getString(R.string.reconnect), getString(R.string.exit));
            yesNoDialogFragment.show(getSupportFragmentManager(), "dlg");
        } catch (Exception e) {

        }
    }

    /**
     * Registers this device's push token with the server and subscribes to a topic named after the
     * app. Navigation to HomeActivity happens only through onTokenAdd, whether the fetch succeeds
     * or fails.
     */
    private void initFireBase() {

        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // A failed fetch is reported by the failure listener alone.
                    if (task.getException() != null) return;
                    String versionCode = "";
                    // In the shown flow loginDTO is set, with a non-null ID, just before goToHome
                    // calls this method.
                    if (loginDTO != null) {
                        try {
                            Map<String, Object> params = new HashMap<>();
                            if (loginDTO.getId() != null) {
                                try {
                                    // Left as an empty string if the package lookup throws, so the
                                    // request is still sent.
                                    versionCode = "" + SplashActivity.this.getPackageManager().getPackageInfo(SplashActivity.this.getPackageName(), 0).versionCode;
                                } catch (Exception ignored) {
                                }
                                params.put("Token", task.getResult());
                                params.put("LangID", DataManager.getInstance().getSelectedLangID());
                                params.put("OS", "android");
                                params.put("AppVersion", versionCode);
                                try {
                                    params.put("OSVersion", DeviceUtils.getSDKVersionName());
                                } catch (Exception ignored) {
                                }
                                params.put("DeviceVendor", getDeviceName());
                                metaDataPresenter.addToken(params);
                            }
                        } catch (Exception e) {
                            // Any exception while building the request still moves on to
                            // HomeActivity.
                            onTokenAdd(new Object());
                        }
                    }
                })
                .addOnFailureListener(e -> onTokenAdd(new Object()));
        // The topic name is the localized app_name string read through App.mContext.
        FirebaseMessaging.getInstance().subscribeToTopic(App.mContext.getResources().getString(R.string.app_name));
    }

    /**
     * Builds "MANUFACTURER MODEL" followed by four spaces, then device fields joined by "+++++":
     * Android ID, SDK version name, first ABI, unique device ID and MAC address. A field whose
     * lookup throws is skipped. If the Android ID fails, the string keeps the leading "+++++".
     */
    public static String getDeviceName() {
        String deviceInfo = "+++++";
        try {
            deviceInfo = DeviceUtils.getAndroidID();
        } catch (Exception ignored) {
        }

        try {
            deviceInfo += "+++++" + DeviceUtils.getSDKVersionName();
        } catch (Exception ignored) {
        }

        try {
            deviceInfo += "+++++" + DeviceUtils.getABIs()[0];
        } catch (Exception ignored) {
        }

        try {
            deviceInfo += "+++++" + DeviceUtils.getUniqueDeviceId();
        } catch (Exception ignored) {
        }

        try {
            deviceInfo += "+++++" + DeviceUtils.getMacAddress();
        } catch (Exception ignored) {
        }

        try {
            return Build.MANUFACTURER + " " + Build.MODEL + "    " + deviceInfo;
        } catch (Exception ignored) {
        }

        return "";
    }

    @Override
    public void onGetUserProfile(ObjectModel<LoginDTO> user) {
        // Only a model with a non-null ID counts as signed in (state 2) and is saved. Both other
        // cases set state 1 and go to login.
        if (user.getModel() != null) {
            if (user.getModel().getId() != null) {
                userSignedUp = 2;
                loginDTO = user.getModel();
                metaDataPresenter.saveUserData(loginDTO);
                goToHome();
            } else {
                userSignedUp = 1;
                goToLoginActivity();
            }
        } else {
            userSignedUp = 1;
            goToLoginActivity();
        }
    }

    private void initUpdateApp() {
        // Waits two seconds before opening the force-update screen, and then closes this one.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, ForceUpdateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }, 2000);
    }

    /**
     * For each entry, the parsed version and its flag overwrite the previous values, so the last
     * entry that parses wins. For example, ("30", true) followed by ("abc", false) keeps 30 and
     * true and returns true. A null list throws inside the try and yields false.
     */
    private boolean shouldUpdateApp(List<AutoUpdate> autoUpdates) {
        try {
            int androidVersion = 0;
            boolean enableAndroidForceUpdateFlag = false;
            for (AutoUpdate autoUpdate : autoUpdates) {
                try {
                    androidVersion = Integer.parseInt(autoUpdate.getAndroidVersion());
                    enableAndroidForceUpdateFlag = autoUpdate.isEnableAndroidForceUpdate();
                } catch (Exception ignored) {
                }
            }
            // An update is forced only when both conditions hold; a version of exactly 27 returns
            // false.
            return androidVersion > 27 && enableAndroidForceUpdateFlag;
        } catch (Exception ignored) {
        }
        return false;
    }

    private void goToHome() {
        initFireBase();
    }


    @Override
    public void onShowLoader() {

    }

    @Override
    public void onDismissLoader() {

    }

    @Override
    public void onFinished() {

    }


    /**
     * Without a cached token, login is required; with one, the profile request decides the route.
     */
    @Override
    public void onCachedAccessToken(TokenDTO accessToken) {
        if (accessToken == null) {
            goToLoginActivity();
        } else {
            metaDataPresenter.GetUserProfile();
        }
    }


    /**
     * Reached after the token request succeeds or fails, and opens HomeActivity in either case.
     */
    @Override
    public void onTokenAdd(Object response) {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        AppUtils.clearActivityTransition(SplashActivity.this);
        finish();
    }

}
