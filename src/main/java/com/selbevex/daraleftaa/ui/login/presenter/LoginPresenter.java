/*
 * Runs the login, old-user login and guest login requests from DataManager and hands their results
 * to a LoginView. Each request runs on the io scheduler and is delivered on the Android main
 * thread; the loader shows on subscribe and errors go to AppUtils.showError. The saveUserData and
 * saveAccessToken methods pass data straight to DataManager. dispose cancels whatever is still
 * running.
 */
package com.selbevex.daraleftaa.ui.login.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.TokenDTO;
import com.selbevex.daraleftaa.ui.login.view.LoginView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter {

    LoginView view;
    /**
     * Holds every request subscription so that dispose can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void login(String phone) {
        // The empty error consumer in subscribe stops errors already reported in doOnError from
        // reaching RxJava's global error handler.
        disposables.add(DataManager.getInstance().performLogin(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    view.onShowLoader();
                })
                .doOnError(throwable -> {
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> {
                    // If the source completes after emitting a result, onDismissLoader runs twice:
                    // once in the result handler and once here.
                    view.onDismissLoader();
                })
                .subscribe(loginResult -> {
                    view.onLoginResult(loginResult);
                    view.onDismissLoader();
                }, throwable -> {

                }));
    }

    public void loginForOldUsers(String key, String phone, String email, String password) {
        // Same chain as login, but it sends the key, phone, email and password to
        // DataManager.loginForOldUsers.
        disposables.add(DataManager.getInstance().loginForOldUsers(key, phone, email, password)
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
                })
                .subscribe(loginResult -> {
                    view.onLoginResult(loginResult);
                    view.onDismissLoader();
                }, throwable -> {

                }));
    }

    public void loginAsGuest() {
        // Unlike the other two chains, no step here calls onDismissLoader; the result goes only to
        // onGuestVerified.
        disposables.add(DataManager.getInstance().loginAsGuest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    view.onShowLoader();
                })
                .doOnError(throwable -> {
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> {
                })
                .subscribe(loginResult -> {
                    view.onGuestVerified(loginResult);
                }, throwable -> {

                }));
    }

    public void saveUserData(LoginDTO loginDTO) {
        DataManager.getInstance().saveUserData(loginDTO);
    }

    public void saveAccessToken(TokenDTO tokenDTO) {
        DataManager.getInstance().saveAccessToken(tokenDTO);
        // The view is told only after DataManager.saveAccessToken returns, so its next step can
        // rely on the token being stored.
        view.onTokenSaved();
    }

    /**
     * Drops the requests still running, so that none calls back into a view that has gone.
     */
    public void dispose() {
        // CompositeDisposable.clear cancels the current requests but still accepts new ones, so
        // the presenter can make further calls after this.
        disposables.clear();
    }
}
