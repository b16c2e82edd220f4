/*
 * Fetches one page of services for the user's selected language through DataManager. The request
 * runs on an IO thread and its result reaches the view on the main thread. The loader is shown on
 * subscribe and hidden after a result or on completion. Errors go to AppUtils.showError. Each
 * subscription is kept in one CompositeDisposable so dispose can cancel any still in flight.
 */
package com.selbevex.daraleftaa.ui.darServices.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.darServices.view.DarServicesView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DarServicesPresenter {

    DarServicesView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DarServicesPresenter(DarServicesView view) {
        this.view = view;
    }

    public void getAllServices(int page) {
        int lang_id = DataManager.getInstance().getSelectedLangID();

        // The empty error consumer in subscribe is needed because RxJava treats an error with no
        // handler as fatal. The real error handling happens earlier, in doOnError.
        disposables.add(DataManager
                .getInstance()
                .getAllServices(page, lang_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> view.onShowLoader())
                .doOnError((Throwable throwable) -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(
                        (response) -> {
                            // The loader is hidden before the list is handed over. If the source
                            // then completes, doOnComplete hides it a second time.
                            view.onDismissLoader();
                            view.onDarServices(response);
                        },
                        (Throwable thr) -> {

                        }
                ));
    }

    /**
     * Drops the requests still running, so that none calls back into a view that has gone.
     */
    public void dispose() {
        // clear disposes every held request but keeps the container usable, so later
        // getAllServices calls can still add to it.
        disposables.clear();
    }
}
