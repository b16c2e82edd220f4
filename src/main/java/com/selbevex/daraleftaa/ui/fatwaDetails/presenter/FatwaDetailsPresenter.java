/*
 * Runs each DataManager request for the fatwa details screen on the IO scheduler and delivers it
 * on the main thread. The loader is shown on subscribe and hidden on the result or on completion,
 * while errors go to AppUtils.showError with the same view.
 */
package com.selbevex.daraleftaa.ui.fatwaDetails.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one published fatwa and toggles its favourite and like state, reporting on the main thread.
 */
public class FatwaDetailsPresenter {

    FatwaDetailsView view;

    public FatwaDetailsPresenter(FatwaDetailsView view) {
        this.view = view;
    }

    public void getFatwaDetails(long fatwaId) {
        // The empty error consumer in subscribe keeps RxJava from treating the error as unhandled;
        // doOnError has already reported it.
        DataManager.getInstance().GetFatwaDetails(fatwaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> view.onShowLoader())
                .doOnError(e -> AppUtils.showError(view, e))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(model -> {
                    // The loader is hidden before the result reaches the view, and doOnComplete
                    // hides it again when the source completes.
                    view.onDismissLoader();
                    view.onFatwaDetails(model);
                }, e -> {});
    }

    /**
     * The Boolean result says only whether the request was accepted, so the caller must remember
     * which fatwa it toggled and in which direction.
     */
    public void toggleFavorit(long fatwaId, long langID, boolean isAddToFavorite) {
        DataManager.getInstance().toggleFavorit(fatwaId, langID, isAddToFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> view.onShowLoader())
                .doOnError(e -> AppUtils.showError(view, e))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(model -> {
                    view.onDismissLoader();
                    view.onFavoriteAndUnfavoriteFatwa(model);
                }, e -> {});
    }

    /**
     * isLike is passed through unchanged; the view gets back only a Boolean for success or
     * failure.
     */
    public void toggleLike(long fatwaId, boolean isLike) {
        DataManager.getInstance().toggleLike(fatwaId, isLike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> view.onShowLoader())
                .doOnError(e -> AppUtils.showError(view, e))
                .doOnComplete(() -> view.onDismissLoader())
                .subscribe(model -> {
                    view.onDismissLoader();
                    view.onLikeAndDislikeFatwa(model);
                }, e -> {});
    }
}
