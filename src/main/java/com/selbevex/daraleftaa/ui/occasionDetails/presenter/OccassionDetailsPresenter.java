/*
 * Runs two DataManager requests for an OccassionDetailsView: one page of fatwas for an occasion,
 * and turning one fatwa's favorite flag on or off. Each request runs on the io scheduler, and
 * everything after observeOn is delivered on the Android main thread. Both pipelines show the
 * loader when subscribed, pass errors to AppUtils.showError together with the view, and dismiss
 * the loader before handing the result to the view.
 */
package com.selbevex.daraleftaa.ui.occasionDetails.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.occasionDetails.view.OccassionDetailsView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OccassionDetailsPresenter {
    /**
     * Set once in the constructor, and used by every callback in both pipelines.
     */
    OccassionDetailsView view;

    public OccassionDetailsPresenter(OccassionDetailsView view) {
        this.view = view;
    }

    /**
     * page goes straight to GetFatwaByOccasionId. The activity sends offset + 1, so the first
     * request after start or refresh uses 0.
     */
    public void getAllOccassionDetails(int page, long occassionId) {
        // The loader is dismissed on each emitted value and again on completion, so it is hidden
        // whether or not the source completes after emitting.
        DataManager.getInstance().GetFatwaByOccasionId(page,occassionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                            view.onShowLoader();
                        }
                )
                .doOnError((throwable) -> {
                    AppUtils.showError(view, throwable);
                })

                .doOnComplete(() -> view.onDismissLoader())
                .subscribe((listIModel) -> {
                    view.onDismissLoader();
                    view.onOccassionDetails(listIModel);
                }, throwable -> {

                });

    }

    public void toggleFavorit(long fatwaId, long langId,boolean isAddToFav) {
        // isAddToFav goes to DataManager unchanged, and the ObjectModel<Boolean> reply is passed
        // to onFavoriteAndUnfavoriteFatwa.
        DataManager.getInstance().toggleFavorit(fatwaId, langId,isAddToFav).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                            view.onShowLoader();
                        }
                )
                .doOnError((throwable) -> {
                    AppUtils.showError(view, throwable);
                })

                .doOnComplete(() -> view.onDismissLoader())
                .subscribe((objectModel) -> {
                    view.onDismissLoader();
                    view.onFavoriteAndUnfavoriteFatwa(objectModel);
                }, throwable -> {

                });
    }

}
