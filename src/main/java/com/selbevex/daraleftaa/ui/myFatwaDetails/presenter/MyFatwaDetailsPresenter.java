/*
 * Loads one of the user's fatwas by id and hands it to the view. The request runs on the io
 * scheduler and its results arrive on the main thread. The loader shows on subscribe and is hidden
 * on each success and on completion, while errors are reported through AppUtils.showError.
 */
package com.selbevex.daraleftaa.ui.myFatwaDetails.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.myFatwaDetails.view.MyFatwaDetailsView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyFatwaDetailsPresenter {

    MyFatwaDetailsView view;

    public MyFatwaDetailsPresenter(MyFatwaDetailsView view) {
        this.view = view;
    }

    public void GetMyFatwaDetails(long id) {
        DataManager.getInstance().GetMyFatwaDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    view.onShowLoader();
                })
                .doOnError(throwable -> {
                    AppUtils.showError(view, throwable);
                })
                .doOnComplete(() -> {
                    view.onDismissLoader();
                })
                .subscribe(fatwaDTOObjectModel -> {
                    view.onDismissLoader();
                    view.onMyFatwaDetails(fatwaDTOObjectModel);
                }, throwable -> {

                });

    }
}
