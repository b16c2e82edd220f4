/*
 * Sends a password-reset request for an email through DataManager and reports the outcome to a
 * ForgetPasswordView. forgetPassword starts the request and keeps its subscription in a shared
 * CompositeDisposable. dispose cancels whatever is still running. Because it clears rather than
 * disposes the container, later calls to forgetPassword still work.
 */
package com.selbevex.daraleftaa.ui.forgetPassword.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.forgetPassword.view.ForgetPasswordView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordPresenter {

    ForgetPasswordView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ForgetPasswordPresenter(ForgetPasswordView view) {
        this.view = view;
    }

    public void forgetPassword(String email) {
        int selectedLangID = DataManager.getInstance().getSelectedLangID();

        // The request runs on the io scheduler and its callbacks on the main thread. The loader is
        // shown on subscribe and hidden on a result or on completion, while errors go to
        // AppUtils.showError.
        disposables.add(DataManager.getInstance().forgetPassword(email, selectedLangID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    view.onShowLoader();
                })
                .doOnError(throwable -> {
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> {
                    view.onDismissLoader();
                }).subscribe(
                objectModel -> {
                    view.onDismissLoader();
                    view.onSendForgetRequest(objectModel);
                }, throwable -> {
                    // errors are already reported in doOnError
                }));

    }

    /**
     * Drops the requests still running, so that none calls back into a view that has gone.
     */
    public void dispose() {
        disposables.clear();
    }
}
