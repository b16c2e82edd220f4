/*
 * Runs the favourites-list and favourite-toggle requests from DataManager on the io scheduler and
 * hands each result to the FavoritesView on the Android main thread. Both methods follow one
 * pattern: the loader is shown on subscribe, an error goes to AppUtils.showError, and completion
 * or a result dismisses the loader before the view callback runs. Every subscription is held in
 * one CompositeDisposable, so the view must call dispose() when it goes away.
 */
package com.selbevex.daraleftaa.ui.favorites.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.favorites.view.FavoritesView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FavoritesPresenter {

    FavoritesView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FavoritesPresenter(FavoritesView view){
        this.view=view;
    }

    /**
     * offset is passed through unchanged; the activity supplies it, starting at 0 and adding one
     * per non-empty page.
     */
    public void getAllFavorites(int offset){
        disposables.add(DataManager.getInstance().getAllFavorites(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> view.onShowLoader())
                .doOnError(error -> {
                    // Errors are reported here; the empty error consumer in subscribe only keeps
                    // RxJava from passing the error on to its global handler.
                    AppUtils.showError(view,error);
                })
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(
                        data -> {
                            view.onDismissLoader();
                            view.onFavorites(data);
                        },
                        e -> {
                        }));
    }

    public void toggleFavorit(long fatwaId , long langId , boolean isAddToFavorite){
        disposables.add(DataManager.getInstance().toggleFavorit(fatwaId , langId , isAddToFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> view.onShowLoader())
                .doOnError(error -> {
                    AppUtils.showError(view,error);
                })
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(
                        data -> {
                            view.onDismissLoader();
                            view.onFavoriteAndUnfavoriteFatwa(data);
                        },
                        e -> {
                        }));
    }

    /**
     * Drops the requests still running, so that none calls back into a view that has gone.
     */
    public void dispose() {
        // clear() disposes the running requests but leaves the container usable, so later calls
        // can still add to it.
        disposables.clear();
    }
}
