/*
 * Lets the user enter a new phone number with a country code picker and checks it through the
 * presenter. If the server reports an enabled account, it opens the verification screen with the
 * number and its code. CreateAccountClicked validates and normalizes the input, stores the local
 * part and the code in fields, shows a loader and calls presenter.checkPhone. The presenter
 * answers through onCheckResult or the base view callbacks. The two fields must be set before
 * checkPhone, because onCheckResult reads them to build the intent.
 */
package com.selbevex.daraleftaa.ui.editPhone.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hbb20.CountryCodePicker;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityEditPhoneBinding;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.editPhone.presenter.EditPhonePresenter;
import com.selbevex.daraleftaa.ui.verifyEditPhone.view.VerifyEditPhoneActivity;
import com.selbevex.daraleftaa.utils.AppUtils;

public class EditPhoneActivity extends BaseActivity implements EditPhoneView {

    private ActivityEditPhoneBinding binding;
    private String phoneWithoutKey;
    private String phoneKey;


    /**
     * Built at field initialization with this activity as its view, so presenter results come back
     * through the EditPhoneView methods below.
     */
    EditPhonePresenter presenter = new EditPhonePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();

    }


    private void initUi() {
        // Every listener is wired inside this one try, so an exception part-way skips the
        // remaining setup without any message.
        try {
            binding.toolbar.mBackButton.setOnClickListener(v-> onBackPressed());
            // The picker is reset and then set to the EG name code, and its numeric code is copied
            // into tvCountryCode; the change listener below keeps that label in step after each
            // later selection.
            binding.countryCodePicker.resetToDefaultCountry();
            binding.countryCodePicker.setCountryForNameCode("EG");
            binding.tvCountryCode.setText(binding.countryCodePicker.getSelectedCountryCode());
            binding.countryCodePicker.setOnClickListener(v-> binding.countryCodePicker.launchCountrySelectionDialog());
            binding.mPhoneEt.setOnKeyListener(onKeyListener);
            binding.loginBTN.setOnClickListener(v-> CreateAccountClicked());
            binding.countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                @Override
                public void onCountrySelected() {
                    binding.tvCountryCode.setText(binding.countryCodePicker.getSelectedCountryCode());
                }
            });
            binding.countryCodeParent.setOnClickListener(v-> binding.countryCodePicker.launchCountrySelectionDialog());

        } catch (Exception ignored) {}
    }


    ///----------------------------------  On Create An Account Clicked------------------------
    public void CreateAccountClicked() {
        String countryCode = binding.countryCodePicker.getSelectedCountryCodeWithPlus();
        boolean validPhone = AppUtils.PhoneNumberValidation(countryCode, binding.mPhoneEt, this);

        if (!validPhone) {
            AppUtils.makeToast(this, getString(R.string.invalid_phone), FancyToast.ERROR);
            return;
        }

        String phone = binding.mPhoneEt.getText().toString();
        // Normalizes the typed number: a prefix equal to the selected code is removed, then a
        // leading 0 before 1 is dropped. For example, with code "+44" and input "+4401234", the
        // first step gives "01234", the second "1234", and checkPhone receives "+441234".
        if (phone.startsWith(countryCode)) phone = phone.substring(countryCode.length());
        if (phone.startsWith("01")) phone = phone.substring(1);
        // Kept for onCheckResult, which passes the local part and the code as separate extras to
        // the verification screen.
        this.phoneWithoutKey = phone;
        this.phoneKey = countryCode;

        phone = countryCode + phone;
        AppUtils.ShowLoader(this, getString(R.string.loading));
        presenter.checkPhone(phone);
    }




    private View.OnKeyListener onKeyListener = (v, keyCode, event) -> {

        // Only the key code is checked, not the action, so both the press and the release of Enter
        // are consumed and hide the keyboard; other keys return false and reach the field as
        // usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            KeyboardUtils.hideSoftInput(this);
            return true;
        }
        return false;
    };



    @Override
    public void onCheckResult(ObjectModel<LoginDTO> checkPhone) {
        AppUtils.HideLoader();
        try {
            // A missing model and a disabled account each stop here with a toast. Any exception in
            // this block, such as a null checkPhone, also ends in the try-again toast.
            if (checkPhone.getModel() == null) {
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
                return;
            }

            if (!checkPhone.getModel().getEnabled()) {
                AppUtils.makeToast(this, getString(R.string.your_account_is_disabled), FancyToast.ERROR);
                return;
            }

            Intent intent = new Intent(this, VerifyEditPhoneActivity.class);
            intent.putExtra("user_phone", phoneWithoutKey);
            intent.putExtra("user_phone_key", phoneKey);
            startActivity(intent);

        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }










    ///------------------------------------- Base view -------------------------------------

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
        AppUtils.ShowLoader(this, getString(R.string.please_wait));
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, getString(R.string.slow_connecton), FancyToast.ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, AppUtils.getMessage(errCode, this), FancyToast.ERROR);

    }

    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(this);
    }
}
