/*
 * Signs the user out on the server through DataManager, off the main thread with the loader shown,
 * and passes the Boolean reply to onLogout; logOutLocaly calls DataManager's local sign-out
 * synchronously, with no network request.
 */
package com.selbevex.daraleftaa.ui.home.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.home.view.MoreView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the More tab: server log-out, then the local clean-up.
 */
public class MorePresenter {
    MoreView view;

    public MorePresenter(MoreView view) {
        this.view = view;
    }

    public void signOut() {
        // doOnError reports any error, and the empty consumer only keeps RxJava from treating it
        // as unhandled, so onLogout is not called on failure.
        DataManager.getInstance().signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(error -> AppUtils.showError(view, error))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(model -> {
                    view.onDismissLoader();
                    view.onLogout(model);
                }, e -> {});
    }

    public void logOutLocaly() {
        DataManager.getInstance().signOutLocal();
    }
}
