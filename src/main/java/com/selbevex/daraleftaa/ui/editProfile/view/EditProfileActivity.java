/*
 * Edit form for the signed-in user's profile. The cached user is loaded into loginModel, which
 * serves as the shared draft. The date picker and the country dialog write the birth date and
 * country ID into it directly, and Save adds gender, name and email before passing it to the
 * presenter. A successful reply carrying an ID is cached by the presenter, and that presenter's
 * callback closes the screen. Countries are fetched on each tap of the country field, and each
 * reply replaces countries and builds a new dialog.
 */
package com.selbevex.daraleftaa.ui.editProfile.view;

import android.app.DatePickerDialog;
import android.os.Bundle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.customView.SpinnerDialogENH;
import com.selbevex.daraleftaa.databinding.ActivityEditProfileBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.CountryDTO;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.editProfile.presenter.EditProfilePresenter;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditProfileActivity extends BaseActivity implements EditProfileView {

    private ActivityEditProfileBinding binding;
    private LoginDTO loginModel;
    private CountryDTO selectedCountry;
    private List<CountryDTO> countries;
    private SpinnerDialogENH spinnerDialog;
    private EditProfilePresenter presenter = new EditProfilePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }

    private void initUi() {
        try {
            // Read before anything else. If it is null, the click listeners below are still set,
            // but filling the fields throws and the outer catch skips the rest.
            loginModel = DataManager.getInstance().getCashedUserData();
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            binding.BtnCreateAccount.setOnClickListener(v -> Save());
            binding.etCountry.setOnClickListener(v -> presenter.getAllCountries());
            binding.etDateOfBirth.setOnClickListener(v -> startDatePicker());
            binding.radioMale.setChecked(loginModel.getGender());
            binding.etName.setText(loginModel.getUserFullName());
            binding.etEmail.setText(loginModel.getEmail());
            // Separate try so that an unparsable birth date still lets the country name be filled
            // in.
            try {
                binding.etDateOfBirth.setText(AppUtils.getDateAsStringWihLocalEng(loginModel.getBirthDate()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.etCountry.setText(AppUtils.getCountryById(loginModel.getCountryID()).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startDatePicker() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The latest selectable date is five years before now, while the dialog opens on today's
        // date.
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, -5);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, (view, year1, monthOfYear, dayOfMonth) -> {
            // DatePicker months count from 0, hence the +1. Picking the seventh of March in year Y
            // gives monthOfYear 2, shows "Y-3-7" and stores "Y-3-7 01:00:00", with no zero
            // padding.
            binding.etDateOfBirth.setText(year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            loginModel.setBirthDate(year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " 01:00:00");
        }, year, month, day);
        mDatePicker.getDatePicker().setMaxDate(max.getTime().getTime());
        mDatePicker.show();
    }

    @Override
    public void onCountryList(List<CountryDTO> countries) {
        try {
            // A null list is treated as empty.
            this.countries = countries == null ? new ArrayList<>() : countries;
            ArrayList<String> names = new ArrayList<>();
            int counter = 0;
            for (CountryDTO countryDTO : this.countries) {
                // Unnamed countries get an underscore plus their 1-based position, so the third
                // entry becomes "_3". This keeps names index-aligned with countries for the
                // position lookup below.
                counter++;
                names.add(countryDTO.getName() == null ? "_" + counter : countryDTO.getName());
            }

            spinnerDialog = new SpinnerDialogENH(this, names, getString(R.string.invalid_country2));
            spinnerDialog.bindOnSpinerListener((item, position) -> {
                boolean sameCountry;
                try {
                    // Only a repeat of the country already chosen on this screen is ignored.
                    // selectedCountry starts null, so the first pick always applies, even when it
                    // equals the user's stored country.
                    sameCountry = selectedCountry != null && selectedCountry.getId() == this.countries.get(position).getId();
                } catch (Exception ignored) {
                    sameCountry = false;
                }
                if (sameCountry) {
                    try {
                        KeyboardUtils.hideSoftInput(this);
                    } catch (Exception ignored) {
                    }
                    return;
                }

                selectedCountry = this.countries.get(position);
                binding.etCountry.setText(item);
                loginModel.setCountryID(selectedCountry.getId());
                KeyboardUtils.hideSoftInput(this);
            });
            spinnerDialog.showSpinerDialog();


        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onProfileChanged(ObjectModel<LoginDTO> profile) {
        try {
            // A reply without an ID counts as failure, and so does any exception such as a null
            // model. On success the user is cached, and onCashedUserDataResult then finishes the
            // activity.
            if (profile.getModel().getId() != null) {
                presenter.cashUserData(profile.getModel());

                AppUtils.makeToast(this, getString(R.string.done_successfully), FancyToast.SUCCESS);
            } else AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onCashedUserDataResult(LoginDTO userDto) {
        finish();
    }

    private void Save() {
        try {
            // The name must be non-blank and is stored untrimmed. The email is optional and is
            // rejected only when it is non-blank and fails AppUtils.validateEmail.
            if (binding.etName.getText().toString().trim().isEmpty()) {
                AppUtils.makeToast(this, getString(R.string.invalid_name), FancyToast.ERROR);
                return;
            }

            if (!AppUtils.validateEmail(binding.etEmail.getText().toString()) && !binding.etEmail.getText().toString().trim().isEmpty()) {
                AppUtils.makeToast(this, getString(R.string.invalid_email), FancyToast.ERROR);
                return;
            }
            loginModel.setGender(binding.radioMale.isChecked());
            loginModel.setUserFullName(binding.etName.getText().toString());
            loginModel.setEmail(binding.etEmail.getText().toString());
            presenter.editProfile(loginModel);
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            // Hides a loader left showing if building or sending the request throws.
            onDismissLoader();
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
        AppUtils.ShowLoader(this, getString(R.string.saveing));

    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        // A phone that is already registered gets its own message; other codes are mapped to text
        // through AppUtils.getMessage.
        if (errCode == Constants.ERROR_THIS_PHONE_REGISTERD_BEFORE) {
            AppUtils.makeToast(this, getString(R.string.phone_already_exists), FancyToast.ERROR);
        } else
            AppUtils.makeToast(this, AppUtils.getMessage(errCode, this), FancyToast.ERROR);
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(this, getString(R.string.slow_connecton), FancyToast.ERROR);
    }

    @Override
    public void onTokenEnded(int errCode) {

    }
}
