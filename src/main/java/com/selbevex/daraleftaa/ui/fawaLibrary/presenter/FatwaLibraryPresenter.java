/*
 * Fetches one page of library categories for the currently selected language and hands it to the
 * view. The request runs on the IO scheduler and results arrive on the main thread. The loader is
 * shown when the request is subscribed and dismissed on completion and on each emitted page.
 * Errors go to AppUtils.showError along with the view, and the subscriber's own error callback
 * does nothing.
 */
package com.selbevex.daraleftaa.ui.fawaLibrary.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.fawaLibrary.view.FatwaLibraryView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FatwaLibraryPresenter {
    FatwaLibraryView view;
    public FatwaLibraryPresenter(FatwaLibraryView view) {
        this.view = view;
    }

    /**
     * The page number is passed through unchanged; the activity sends its offset plus one, so its
     * first call asks for page 0.
     */
    public void getAllFatwaLibrary(int page) {
        int langId = DataManager.getInstance().getSelectedLangID();
        DataManager.getInstance().getLibrary(page, langId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(categoryDTOListModel -> {
                    view.onDismissLoader();
                    view.onFatwaLibrary(categoryDTOListModel);
                }, throwable -> {});
    }
}
