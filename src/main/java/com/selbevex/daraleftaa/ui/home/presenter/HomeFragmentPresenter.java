/*
 * Presents home-screen data. Each call runs a DataManager stream on the io scheduler and delivers
 * on the main thread. Through the view callbacks it shows a loader on subscribe, reports errors
 * with AppUtils.showError and hides the loader on completion. Results go to the matching view
 * callback. The error consumer is empty, so a failure is only reported through doOnError and does
 * not propagate further.
 */
package com.selbevex.daraleftaa.ui.home.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.home.view.HomeFragmentView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeFragmentPresenter {

    HomeFragmentView view;

    public HomeFragmentPresenter(HomeFragmentView view) {
        this.view = view;
    }

    /**
     * Results arrive in onLibraryResult; pageNumber and langId are passed straight to DataManager.
     */
    public void getLibrary(int pageNumber,int langId){

        DataManager.getInstance().getLibrary(pageNumber,langId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(listModel -> {
                    view.onLibraryResult(listModel);
                }, throwable -> {

                });
    }

    public void getAllOccasions(int langId){

        DataManager.getInstance().getAllOccasions(langId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(listAllOccasions -> {

                    // Hides the loader as soon as the list arrives, in addition to doOnComplete.
                    view.onDismissLoader();
                    view.onOccasionsResult(listAllOccasions);
                }, throwable -> {

                });
    }

    /**
     * The flag tells DataManager whether to add or remove the favorite; the returned model goes to
     * onFavoriteAndUnfavoriteFatwa.
     */
    public void toggleFavorit(long fatwaId,long langId,boolean isAddToFavorite) {

        DataManager.getInstance().toggleFavorit(fatwaId,langId,isAddToFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.onShowLoader())
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(model -> {

                    // Dismissed on the emission too, so the loader goes away before completion.
                    view.onDismissLoader();
                    view.onFavoriteAndUnfavoriteFatwa(model);

                }, throwable -> {

                });
    }

    /**
     * Runs without a loader, taking the language from DataManager's current selection, so the
     * count can refresh quietly.
     */
    public void getNotificationsCount() {
        int langId = DataManager.getInstance().getSelectedLangID();
        DataManager.getInstance().getNotificationsCount(langId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> { })
                .doOnError(throwable -> AppUtils.showError(view, throwable))
                .doOnComplete(() -> { })
                .subscribe(count -> {
                    view.onNotificationsCount(count);
                }, throwable -> {

                });
    }
}
