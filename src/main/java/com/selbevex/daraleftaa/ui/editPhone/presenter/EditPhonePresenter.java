/*
 * Sends a phone number to DataManager for checking. The request runs on an IO thread and the
 * response is handed to view.onCheckResult on the main thread. The loader is shown on subscribe
 * and dismissed after a result or on completion. Errors reach the view through AppUtils.showError
 * in doOnError, and the empty error consumer only keeps RxJava from treating them as unhandled.
 */
package com.selbevex.daraleftaa.ui.editPhone.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.editPhone.view.EditPhoneView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditPhonePresenter {

    EditPhoneView view;

    public EditPhonePresenter(EditPhoneView view) {
        this.view = view;
    }

    public void checkPhone(String phone) {


        DataManager
                .getInstance()
                .checkPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> view.onShowLoader())
                .doOnError((Throwable throwable) -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(
                        (response) -> {
                            // Unlike DarServicesPresenter, the result is delivered before the
                            // loader is dismissed.
                            view.onCheckResult(response);
                            view.onDismissLoader();
                        },
                        (Throwable thr) -> {

                        }
                );


    }

}
