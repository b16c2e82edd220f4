/*
 * Loads one page of categories for the selected language, on the io scheduler, with results on the
 * main thread. The loader is shown on subscribe and hidden on completion. Errors go to
 * AppUtils.showError.
 */
package com.selbevex.daraleftaa.ui.home.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.home.selectCategory.SelectCategoryView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectCategoryPresenter {

    SelectCategoryView view;

    public SelectCategoryPresenter(SelectCategoryView view) {
        this.view = view;
    }

    public void getAllCategories(int pageNumber){
        int currentLangId = DataManager.getInstance().getSelectedLangID();
        // Categories come from the library call, the same one HomeFragmentPresenter uses, always
        // with the currently selected language.
        DataManager.getInstance().getLibrary(pageNumber,currentLangId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(listModel -> {
                    // Each emitted page is handed over as is; paging is left to the caller through
                    // pageNumber.
                    view.onGetAllCategories(listModel);
                }, throwable -> {

                });
    }
}
