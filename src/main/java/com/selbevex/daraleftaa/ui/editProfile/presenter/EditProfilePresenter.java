/*
 * Presenter for the profile edit screen. It serves the country list from cached metadata, sends an
 * edited user to the server off the main thread, and stores the saved user locally before telling
 * the view.
 */
package com.selbevex.daraleftaa.ui.editProfile.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.ui.editProfile.view.EditProfileView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class EditProfilePresenter {

    EditProfileView view;

    public EditProfilePresenter(EditProfileView view) {
        this.view = view;
    }

    public void getAllCountries()
    {
        // Any failure reading the cache, such as absent metadata, yields an empty list so the view
        // still gets its callback.
        try {
            view.onCountryList(DataManager.getInstance().getCashedMetaData().getCountryDTO());
        } catch (Exception ignored) {
            view.onCountryList(new ArrayList<>());
        }
    }

    public void editProfile(LoginDTO user) {
        // The request runs on an IO thread and reports on the main thread. The loader shows on
        // subscribe and is dismissed here only after a response. Errors go to AppUtils.showError
        // from doOnError, and the empty error consumer in subscribe keeps RxJava from raising an
        // unhandled-error exception.
        DataManager.getInstance().editProfile(user)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view,throwable))
                .doOnComplete(() -> { }).subscribe(response -> {
                    view.onProfileChanged(response);
                    view.onDismissLoader();
                },throwable -> { });
    }

    /**
     * Saves before notifying, so the view's callback runs with the user already cached.
     */
    public void cashUserData(LoginDTO user) {
        DataManager.getInstance().saveUserData(user);
        view.onCashedUserDataResult(user);
    }
}
