/*
 * Collects a four-digit code in four single-character fields and sends it for verification with
 * the phone number and key from the launching intent. On success it stores the user and its first
 * token. Storing the token triggers onTokenSaved, which fetches a Firebase messaging token and
 * registers it with device details through the presenter. Success, failure or cancellation of that
 * step leads to onTokenAdd, which replaces the task with HomeActivity. A one-minute countdown
 * drives the resend label and decides when back navigation may finish the screen.
 */
package com.selbevex.daraleftaa.ui.verification.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityVerificationBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.verification.presenter.VerificationPresenter;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerificationActivity extends BaseActivity implements VerificationView {

    private ActivityVerificationBinding binding;
    /**
     * Code fields in entry order; the text watchers move focus forward by index into this list, so
     * its order must match the layout.
     */
    List<EditText> vCodeParet = new ArrayList<>();
    VerificationPresenter verificationPresenter = new VerificationPresenter(this);
    /**
     * Holds the remaining whole seconds of the resend countdown.
     */
    private int remainingSeconds;
    private CountDownTimer countDownTimer;
    private int counter = 0;
    /**
     * Set only once verification succeeds; the Firebase token callback needs its id and returns
     * early while it is still null.
     */
    private LoginDTO loginDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A sixty-second countdown that ticks every second. While it runs, the resend label is
        // disabled and the "*" in the wait message is replaced with the seconds left; for example,
        // 42,300 ms left shows 42.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {

            public void onTick(long millisUntilFinished) {
                binding.mTvResend.setEnabled(false);
                binding.waitMessage.setVisibility(View.VISIBLE);
                // onBackPressed reads this value, and onFinish does not change it, so back
                // navigation depends on the last value written here.
                remainingSeconds = Integer.valueOf((int) millisUntilFinished / 1000);
                binding.waitMessage.setText(getString(R.string.vcod_wait_message).replace("*", (millisUntilFinished / 1000) + ""));
            }

            public void onFinish() {
                binding.mTvResend.setEnabled(true);
                binding.waitMessage.setText(getString(R.string.vcod_wait_message).replace("*", 0 + ""));
            }
        }.start();

        vCodeParet.add(binding.mVcode1);
        vCodeParet.add(binding.mVcode2);
        vCodeParet.add(binding.mVcode3);
        vCodeParet.add(binding.mVcode4);

        InitUI();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the binding after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void InitUI() {

        binding.toolbar.mBackButton.setOnClickListener(view -> onBackPressed());

        addTextWatchers();

        // Resend leads back through onBackPressed, so it only leaves the screen once the countdown
        // allows it.
        binding.mTvResend.setOnClickListener(view -> onBackPressed());


        binding.verifyBTN.setOnClickListener(view -> verifyAccount());
    }

    public void verifyAccount() {

        // Fields are checked in order, so focus and the error toast land on the first empty one,
        // and nothing is sent.
        for (EditText item : vCodeParet) {
            if (item.getText().toString().isEmpty()) {
                item.requestFocus();
                AppUtils.makeToast(this, getString(R.string.not_valid_message), FancyToast.ERROR);
                return;
            }
        }


        String user_mobile_no = getIntent().getStringExtra("user_phone");
        String user_phone_key = getIntent().getStringExtra("user_phone_key");
        // The digits are joined in field order; for example, fields 4, 0, 7, 1 give "4071".
        String user_vCode = binding.mVcode1.getText().toString() + binding.mVcode2.getText().toString() +
                binding.mVcode3.getText().toString() + binding.mVcode4.getText().toString();


        try {
            AppUtils.ShowLoader(this, getString(R.string.verfying));
        } catch (Exception e) {

        }

        verificationPresenter.verifyAccount(user_phone_key, user_mobile_no, user_vCode);

    }

    private void addTextWatchers() {

        for (int i = 0; i < vCodeParet.size(); i++) {


            vCodeParet.get(i).setOnKeyListener((v, keyCode, event) -> {

                // Returning true for every event other than a press marks it handled, so each key
                // is acted on once, on ACTION_DOWN.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DEL) {

                    try {
                        // Delete moves focus one field back and puts the cursor at its end;
                        // mVcode1 has no case, so focus stays where it is.
                        switch (v.getId()) {

                            case R.id.mVcode2:
                                binding.mVcode1.requestFocus();
                                binding.mVcode1.setSelection(binding.mVcode1.getText().length());
                                break;
                            case R.id.mVcode3:
                                binding.mVcode2.requestFocus();
                                binding.mVcode2.setSelection(binding.mVcode2.getText().length());
                                break;
                            case R.id.mVcode4:
                                binding.mVcode3.requestFocus();
                                binding.mVcode3.setSelection(binding.mVcode3.getText().length());
                                break;

                        }
                    } catch (Exception e) {

                    }
                }
                // Returning false lets the field's own handling of the key continue after any
                // focus change.
                return false;
            });

            // A copy of i for the anonymous watcher to capture, since inner classes need an
            // effectively final value.
            int index = i;
            vCodeParet.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // move focus to the next field once a digit is entered
                    if (s.toString().length() == 1 && index < 3) {


                        // The index < 3 test keeps the last field, at index 3, from advancing past
                        // the end of the four-element list.
                        vCodeParet.get(index + 1).requestFocus();

                        try {
                            vCodeParet.get(index + 1).setSelection(vCodeParet.get(index + 1).getText().length());
                        } catch (Exception e) {
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onAccountVerified(ObjectModel<LoginDTO> response) {


        try {
            onDismissLoader();

            // A null model, an unverified account, or any exception in this block, such as an
            // empty token list failing on get(0), all end in the same retry toast.
            if (response.getModel() == null) {
                AppUtils.makeToast(this, getResources().getString(R.string.try_again), FancyToast.ERROR);

                return;
            }
            if (!response.getModel().getVerified()) {
                AppUtils.makeToast(this, getResources().getString(R.string.try_again), FancyToast.ERROR);
                return;
            } else {
                loginDTO = response.getModel();
                verificationPresenter.saveUserData(response.getModel());
                // Saving the first token makes the presenter call onTokenSaved, which continues to
                // Firebase registration.
                verificationPresenter.saveAccessToken(response.getModel().getToken().get(0));
            }
        } catch (Exception e) {

            AppUtils.makeToast(this, getResources().getString(R.string.try_again), FancyToast.ERROR);
        }

    }

    @Override
    public void onTokenSaved() {
        try {
            AppUtils.ShowLoader(this, getString(R.string.loading));
        } catch (Exception e) {

        }
        initFireBase();
    }

    private void initFireBase() {

        FirebaseApp.initializeApp(getApplicationContext());

        OnCompleteListener<String> onCompleteListener = task -> {

            // A failed or cancelled fetch moves on through the listeners below, once.
            if (!task.isSuccessful()) {
                return;
            }

            // Without a saved login or its id, the callback returns without calling addToken or
            // onTokenAdd.
            if (loginDTO == null) {
                return;
            }

            try {
                Map<String, Object> params = new HashMap<>();
                if (loginDTO.getId() == null) {
                    return;
                }

                // Stays empty if the package lookup throws, so AppVersion is then sent as an empty
                // string.
                String versionCode = "";

                try {

                    // This carries the numeric version code, as text.
                    versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "";
                } catch (Exception e) {

                }

                // The request body for token registration holds the fetched token, the selected
                // language, the OS name, the app version, the SDK version name and the combined
                // device string.
                params.put("Token", task.getResult());
                params.put("LangID", DataManager.getInstance().getSelectedLangID());
                params.put("OS", "android");
                params.put("AppVersion", versionCode);

                try {
                    params.put("OSVersion", DeviceUtils.getSDKVersionName());
                } catch (Exception e) {

                }

                params.put("DeviceVendor", getDeviceName());

                verificationPresenter.addToken(params);

            } catch (Exception ex) {
                // Any exception while building the request still sends the user on, through the
                // same path as a finished registration.
                onTokenAdd(new Object());
            }

        };

        // A cancelled or failed token fetch moves on to the home screen here.
        OnCanceledListener onCanceledListener = () -> onTokenAdd(new Object());

        OnFailureListener onFailureListener = e -> onTokenAdd(new Object());

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(onCompleteListener).addOnCanceledListener(onCanceledListener).addOnFailureListener(onFailureListener);

        // The topic subscription starts whatever the token outcome, and its result is not
        // observed.
        FirebaseMessaging.getInstance().subscribeToTopic(Constants.NOTIFICATIONChANEL);
    }


    @Override
    public void onTokenAdd(Object response) {

        try {
            onDismissLoader();
            Intent intent = new Intent(this, HomeActivity.class);
            // These flags clear the existing task, so HomeActivity becomes its only activity and
            // back cannot return to verification.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {

        }
    }

    @Override
    public void onTokenEnded(int errCode) {

    }

    /**
     * Builds a device label: manufacturer and model, four spaces, then the Android id, SDK version
     * name, first ABI, unique device id and MAC address joined by "+++++". Each piece is left out
     * when its call throws, including an empty ABI array failing on [0]. If the Android id call
     * fails, the string keeps its leading "+++++", for example "MAKER MODEL
     * +++++13+++++arm64-v8a...". An empty string is returned only when building the final label
     * fails.
     */
    public static String getDeviceName() {


        String deviceInfo = "+++++";

        try {

            deviceInfo = DeviceUtils.getAndroidID();
        } catch (Exception e) {

        }
        try {
            deviceInfo += "+++++" + DeviceUtils.getSDKVersionName();
        } catch (Exception e) {

        }
        try {
            deviceInfo += "+++++" + DeviceUtils.getABIs()[0];
        } catch (Exception e) {

        }
        try {
            deviceInfo += "+++++" + DeviceUtils.getUniqueDeviceId();
        } catch (Exception e) {

        }
        try {
            deviceInfo += "+++++" + DeviceUtils.getMacAddress();
        } catch (Exception e) {

        }

        try {
            return Build.MANUFACTURER + " " + Build.MODEL + "    " + deviceInfo;
        } catch (Exception e) {

        }
        return "";
    }


    @Override
    public void onFinished() {

        AppUtils.HideLoader();
    }


    @Override
    public void onDismissLoader() {

        try {
            AppUtils.HideLoader();
        } catch (Exception e) {

        }

    }

    @Override
    public void onShowLoader() {

        try {
            AppUtils.ShowLoader(this, getString(R.string.verfying));
        } catch (Exception e) {

        }
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, getString(R.string.slow_connecton), FancyToast.ERROR);
    }

    @Override
    public void onBackPressed() {

        // Back only finishes the screen once one second or less is left on the countdown; earlier
        // presses do nothing.
        if (remainingSeconds <= 1) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first press of the hardware back key is routed to onBackPressed and consumed;
        // repeats from a held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError(int statusCode) {
        AppUtils.HideLoader();
        // Two status codes get their own messages; AppUtils.getMessage turns any other code into
        // text.
        if (statusCode == Constants.ERROR_RESULT_INVALIDE_CODE) {
            AppUtils.makeToast(this, getString(R.string.invalide_vcode), FancyToast.ERROR);
        } else if (statusCode == Constants.ERROR_YOUR_ACCOUNT_IS_DISABLED) {
            AppUtils.makeToast(this, getString(R.string.disabled_account), FancyToast.ERROR);
        } else {
            AppUtils.makeToast(this, AppUtils.getMessage(statusCode, this), FancyToast.ERROR);
        }
    }

}
