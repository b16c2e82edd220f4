/*
 * Runs the inbox's two network calls, fetching the user's fatwas and deleting some, on the io
 * scheduler and delivers results to FatwaInboxView on the main thread. Both calls follow the same
 * flow: show the loader on subscribe, pass errors to AppUtils.showError, and dismiss the loader
 * before handing the result to the view.
 */
package com.selbevex.daraleftaa.ui.inbox.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.DeleteFatwaDTO;
import com.selbevex.daraleftaa.ui.inbox.view.FatwaInboxView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FatwaInboxPresenter {

    /**
     * The view receives every loader, error and result callback.
     */
    FatwaInboxView view;

    public FatwaInboxPresenter(FatwaInboxView view) {
        this.view = view;
    }

    /**
     * pageId and keyWord go straight to DataManager. The error consumer is empty because doOnError
     * already reports the error; without an error consumer RxJava would raise
     * OnErrorNotImplementedException.
     */
    public void GetMyFatwa(int pageId, String keyWord) {
        DataManager.getInstance().GetMyFatwa(pageId, keyWord).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(disposable -> view.onShowLoader()).
                doOnError(error -> AppUtils.showError(view, error)).
                doOnComplete(() -> view.onDismissLoader()).
                subscribe(listOfFatwaDTOS -> {
                    view.onDismissLoader();
                    view.onFatwaInbox(listOfFatwaDTOS);
                }, throwable -> {
                });
    }

    public void deleteFatawa(DeleteFatwaDTO deleteFatwaDTO) {
        // Same loader and error handling as GetMyFatwa.
        DataManager.getInstance().deleteFatawa(deleteFatwaDTO).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(disposable -> view.onShowLoader()).
                doOnError(error -> AppUtils.showError(view, error)).
                doOnComplete(() -> view.onDismissLoader()).
                subscribe(objectModel -> {
                    view.onDismissLoader();
                    // The server's reply goes to the view unchanged; the view decides how to
                    // update the list.
                    view.onFatwaDeleted(objectModel);
                }, throwable -> {
                });
    }
}
