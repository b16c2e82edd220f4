/*
 * Keeps the screen it reports to and serves two requests. The country list is read synchronously
 * from cached metadata. Registration runs as an RxJava stream on an IO thread, with its results
 * observed on the main thread.
 */
package com.selbevex.daraleftaa.ui.register.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.register.view.RegisterView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * Presenter for sign-up: countries come from the cached metadata, registration from the server.
 */
public class RigisterPresenter {

    RegisterView view;

    public RigisterPresenter(RegisterView view) {
        this.view = view;
    }

    public void getAllCountries() {
        try {
            view.onCountryList(DataManager.getInstance().getCashedMetaData().getCountryDTO());
        } catch (Exception ignored) {
            view.onCountryList(new ArrayList<>());
        }
    }

    public void register(Map<String, Object> params) {
        // Errors reach the screen only through AppUtils.showError in doOnError. The empty error
        // consumer in subscribe keeps RxJava from reporting them as unhandled.
        DataManager.getInstance().register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(error -> AppUtils.showError(view, error))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(model -> {
                    view.onRegister(model);
                    view.onDismissLoader();
                }, e -> {});
    }
}
