/*
 * Links SearchFatwaView to the DataManager singleton, both for loading one category's search
 * results and for toggling a fatwa's favorite state. Each method runs its request on the io
 * scheduler and delivers results on the Android main thread. It shows the view's loader on
 * subscribe and hides it on completion or on each value. Errors go to AppUtils.showError with the
 * view. The empty error consumer in subscribe stops RxJava from treating those errors as
 * unhandled.
 */
package com.selbevex.daraleftaa.ui.searchResult.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.searchResult.view.SearchFatwaView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchFatwaPresenter {
    private final SearchFatwaView view;

    public SearchFatwaPresenter(SearchFatwaView view) {
        this.view = view;
    }

    /**
     * Loads one page of a category's search results in the selected language. page is the page
     * index, and the fragment's first request passes 0.
     */
    public void GetMobileFatwaByCategoryId(int page, long categoryId, String searchKeyWord) {
        // The language is read on every call, so a change in the selected language affects the
        // next page request.
        int langId = DataManager.getInstance().getSelectedLangID();
        DataManager.getInstance()
                .SearchFatwa(langId, searchKeyWord, page, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(response -> {
                    // The loader is hidden here as well as in doOnComplete, so it is already gone
                    // before the view handles the data.
                    view.onDismissLoader();
                   view.onFatwaCategoryDetails(response);
                }, throwable -> {
                });

    }


    /**
     * currentIsAddToFavorite is the state being asked for, not the current one; the adapter passes
     * the negated flag. The server's answer goes to onFavoriteAndUnfavoriteFatwa.
     */
    public void toggleFavorit(long currentFatwaId, long langId, boolean currentIsAddToFavorite) {
        DataManager.getInstance()
                .toggleFavorit(currentFatwaId, langId, currentIsAddToFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(response -> {
                    view.onDismissLoader();
                    view.onFavoriteAndUnfavoriteFatwa(response);
                }, throwable -> {
                });
    }
}
