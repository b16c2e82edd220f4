/*
 * Connects the verification screen to DataManager. verifyAccount and addToken run their requests
 * on the io scheduler and deliver results to the VerificationView on the main thread, while
 * saveUserData and saveAccessToken store data synchronously. saveAccessToken calls
 * view.onTokenSaved right after storing, and that call is what moves the screen on to token
 * registration.
 */
package com.selbevex.daraleftaa.ui.verification.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.TokenDTO;
import com.selbevex.daraleftaa.ui.verification.view.VerificationView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VerificationPresenter {


    VerificationView view;

    public VerificationPresenter(VerificationView view) {
        this.view = view;
    }


    public void verifyAccount(String user_phone_key, String user_mobile_no, String user_vCode) {

        // Errors reach the view through doOnError; the empty error consumer in subscribe only
        // keeps RxJava from treating the error as unhandled.
        DataManager.getInstance().verifyAccount(user_phone_key, user_mobile_no, user_vCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(error -> AppUtils.showError(view, error))
                .doOnComplete(() -> {

                })
                .subscribe(response -> {


                    view.onAccountVerified(response);

                }, throwable -> {
                });


    }

    public void saveUserData(LoginDTO loginDTO) {
        DataManager.getInstance().saveUserData(loginDTO);
    }

    public void saveAccessToken(TokenDTO tokenDTO) {
        DataManager.getInstance().saveAccessToken(tokenDTO);

        view.onTokenSaved();
    }


    public void addToken(Map<String, Object> params) {

        // A failed registration still reports back through onTokenAdd with a placeholder Object,
        // so the caller proceeds exactly as on success.
        DataManager.getInstance().addToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doOnError(error -> view.onTokenAdd(new Object()))
                .doOnComplete(() -> {

                })
                .subscribe(response -> {

                    view.onTokenAdd(response);


                }, throwable -> {

                });

    }
}
