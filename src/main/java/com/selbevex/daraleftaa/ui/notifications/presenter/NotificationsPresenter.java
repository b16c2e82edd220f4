/*
 * Runs the notification requests for one view: each method reads the selected language id from
 * DataManager, subscribes to the request on the io scheduler and delivers results on the Android
 * main thread. Every subscription goes into one CompositeDisposable, and dispose() clears it when
 * the view goes away. Failures are handed to AppUtils.showError together with the view, and
 * successful results go to the view's callbacks.
 */
package com.selbevex.daraleftaa.ui.notifications.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.notifications.view.NotificationsView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationsPresenter {

    NotificationsView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public NotificationsPresenter(NotificationsView view) {
        this.view = view;
    }

    /**
     * page is passed on unchanged, and the activity sends 0 for the first page. The loader is
     * shown on subscribe and dismissed both on each emitted page and on completion, so it is
     * hidden whichever of the two arrives.
     */
    public void getAllNotifications(int page) {

        int lang_id = DataManager.getInstance().getSelectedLangID();

        disposables.add(DataManager.getInstance()
                .GetAllNotification(lang_id, page)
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
                .subscribe(notifications -> {
                    view.onDismissLoader();
                    view.onNotifications(notifications);
                }, throwable -> {
                }));
    }



    /**
     * Asks the server to mark all notifications as seen in the selected language. No loader is
     * shown, and the result goes to onSeeAllNotifications.
     */
    public void seeAllNotifications() {

        int lang_id = DataManager.getInstance().getSelectedLangID();

        disposables.add(DataManager.getInstance()
                .seeAllNotifications(lang_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doOnError(throwable -> {
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> {

                })
                .subscribe(done -> {
                    view.onSeeAllNotifications(done);
                }, throwable -> {
                }));
    }

    /**
     * Drops the requests still running, so that none calls back into a view that has gone.
     */
    public void dispose() {
        disposables.clear();
    }
}
