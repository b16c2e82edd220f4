/*
 * Connects the account screen to DataManager. Each remote call (name edit, avatar upload,
 * sign-out) runs on an io thread and delivers on the main thread. It shows the loader on
 * subscribe, hides it after the result or on completion, and sends errors to AppUtils.showError.
 * Reading and saving the cached user are synchronous and report to the view at once.
 */
package com.selbevex.daraleftaa.ui.myAccount.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.ui.myAccount.view.MyAccountView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProfilePresenter {
    MyAccountView view;
    public ProfilePresenter(MyAccountView view) {this.view = view;}


    /**
     * Synchronous: the cached user goes straight to the view.
     */
    public void getCashedUserData() { view.onCashedUserDataResult(DataManager.getInstance().getCashedUserData()); }

    public void editFullName(String full_name) {
        // doOnError already reports the failure, and the empty error consumer keeps it from being
        // raised as unhandled.
        DataManager.getInstance().editFullName(full_name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(error -> AppUtils.showError(view, error))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(loginDTOObjectModel -> {
                    // Hiding here as well as in doOnComplete covers a source that emits without
                    // completing.
                    view.onProfileChanged(loginDTOObjectModel);
                    view.onDismissLoader();

                }, e -> {});
    }

    /**
     * Saves first, then hands the same object to the view so the screen matches what was stored.
     */
    public void cashUserData(LoginDTO login) {
        DataManager.getInstance().saveUserData(login);
        view.onCashedUserDataResult(login);
    }

    public void saveAvatar(Map<String, Object> params) {
        DataManager.getInstance().saveAvatar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(error -> AppUtils.showError(view, error))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(loginDTOObjectModel -> {
                    view.onProfileChanged(loginDTOObjectModel);
                    view.onDismissLoader();

                }, e -> {});
    }

    public void signOut() {
        DataManager.getInstance().signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(error -> AppUtils.showError(view, error))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(simpleResponseObjectModel -> {
                    // The loader is hidden before onLogout, so it is gone before the view acts on
                    // the result.
                    view.onDismissLoader();
                    view.onLogout(simpleResponseObjectModel);
                }, e -> {});
    }

    /**
     * Clears the session on the device only, with no network call and no view callback.
     */
    public void logOutLocaly() {
        DataManager.getInstance().signOutLocal();
    }
}
