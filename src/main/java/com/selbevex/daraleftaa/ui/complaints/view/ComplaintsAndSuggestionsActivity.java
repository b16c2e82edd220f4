/*
 * Screen with a radio toggle between a complaint form and a suggestion form, each with a title
 * field and a details field. A submit first sends guests to the login dialog, then checks that
 * both fields are non-blank, then builds a DTO with the selected language and passes it to the
 * presenter. The presenter calls back onShowLoader, onDismissLoader and then onAddComplaint or
 * onAddSuggestion. A returned model ID above zero counts as success and closes the screen;
 * anything else, including an exception while reading the response, shows a retry toast.
 */
package com.selbevex.daraleftaa.ui.complaints.view;

import android.os.Bundle;
import android.view.View;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityComplaintsAndSuggestionsBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.ComplaintDTO;
import com.selbevex.daraleftaa.model.data.dto.SuggestionDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.complaints.presenter.ComplaintsAndSuggestionsPresenter;
import com.selbevex.daraleftaa.utils.AppUtils;

public class ComplaintsAndSuggestionsActivity extends BaseActivity implements ComplaintsAndSuggestionsView {
    private ActivityComplaintsAndSuggestionsBinding binding;
    /**
     * Built when the field is initialised, with this activity as its view, so every presenter
     * callback arrives here for the life of the activity.
     */
    ComplaintsAndSuggestionsPresenter presenter = new ComplaintsAndSuggestionsPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComplaintsAndSuggestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }

    private void initUi() {
        try {
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            // Only the suggestion radio is tested, so any other checked state shows the complaint
            // form.
            binding.switchRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (binding.addSuggestionCk.isChecked()) {
                    binding.addComplaint.setVisibility(View.GONE);
                    binding.addSuggestion.setVisibility(View.VISIBLE);
                } else {
                    binding.addComplaint.setVisibility(View.VISIBLE);
                    binding.addSuggestion.setVisibility(View.GONE);
                }
            });
            // Checking the box after the listener is registered makes the listener fire once, so
            // the complaint form starts visible and the suggestion form hidden.
            binding.addComplaintCk.setChecked(true);
            binding.btnAddComplaint.setOnClickListener(v -> {
                addComplaint();
            });
            binding.btnAddSuggestion.setOnClickListener(v -> {
                addSuggestion();
            });
        } catch (Exception e) {

        }
    }

    private void addSuggestion() {
        try {
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                showLoginDialog(this, null);
                return;
            }
            // The blank check uses the trimmed text, but the title and message sent below keep the
            // untrimmed text, so "  Late  " passes and is sent with its spaces.
            if (binding.etSuggestionTitle.getText().toString().trim().isEmpty()) {
                AppUtils.makeToast(this, getString(R.string.add_suggestion_title), FancyToast.ERROR);
                return;
            }
            if (binding.etSuggestionDetails.getText().toString().trim().isEmpty()) {
                AppUtils.makeToast(this, getString(R.string.add_suggestion_details), FancyToast.ERROR);
                return;
            }
            SuggestionDTO mModel = new SuggestionDTO();
            mModel.setLangID(DataManager.getInstance().getSelectedLangID());
            mModel.setTitle(binding.etSuggestionTitle.getText().toString());
            mModel.setMessage(binding.etSuggestionDetails.getText().toString());
            presenter.AddSuggestion(mModel);
        } catch (Exception e) {
            // Any exception in the checks or while building the DTO is dropped after hiding the
            // loader, so the user sees no message.
            onDismissLoader();
        }

    }

    private void addComplaint() {
        try {
            // Guests never reach validation: the login dialog opens and nothing is sent.
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                showLoginDialog(this, null);
                return;
            }
            if (binding.etComplaintTitle.getText().toString().trim().isEmpty()) {
                AppUtils.makeToast(this, getString(R.string.add_complain_title), FancyToast.ERROR);
                return;
            }
            if (binding.etComplaintDetails.getText().toString().trim().isEmpty()) {
                AppUtils.makeToast(this, getString(R.string.add_complaint_details), FancyToast.ERROR);
                return;
            }
            ComplaintDTO mModel = new ComplaintDTO();
            mModel.setLangID(DataManager.getInstance().getSelectedLangID());
            mModel.setTitle(binding.etComplaintTitle.getText().toString());
            mModel.setMessage(binding.etComplaintDetails.getText().toString());
            presenter.AddComplaint(mModel);
        } catch (Exception e) {
            onDismissLoader();
        }

    }

    @Override
    public void onAddComplaint(ObjectModel<ComplaintDTO> response) {
        try {
            // An ID above zero is read as the server having stored the complaint; zero or a
            // negative ID leaves the form open for another try. A null model throws here and lands
            // in the catch, which shows the same retry toast.
            if (response.getModel().getID() > 0) {
                AppUtils.makeToast(this, getString(R.string.complaint_sent), FancyToast.SUCCESS);
                finish();
            } else {
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    @Override
    public void onAddSuggestion(ObjectModel<SuggestionDTO> response) {
        try {
            // Same success rule as for complaints: an ID above zero shows the success toast and
            // closes the screen.
            if (response.getModel().getID() > 0) {
                AppUtils.makeToast(this, getString(R.string.suggestion_sent), FancyToast.SUCCESS);
                finish();
            } else {
                AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (Exception e) {
            AppUtils.makeToast(this, getString(R.string.try_again), FancyToast.ERROR);
        }
    }

    /**
     * onFinished and onDismissLoader only hide the loader; onTimeOut and onError also show a
     * toast, with onError taking its text from AppUtils.getMessage for the code.
     */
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
        // errCode is ignored here; every expired-token case goes through AppUtils.handleNoAuth.
        AppUtils.handleNoAuth(this);
    }
}
