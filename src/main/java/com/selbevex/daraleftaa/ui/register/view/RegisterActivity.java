/*
 * Collects name, optional email, gender, country and birth date for a new account; the phone
 * number and its key arrive from the launching screen. The country list comes from the presenter
 * and opens a searchable dialog, and the birth date comes from a date picker. CreateAccount
 * validates the fields and sends them through RigisterPresenter. The presenter reports back
 * through the RegisterView callbacks: loader show and hide, errors, timeouts, and onRegister,
 * which opens verification on success.
 */
package com.selbevex.daraleftaa.ui.register.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.customView.SpinnerDialogENH;
import com.selbevex.daraleftaa.databinding.ActivityRegisterBinding;
import com.selbevex.daraleftaa.model.data.dto.CountryDTO;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.register.presenter.RigisterPresenter;
import com.selbevex.daraleftaa.ui.verification.view.VerificationActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements RegisterView {
    private SpinnerDialogENH spinnerDialog;
    private String mDateOfBirth;
    private List<CountryDTO> countries;
    private CountryDTO selectedCountry;
    RigisterPresenter presenter = new RigisterPresenter(this);
    private String phoneKey;
    private String phone;
    private ActivityRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Both extras are passed on unchanged to VerificationActivity after a successful
            // registration.
            phone = getIntent().getStringExtra("user_phone");
            phoneKey = getIntent().getStringExtra("user_phone_key");
        } catch (Exception ignored) {
        }
        initUi();
    }


    private void initUi() {
        binding.radioMale.setChecked(true);
        binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
        binding.BtnCreateAccount.setOnClickListener(v -> CreateAccount());
        binding.etCountry.setOnClickListener(v -> presenter.getAllCountries());
        binding.etDateOfBirth.setOnClickListener(v -> startDatePicker());
    }

    private void startDatePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        // c caps the selectable date at five years before today, while the picker opens ten years
        // back on today's month and day.
        c.add(Calendar.YEAR, -5);
        int year = calendar.get(Calendar.YEAR) - 10;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, (view, pickedYear, pickedMonth, dayOfMonth) -> {
            // pickedMonth is zero-based, hence +1; no zero padding, so a pick shows as "2010-3-7"
            // and is sent as "2010-3-7 01:00:00".
            binding.etDateOfBirth.setText(pickedYear + "-" + (pickedMonth + 1) + "-" + dayOfMonth);
            mDateOfBirth = pickedYear + "-" + (pickedMonth + 1) + "-" + dayOfMonth + " 01:00:00";
        }, year, month, day);
        dialog.getDatePicker().setMaxDate(c.getTime().getTime());
        dialog.show();
    }

    @Override
    public void onCountryList(List<CountryDTO> countries) {
        try {
            // A null list is treated as empty, so the dialog opens with no entries instead of
            // failing.
            this.countries = countries == null ? new ArrayList<>() : countries;
            ArrayList<String> names = new ArrayList<String>();
            int index = 0;
            for (CountryDTO t : this.countries) {
                index++;
                // Countries without a name get a 1-based placeholder, e.g. the third unnamed entry
                // shows as "_3".
                names.add(t.getName() == null ? "_" + index : t.getName());
            }
            spinnerDialog = new SpinnerDialogENH(this, names, getString(R.string.invalid_country2));
            spinnerDialog.bindOnSpinerListener((item, position) -> {
                try {
                    // same country picked again: only hide the keyboard
                    if (selectedCountry != null && selectedCountry.getId() == this.countries.get(position).getId()) {
                        try {
                            KeyboardUtils.hideSoftInput(this);
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                } catch (Exception ignored) {
                }
                // position indexes this.countries directly, which relies on the dialog reporting
                // positions in the order of the names list.
                selectedCountry = this.countries.get(position);
                binding.etCountry.setText(item);
                KeyboardUtils.hideSoftInput(this);
            });
            spinnerDialog.showSpinerDialog();
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void CreateAccount() {
        if (binding.etName.getText().toString().trim().isEmpty()) {
            AppUtils.makeToast(this, getString(R.string.invalid_name), FancyToast.ERROR);
            return;
        }

        // Email is optional: an empty field passes, and only a non-empty value must pass
        // validateEmail.
        if (!AppUtils.validateEmail(binding.etEmail.getText().toString()) && !binding.etEmail.getText().toString().isEmpty()) {
            AppUtils.makeToast(this, getString(R.string.invalid_email), FancyToast.ERROR);
            return;
        }


        // Phone comes only from the launching intent; without it registration cannot proceed.
        phone = phone == null ? "" : phone;
        if (phone.isEmpty()) {
            AppUtils.makeToast(this, getString(R.string.invalid_phone), FancyToast.ERROR);
            return;
        }


        Map<String, Object> params = new HashMap<>();
        params.put("Phone", phone);
        params.put("UserFullName", binding.etName.getText().toString());
        params.put("Email", binding.etEmail.getText().toString());
        params.put("PhoneKey", phoneKey);
        // Sent as a boolean, true when the male radio button is checked; initUi pre-checks it.
        params.put("Gender", binding.radioMale.isChecked());
        params.put("LangID", AppUtils.getDefaultCountry());
        try {
            // With no country picked, selectedCountry is null, the call throws, and CountryID is
            // simply left out.
            params.put("CountryID", selectedCountry.getId());
        } catch (Exception ignored) {
        }
        // BirthDate is sent only after a date has been picked.
        if (mDateOfBirth != null)
            params.put("BirthDate", mDateOfBirth);
        presenter.register(params);
    }

    @Override
    public void onTokenEnded(int errCode) {

    }

    @Override
    public void onRegister(ObjectModel<LoginDTO> respond) {
        if (respond.getModel() == null) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            return;
        }
        // A non-null id counts as success and hands phone and key to verification; this screen
        // then finishes so back does not return here.
        if (respond.getModel().getId() != null) {
            Intent i = new Intent(this, VerificationActivity.class);
            i.putExtra("user_phone", phone);
            i.putExtra("user_phone_key", phoneKey);
            startActivity(i);
            AppUtils.clearActivityTransition(this);
            finish();
        } else if (respond.getModel().getId() == null) {
            AppUtils.makeToast(this, getString(R.string.not_registered), FancyToast.ERROR);
        }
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
        AppUtils.ShowLoader(this, getString(R.string.saveing));
    }

    @Override
    public void onError(int errorCode) {
        AppUtils.HideLoader();
        // A phone already registered gets its own message; every other code is mapped through
        // AppUtils.getMessage.
        if (errorCode == Constants.ERROR_THIS_PHONE_REGISTERD_BEFORE) {
            AppUtils.makeToast(this, getString(R.string.phone_already_exists), FancyToast.ERROR);
        } else
            AppUtils.makeToast(this, AppUtils.getMessage(errorCode, this), FancyToast.ERROR);
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, getString(R.string.slow_connecton), FancyToast.ERROR);
    }

    /**
     * Consumes Enter and hides the keyboard; since it checks only the key code, both the press and
     * the release of Enter are consumed.
     */
    private View.OnKeyListener onKeyListener = (v, keyCode, event) -> {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            KeyboardUtils.hideSoftInput(RegisterActivity.this);
            return true;
        }
        return false;
    };
}
