/*
 * Loads one page of mobile classes for a SelectClassView, using the selected language id. The view
 * gets onShowLoader on subscribe and onDismissLoader on completion, errors go through
 * AppUtils.showError, and each page goes to onGetAllCategories. Each subscription is kept in a
 * CompositeDisposable so dispose() can cancel it.
 */
package com.selbevex.daraleftaa.ui.addFatwa.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.addFatwa.selectMobileClass.SelectClassView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SelectClassPresenter {
    SelectClassView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public SelectClassPresenter(SelectClassView view) {
        this.view = view;
    }

    /**
     * pageIndex is sent unchanged; SelectClassFragment passes its offset plus one, so the first
     * request asks for page 0. The loader is hidden only on completion, not when a page arrives.
     */
    public void getAllClasses(int pageIndex) {
        int id = DataManager.getInstance().getSelectedLangID();
        disposables.add(DataManager.getInstance().getAllClasses(pageIndex,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(responseModel -> view.onGetAllCategories(responseModel)
                        , throwable -> {
                        }));
    }

    /**
     * Drops the requests still running, so that none calls back into a view that has gone.
     */
    public void dispose() {
        disposables.clear();
    }
}
