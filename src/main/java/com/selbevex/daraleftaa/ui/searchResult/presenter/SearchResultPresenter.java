/*
 * Loads the search categories and their fatwa counts for a keyword in the selected language, and
 * passes them to SearchResultView. The request runs on the io scheduler and its result arrives on
 * the main thread. The loader shows on subscribe and hides on completion or on a value. Errors go
 * to AppUtils.showError, and an empty error consumer keeps them from being unhandled.
 */
package com.selbevex.daraleftaa.ui.searchResult.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.searchResult.view.SearchResultView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchResultPresenter {
    SearchResultView view;

    public SearchResultPresenter(SearchResultView view) {
        this.view = view;
    }

    public void GetFatwaCategoriesWithFatwaCount(String searchKeyWord, long categoryId, int pageNumber) {
        // The language ID comes from DataManager each time, not from the caller.
        int langId = DataManager.getInstance().getSelectedLangID();
        DataManager.getInstance()
                .GetFatwaCategoriesWithFatwaCount(langId, searchKeyWord, categoryId, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(response -> {
                    view.onDismissLoader();
                    view.onGetCategorySearchResult(response);
                }, throwable -> {
                });
    }
}
