/*
 * Presenter for the add-fatwa screen: it runs DataManager requests and delivers the results to an
 * AddFatwaView. Every method builds the same chain: work on the io scheduler, results on the
 * Android main thread, the loader shown on subscribe and hidden on success and on completion, and
 * errors handed to AppUtils.showError. The error consumer passed to subscribe is empty because
 * doOnError has already reported the error. All subscriptions go into one CompositeDisposable, so
 * dispose() can cancel any that are still running.
 */
package com.selbevex.daraleftaa.ui.addFatwa.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.AddFatwaDTO;
import com.selbevex.daraleftaa.ui.addFatwa.view.AddFatwaView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AddNewFatwaPresenter {
    /**
     * Set once in the constructor. Every callback reaches it on the main thread because of
     * observeOn.
     */
    AddFatwaView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AddNewFatwaPresenter(AddFatwaView view) {
        this.view = view;

    }



    public void getFatwaStatus() {
        // The language id is read when the call is made, so a language change takes effect on the
        // next request.
        int id = DataManager.getInstance().getSelectedLangID();
        disposables.add(DataManager.getInstance().getFatwaStatus( id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    view.onShowLoader();
                })
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(model -> {
                    // The loader is dismissed here and again in doOnComplete, so it is hidden
                    // whether or not the source completes after emitting.
                    view.onDismissLoader();
                    view.onGetAddFatwaStatus(model);
                }, throwable -> {
                }));
    }

    public void AddFatwa(AddFatwaDTO dataSend) {
        disposables.add(DataManager.getInstance().AddFatwa(dataSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> {
                    // The error path does not call onDismissLoader. Only AppUtils.showError is
                    // called here.
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(response -> {
                    view.onDismissLoader();
                    view.onAddFatwa(response);
                }, throwable -> {
                }));
    }

    public void getFatwaSchedualedNotification() {
        // Unlike getFatwaStatus, this request takes no language id.
        disposables.add(DataManager.getInstance().GetScheduledNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> {
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(listModel -> {
                    view.onDismissLoader();
                    view.onGetScheduledNotification(listModel);
                }, throwable -> {
                }));
    }


    /**
     * This sends the same ScheduleNotification request as AddNotifyMeSched, with whatever
     * toSubscribe the caller passes. The two methods differ only in which view callback gets the
     * result: onUnScheduleNotification here, onScheduleNotification there.
     */
    public void RemoveNotifyMeSched(int langId, int fatwaStatusLangId,boolean toSubscribe) {
        disposables.add(DataManager.getInstance().ScheduleNotification(langId, fatwaStatusLangId, toSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> {
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(booleanObjectModel -> {
                    view.onDismissLoader();
                    view.onUnScheduleNotification(booleanObjectModel);
                }, throwable -> {
                }));
    }

    public void AddNotifyMeSched(int langId, int fatwaStatusLangId,boolean toSubscribe) {
        disposables.add(DataManager.getInstance().ScheduleNotification(langId, fatwaStatusLangId, toSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> {
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(objectModel -> {
                    view.onDismissLoader();
                    view.onScheduleNotification(objectModel);
                }, throwable -> {
                }));
    }

    /**
     * Drops the requests still running, so that none calls back into a view that has gone.
     */
    public void dispose() {
        // clear() cancels the tracked subscriptions but leaves the container usable, unlike
        // CompositeDisposable.dispose(), so requests made after this are still added and tracked.
        disposables.clear();
    }
}
