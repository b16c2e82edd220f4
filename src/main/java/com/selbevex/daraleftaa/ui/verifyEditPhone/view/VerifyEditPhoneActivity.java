/*
 * Lets the user type a four-character code sent to a new phone number, then submits it with the
 * number and key taken from the launching intent. Four single-character boxes move focus forward
 * as each is filled and back on delete. A 60-second timer keeps both resend and back from leaving
 * the screen until it runs out. The presenter reports back through onMobileVerified, which stores
 * a verified login and opens HomeActivity on a cleared task, or through onError and onTokenEnded.
 */
package com.selbevex.daraleftaa.ui.verifyEditPhone.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityVerifyEditPhoneBinding;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.verifyEditPhone.presenter.VerifyEditPhonePresenter;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class VerifyEditPhoneActivity extends BaseActivity implements VerifyEditPhoneView {
    private ActivityVerifyEditPhoneBinding binding;
    private LoginDTO loginDTO;
    /**
     * The four code boxes in on-screen order; addTextWatchers and verifyAccount rely on indexes 0
     * to 3 matching mVcode1 to mVcode4.
     */
    List<EditText> vCodeParet = new ArrayList<>();
    private int counter = 0;
    /**
     * Set only by onTick, so it is 0 before the first tick, and onFinish leaves it at the last
     * tick's value.
     */
    private int remainingSeconds;
    private CountDownTimer countDownTimer;
    VerifyEditPhonePresenter verifyEditPhonePresenter = new VerifyEditPhonePresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyEditPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 60-second countdown with one-second ticks. Resend stays disabled until it finishes.
        // remainingSeconds keeps the whole seconds left, which onBackPressed reads; for example,
        // 45300 ms left gives 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.mTvResend.setEnabled(false);
                binding.waitMessage.setVisibility(View.VISIBLE);
                remainingSeconds = (int) (millisUntilFinished/1000);
                binding.waitMessage.setText(getString(R.string.vcod_wait_message).replace("*",
                        (millisUntilFinished / 1000)+ ""));
            }

            public void onFinish() {
                binding.mTvResend.setEnabled(true);
                binding.waitMessage.setText(getString(R.string.vcod_wait_message).replace("*", "0"));
            }
        }.start();
        // The boxes must be in the list before InitUI runs, since addTextWatchers iterates this
        // list.
        vCodeParet.add(binding.mVcode1);
        vCodeParet.add(binding.mVcode2);
        vCodeParet.add(binding.mVcode3);
        vCodeParet.add(binding.mVcode4);
        InitUI();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks, which would otherwise keep touching the binding after the activity
        // is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void InitUI() {
        binding.toolbar.mBackButton.setOnClickListener(v -> {
            onBackPressed();
        });
        addTextWatchers();
        // Resend sends no code here: it goes through onBackPressed, so it only closes the screen
        // once the countdown is over.
        binding.mTvResend.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.verifyBTN.setOnClickListener(v->{
            verifyAccount();
        });
    }

    /**
     * Stops at the first empty box in order, focusing it and showing an error toast. Otherwise the
     * boxes are joined in order, so 1, 2, 3, 4 give "1234", and sent with the key and phone from
     * the intent extras. The key goes first, matching the presenter's parameter order.
     */
    public void verifyAccount() {
        for (EditText editText :
                vCodeParet) {
            if(editText.getText().toString().isEmpty()){
                editText.requestFocus();
                AppUtils.makeToast(this, getString(R.string.not_valid_message), FancyToast.ERROR);
                return;
            }
        }

        String mobile = getIntent().getStringExtra("user_phone");
        String phoneKey = getIntent().getStringExtra("user_phone_key");
        String verificationCode = binding.mVcode1.getText().toString() + binding.mVcode2.getText().toString() + binding.mVcode3.getText().toString() + binding.mVcode4.getText().toString();
        // A failure to show the loader is ignored, so the request is still sent.
        try {
            AppUtils.ShowLoader(this, getString(R.string.verfying));
        } catch (Exception ignored) { }
        verifyEditPhonePresenter.verifyEditPHone(phoneKey, mobile, verificationCode);
    }
    private void addTextWatchers() {
        for (int i = 0; i < vCodeParet.size(); i++) {
            vCodeParet.get(i).setOnKeyListener((v, keyCode, event) -> {
                // Only key presses reach the delete handling; every other key action is consumed
                // here.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    try {
                        switch (v.getId()) {
                            case R.id.mVcode4: {
                                binding.mVcode3.requestFocus();
                                binding.mVcode3.setSelection(binding.mVcode3.getText().length());
                                break;
                            }
                            case R.id.mVcode3: {
                                binding.mVcode2.requestFocus();
                                binding.mVcode2.setSelection(binding.mVcode2.getText().length());
                                break;
                            }
                            case R.id.mVcode2: {
                                binding.mVcode1.requestFocus();
                                binding.mVcode1.setSelection(binding.mVcode1.getText().length());
                                break;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                return false;
            });

            // Copied into an effectively final local so the watcher can use the loop position.
            final int index = i;
            vCodeParet.get(i).addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Advances only when the box holds exactly one character and is not the last.
                    // Typing into index 0 focuses index 1, while index 3 keeps focus; clearing a
                    // box (length 0) does not move focus.
                    if (s.toString().length() == 1 && index < 3) {
                        vCodeParet.get(index + 1).requestFocus();
                        try {
                            vCodeParet.get(index + 1).setSelection(vCodeParet.get(index + 1).getText().length());
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }
    /**
     * A null model, or one whose verified flag is false, shows the retry toast. A verified model
     * is kept in loginDTO, saved through the presenter, and onTokenSaved then leads to
     * HomeActivity. Any exception along the way also ends in the retry toast.
     */
    @Override
    public void onMobileVerified(ObjectModel<LoginDTO> loginDTOObjectModel) {
        try {
            onDismissLoader();
            if (loginDTOObjectModel.getModel() == null) {
                AppUtils.makeToast(this, getResources().getString(R.string.try_again), FancyToast.ERROR);
            } else {
                if (!loginDTOObjectModel.getModel().getVerified()) {
                    AppUtils.makeToast(this, getResources().getString(R.string.try_again), FancyToast.ERROR);
                } else {
                    this.loginDTO = loginDTOObjectModel.getModel();
                    verifyEditPhonePresenter.saveUserData(loginDTOObjectModel.getModel());
                    onTokenSaved();
                }
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getResources().getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onTokenSaved() {
        try {
            AppUtils.ShowLoader(this, getString(R.string.loading));
        } catch (Exception ignored) {
        }
        // No token request is made: onTokenAdd is called directly with a new Object it never
        // reads, so the loader shown above is dismissed at once.
        onTokenAdd(new Object());
    }

    @Override
    public void onTokenAdd(Object response) {
        try{
            onDismissLoader();
            Intent intent = new Intent(this, HomeActivity.class);
            // Clearing the task removes this screen and everything beneath it, so back from the
            // home screen does not return to verification.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }catch (Exception ignored){}
    }

    @Override
    public void onFinished() {
        AppUtils.HideLoader();

    }

    @Override
    public void onDismissLoader() {
        try {
            AppUtils.HideLoader();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onShowLoader() {
        try {
            AppUtils.ShowLoader(this, getString(R.string.verfying));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, getString(R.string.slow_connecton), FancyToast.ERROR);

    }
    @Override
    public void onBackPressed() {
        // Back closes the screen only when at most one second remains, or before the first tick
        // while the field is still 0. Otherwise the press is ignored.
        if(remainingSeconds<=1) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is routed to onBackPressed and consumed; repeats from a held key go
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError(int errorCode) {
        AppUtils.HideLoader();
        // Two known codes get their own messages; any other code is turned into text by
        // AppUtils.getMessage.
        if (errorCode == Constants.ERROR_RESULT_INVALIDE_CODE) {
            //Invalide VCODE
            AppUtils.makeToast(this, getString(R.string.invalide_vcode), FancyToast.ERROR);
        } else if (errorCode == Constants.ERROR_YOUR_ACCOUNT_IS_DISABLED) {
            AppUtils.makeToast(this, getString(R.string.disabled_account), FancyToast.ERROR);
        } else AppUtils.makeToast(this, AppUtils.getMessage(errorCode, this), FancyToast.ERROR);
    }
    @Override
    public void onTokenEnded(int errCode) {
        // An expired or rejected session is handed to AppUtils.handleNoAuth.
        AppUtils.handleNoAuth(this);
    }
}
