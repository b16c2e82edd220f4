/*
 * Drives the login screen, where the user picks phone or email mode, enters a phone number under a
 * country code and must accept the terms before the request goes to LoginPresenter. The presenter
 * answers through the LoginView callbacks below. A login result with an id opens verification,
 * while a result without an id, or the "not registered" error codes, opens registration with the
 * phone split into its key and local part. Guest login saves the user data and token, then moves
 * to home. The loginwitPhone flag is shared by the mode links, the validation and the choice of
 * presenter call.
 */
package com.selbevex.daraleftaa.ui.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityLoginBinding;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.forgetPassword.view.ForgetPasswordActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.login.presenter.LoginPresenter;
import com.selbevex.daraleftaa.ui.register.view.RegisterActivity;
import com.selbevex.daraleftaa.ui.termsAndCondition.view.TermasAndConditionsActivity;
import com.selbevex.daraleftaa.ui.verification.view.VerificationActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Built with this activity as its view and disposed in onDestroy.
     */
    LoginPresenter presenter= new LoginPresenter(this);
    private ActivityLoginBinding binding;
    private LoginDTO loginDTO;
    /**
     * Set only by CreateAccountClicked and read by goToRegister, so they stay null until a login
     * attempt has got past validation.
     */
    private String phoneKey,phoneWithoutKey;
    /**
     * True means phone-only login; false adds the email and password fields, and both mode links
     * flip it.
     */
    private boolean loginwitPhone=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUi();
    }

    @Override
    protected void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    private void initUi(){
        // The outer catch swallows everything, so a failure partway through leaves every later
        // listener unset.
        try{
            binding.loginAsGuestBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loginAsGuest();
                }
            });

            try {
                // Each "-" becomes two spaces and the span runs from the last double space to the
                // end, e.g. "Login with-email" becomes "Login with  email" with "  email" in blue.
                // A string without "-" gives index -1, setSpan throws, and the inner catch keeps
                // the layout's text.
                String str=getString(R.string.loginby).replace("-","  ");
                Spannable spanText = new SpannableString(str);
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE), str.lastIndexOf("  "), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.loginByPhone.setText(spanText);
            }catch (Exception ex){}

            try {
                String str=getString(R.string.loginbyemail).replace("-","  ");
                Spannable spanText = new SpannableString(str);
                spanText.setSpan(new ForegroundColorSpan(Color.BLUE), str.lastIndexOf("  "), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.loginByEmail.setText(spanText);
            }catch (Exception ex){}

            // Applies the starting mode before the toggles are wired, so only one link is visible
            // from the start.
            handleLoginMethod();

            // Only one of the two links is visible at a time, so a tap on either one just flips
            // the mode.
            binding.loginByPhone.setOnClickListener(view -> {
                loginwitPhone=!loginwitPhone;
                handleLoginMethod();
            });


            binding.loginByEmail.setOnClickListener(view -> {
                loginwitPhone=!loginwitPhone;
                handleLoginMethod();
            });


            binding.tvForgetPass.setOnClickListener(view->{
                startActivity(new Intent(LoginActivity.this,ForgetPasswordActivity.class));
            });

            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());

            // The picker is forced to EG and its code copied into tvCountryCode; the change
            // listener below keeps that label in step with later picks.
            binding.countryCodePicker.resetToDefaultCountry();
            binding.countryCodePicker.setCountryForNameCode("EG");
            binding.tvCountryCode.setText(binding.countryCodePicker.getSelectedCountryCode());
            binding.countryCodePicker.setOnClickListener(v -> binding.countryCodePicker.launchCountrySelectionDialog());

            // Enter in the phone field hides the keyboard and is consumed.
            binding.mPhoneEt.setOnKeyListener(onKeyListener);

            binding.loginBTN.setOnClickListener(view -> CreateAccountClicked());


            binding.countryCodePicker.setOnCountryChangeListener(() -> binding.tvCountryCode.setText(binding.countryCodePicker.getSelectedCountryCode()));

            binding.countryCodeParent.setOnClickListener(view -> binding.countryCodePicker.launchCountrySelectionDialog());

            // On ACTION_DOWN an unchecked box opens the terms screen instead of ticking, and a
            // checked box is cleared. Returning true stops the box's own toggle, so it can only
            // become checked through onActivityResult.
            binding.registerCKBTN.setOnTouchListener((view, motionEvent) -> {
                if(motionEvent.getAction()==MotionEvent.ACTION_DOWN&&!binding.registerCKBTN.isChecked()) {
                    displayTermsAndConditions();
                    return true;
                }else if(motionEvent.getAction()==MotionEvent.ACTION_DOWN&&binding.registerCKBTN.isChecked()) {
                    binding.registerCKBTN.setChecked(false);
                    return true;
                }
                return false;
            });

            binding.registerTermsTv.setOnClickListener(view -> displayTermsAndConditions());
        }catch (Exception ex){}


    }

    /**
     * The phone field is left untouched, so it is shown in both modes; only the links and the
     * email/password group swap.
     */
    private void handleLoginMethod(){
        if(loginwitPhone){
            binding.loginByEmail.setVisibility(View.VISIBLE);
            binding.loginByPhone.setVisibility(View.GONE);
            binding.parentLoginWithEmail.setVisibility(View.GONE);
        }else{
            binding.loginByEmail.setVisibility(View.GONE);
            binding.loginByPhone.setVisibility(View.VISIBLE);
            binding.parentLoginWithEmail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK sets the box from the "result" extra, which defaults to false; a cancel clears
        // it.
        if(requestCode== Constants.TERMS_REQUEST_CODE){
            if(resultCode==RESULT_OK) {
                boolean result = data.getBooleanExtra("result", false);
                binding.registerCKBTN.setChecked(result);
            }
            if(resultCode==RESULT_CANCELED)
                binding.registerCKBTN.setChecked(false);
        }
    }

    private void displayTermsAndConditions(){
        startActivityForResult(new Intent(LoginActivity.this, TermasAndConditionsActivity.class), Constants.TERMS_REQUEST_CODE);
        AppUtils.clearActivityTransition(LoginActivity.this);
    }



    /**
     * Validates in order and stops at the first failure: the phone is checked in both modes, while
     * the email and a non-empty password are checked only in email mode.
     */
    public void CreateAccountClicked() {
        String phoneKey = binding.countryCodePicker.getSelectedCountryCodeWithPlus();
        if (!AppUtils.PhoneNumberValidation(phoneKey, binding.mPhoneEt, LoginActivity.this)) {
            AppUtils.makeToast(this, getString(R.string.invalid_phone), FancyToast.ERROR);
            return;
        }

        if (!loginwitPhone && !AppUtils.validateEmail(binding.etEmail.getText().toString())) {
            AppUtils.makeToast(this, getString(R.string.invalid_email), FancyToast.ERROR);
            return;
        }

        if (!loginwitPhone && binding.etPassword.getEditText().getText().toString().isEmpty()) {
            AppUtils.makeToast(this, getString(R.string.invalide_password), FancyToast.ERROR);
            return;
        }

        // Strips a typed country prefix and then the first "0" of a number starting "01". With key
        // "+20", both "+201012345678" and "01012345678" give "1012345678", and the full number is
        // "+201012345678".
        String phone = binding.mPhoneEt.getText().toString();
        if (phone.startsWith(phoneKey))
            phone = phone.substring(phoneKey.length());
        if (phone.startsWith("01"))
            phone = phone.substring(1);

        // Stored before the terms check, so goToRegister has them even when this attempt stops at
        // the terms screen.
        phoneWithoutKey = phone;
        this.phoneKey = phoneKey;

        phone = phoneKey + phone;
        // Without accepted terms the terms screen opens and the user has to tap login again after
        // returning.
        if (!binding.registerCKBTN.isChecked()) {
            displayTermsAndConditions();
            return;
        }

        AppUtils.ShowLoader(this, getString(R.string.loading));
        // Phone mode sends the joined number; email mode sends key and local part separately with
        // the email and password.
        if(loginwitPhone){
            presenter.login(phone);
        }else{
            presenter.loginForOldUsers(phoneKey, phoneWithoutKey, binding.etEmail.getText().toString(), binding.etPassword.getEditText().getText().toString());
        }
    }

    /**
     * A missing model or a disabled account shows an error. Otherwise an id leads to verification
     * with the phone and key the server returned, and no id leads to registration with the locally
     * stored phone. Any exception in these checks ends in the retry toast.
     */
    @Override
    public void onLoginResult(ObjectModel<LoginDTO> obj) {
        AppUtils.HideLoader();
        try {
            if (obj.getModel() == null) {
                AppUtils.makeToast(LoginActivity.this, getString(R.string.try_again), FancyToast.ERROR);
                return;
            }

            if(!obj.getModel().getEnabled()){
                AppUtils.makeToast(LoginActivity.this, getString(R.string.your_account_is_disabled), FancyToast.ERROR);
                return;
            }

            if (obj.getModel().getId() != null) {
                Intent intent = new Intent(LoginActivity.this, VerificationActivity.class);
                intent.putExtra("user_phone", obj.getModel().getPhone());
                intent.putExtra("user_phone_key",obj.getModel().getPhoneKey());
                startActivity(intent);
            } else {
                goToRegister();
            }
        } catch (Exception ex) {
            AppUtils.makeToast(LoginActivity.this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    /**
     * Attached to the phone field in initUi.
     */
    private View.OnKeyListener onKeyListener = (view, i, keyEvent) -> {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            KeyboardUtils.hideSoftInput(LoginActivity.this);
            return true;
        }
        return false;
    };


    @Override
    public void onTokenEnded(int errCode) {

    }

    /**
     * Only the first token in the list is saved as the access token; an empty list throws and ends
     * in the retry toast.
     */
    @Override
    public void onGuestVerified(ObjectModel<LoginDTO> obj) {
        try {
            onDismissLoader();
            if (obj.getModel() == null) {
                AppUtils.makeToast(LoginActivity.this, getResources().getString(R.string.try_again), FancyToast.ERROR);
                return;
            }
            loginDTO = obj.getModel();
            presenter.saveUserData(obj.getModel());
            presenter.saveAccessToken(obj.getModel().getToken().get(0));
        } catch (Exception ex) {
            AppUtils.makeToast(LoginActivity.this, getResources().getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onTokenSaved() {
        try {
            AppUtils.ShowLoader(this, getString(R.string.loading));
        } catch (Exception ex) {}

        // The loader shown just above is dismissed at once inside goToHome.
        goToHome();
    }

    private void goToHome() {
        try {
            onDismissLoader();

            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            // Clearing the task together with finish() removes the login screen, so back from home
            // does not return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        } catch (Exception ex) {}
    }
    @Override
    public void onFinished() {
        AppUtils.HideLoader();
    }

    @Override
    public void onDismissLoader() {
        AppUtils.HideLoader();
    }

    @Override
    public void onShowLoader() {
        AppUtils.ShowLoader(LoginActivity.this, getString(R.string.please_wait));
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(LoginActivity.this,getString(R.string.slow_connecton), FancyToast.ERROR);
    }

    /**
     * Not-registered and incomplete-registration codes go to registration, and parameter or
     * phone/email codes show the invalid-phone message. Any other code shows the text
     * AppUtils.getMessage maps it to.
     */
    @Override
    public void onError(int errorCode) {
        AppUtils.HideLoader();
        if(errorCode==Constants.ERROR_USER_NOT_REGISTER_YET||errorCode==Constants.ERROR_PLESE_COMPLETE_REGISTERATION){
            goToRegister();
        }else if(errorCode==Constants.ERROR_RESULT_INVALID_PARAMETRS||errorCode==Constants.ERROR_INVALIDE_PHONENUMBER_OR_EMAIL){
            AppUtils.makeToast(LoginActivity.this,getString(R.string.invalid_phone), FancyToast.ERROR);
        }
        else
            AppUtils.makeToast(LoginActivity.this, AppUtils.getMessage(errorCode, LoginActivity.this), FancyToast.ERROR);
    }

    /**
     * Passes the split phone from the last CreateAccountClicked, not the server's copy used for
     * verification.
     */
    private void goToRegister(){
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("user_phone",phoneWithoutKey);
        intent.putExtra("user_phone_key", phoneKey);
        startActivity(intent);
        AppUtils.clearActivityTransition(LoginActivity.this);
    }
}
