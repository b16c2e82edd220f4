/*
 * Screen where a user types an email to request a password reset. A click on the verify button
 * validates the trimmed email and hands it to the presenter. The presenter calls back into the
 * ForgetPasswordView methods here to show or hide the loader and to deliver the server's answer. A
 * success answer closes the screen; rejections and failures leave it open with an error toast.
 */
package com.selbevex.daraleftaa.ui.forgetPassword.view;

import android.os.Bundle;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityForgetPasswordBinding;
import com.selbevex.daraleftaa.model.data.dto.ForgetPasswordDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.forgetPassword.presenter.ForgetPasswordPresenter;
import com.selbevex.daraleftaa.utils.AppUtils;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordView {

    private ActivityForgetPasswordBinding binding;

    ForgetPasswordPresenter presenter = new ForgetPasswordPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        InitUI();
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight before the activity goes, so its callbacks do not
        // reach a destroyed screen.
        presenter.dispose();
        super.onDestroy();
    }

    private void InitUI() {
        binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());

        binding.verifyBTN.setOnClickListener(v -> {

            senForgetRequest();

        });
    }

    private void senForgetRequest() {
        try {

            // An invalid address stops here with a toast and no request is sent; the same trimmed
            // text is read again for the request below.
            if (!AppUtils.validateEmail(binding.etEmail.getText().toString().trim())) {
                AppUtils.makeToast(ForgetPasswordActivity.this, getString(R.string.invalid_email), FancyToast.ERROR);
                return;
            }
            presenter.forgetPassword(binding.etEmail.getText().toString().trim());

        } catch (Exception ex) {
            // Any exception while starting the request hides the loader in case it was already
            // shown, then asks the user to try again.
            onDismissLoader();
            AppUtils.makeToast(ForgetPasswordActivity.this, getResources().getString(R.string.try_again), FancyToast.ERROR);
        }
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
            AppUtils.ShowLoader(ForgetPasswordActivity.this, getString(R.string.verfying));
        } catch (Exception e) {

        }
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(ForgetPasswordActivity.this, getString(R.string.slow_connecton), FancyToast.ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(ForgetPasswordActivity.this, AppUtils.getMessage(errCode, ForgetPasswordActivity.this), FancyToast.ERROR);
    }

    @Override
    public void onSendForgetRequest(ObjectModel<ForgetPasswordDTO> dto) {
        try {

            // A null model gets the generic retry toast. An exception in this block, such as from
            // a null ID, ends in the same toast.
            if (dto.getModel() != null) {
                // an ID of "-1" marks a rejected request
                if (dto.getModel().getID().contentEquals("-1")) {
                    AppUtils.makeToast(ForgetPasswordActivity.this, dto.getModel().getMessage(), FancyToast.ERROR);
                } else {
                    AppUtils.makeToast(ForgetPasswordActivity.this, dto.getModel().getMessage(), FancyToast.SUCCESS);
                    // Only an answer whose ID is not "-1" closes the screen; a rejection shows its
                    // message and keeps the screen open.
                    finish();
                }
            } else {
                AppUtils.makeToast(ForgetPasswordActivity.this, getResources().getString(R.string.try_again), FancyToast.ERROR);
            }

        } catch (Exception e) {
            AppUtils.makeToast(ForgetPasswordActivity.this, getResources().getString(R.string.try_again), FancyToast.ERROR);
        }

    }

    @Override
    public void onTokenEnded(int errCode) {

    }
}
