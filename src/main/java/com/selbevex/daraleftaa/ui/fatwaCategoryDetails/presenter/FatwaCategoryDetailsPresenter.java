/*
 * Runs this screen's two network calls through the shared DataManager singleton and reports back
 * only through the FatwaCategoryDetailsView it was built with. Each call works on the io scheduler
 * and delivers results on the Android main thread. Every subscription goes into one
 * CompositeDisposable, so dispose can drop them together. Each call shows the loader when
 * subscribed, hides it on success and on completion, and routes errors to AppUtils.showError.
 */
package com.selbevex.daraleftaa.ui.fatwaCategoryDetails.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.fatwaCategoryDetails.view.FatwaCategoryDetailsView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FatwaCategoryDetailsPresenter {

    FatwaCategoryDetailsView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FatwaCategoryDetailsPresenter(FatwaCategoryDetailsView view) {
        this.view = view;
    }


    /**
     * Page number, category and keyword pass through unchanged, and the language comes from
     * DataManager's selected language. The empty error consumer in subscribe stops RxJava from
     * raising an unhandled-error exception, since doOnError has already reported the error.
     */
    public void GetMobileFatwaByCategoryId(int pageNumber, long categoryID, String searchName){
        disposables.add(DataManager.getInstance().SearchFatwa(DataManager.getInstance().getSelectedLangID(),
                        searchName, pageNumber, categoryID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> view.onShowLoader()).
                        doOnError(e -> AppUtils.showError(view, e)).
                        doOnComplete(() -> view.onDismissLoader())
                .subscribe((fatawa)->{
                    view.onDismissLoader();
                    view.onFatwaCategoryDetails(fatawa);
                }, e -> {}));
    }

    public void toggleFavorit(long fatwaId, long langID, boolean isAddToFavorite) {
        disposables.add(DataManager.getInstance().toggleFavorit( fatwaId, langID , isAddToFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> view.onShowLoader()).
                        doOnError(e -> AppUtils.showError(view, e)).
                        doOnComplete(() -> view.onDismissLoader())
                .subscribe((model)->{
                    view.onDismissLoader();
                    view.onFavoriteAndUnfavoriteFatwa(model);
                }, e -> {}));
    }

    /**
     * Drops the requests still running, so that none calls back into a view that has gone.
     */
    public void dispose() {
        // clear, unlike dispose, leaves the container usable, so calls made after this are still
        // tracked.
        disposables.clear();
    }
}
