/*
 * Runs the edit-phone verification call on the io scheduler and delivers its result to the view on
 * the main thread. It also forwards a verified login object to DataManager for storage.
 */
package com.selbevex.daraleftaa.ui.verifyEditPhone.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.ui.verifyEditPhone.view.VerifyEditPhoneView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyEditPhonePresenter {
    VerifyEditPhoneView view;

    public VerifyEditPhonePresenter(VerifyEditPhoneView view) {
        this.view = view;
    }

    /**
     * The view's loader is shown on subscribe and errors go to AppUtils.showError. A successful
     * emission reaches view.onMobileVerified, which checks the model's verified flag itself.
     */
    public void verifyEditPHone(String userMobileKey, String userPhone, String verificationCode){
        DataManager.getInstance().verifyEditPHone(userMobileKey, userPhone, verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(e-> AppUtils.showError(view, e))
                .doOnComplete(() -> {

                })
                .subscribe(loginDTOObjectModel -> {
                    view.onMobileVerified(loginDTOObjectModel);
                },e->{

                });
    }

    public void saveUserData(LoginDTO loginDTO) {
        DataManager.getInstance().saveUserData(loginDTO);

    }
}
