/*
 * Wraps DataManager requests for the splash screen. Each request runs on the io scheduler and
 * delivers its result on the main thread to the MetaDataView given at construction. Metadata and
 * profile failures go to AppUtils.showError together with the view. A failed token registration
 * still calls onTokenAdd, so the caller moves on either way. Every subscribe passes an empty error
 * consumer because errors are already handled in doOnError, and RxJava would otherwise treat them
 * as unhandled.
 */
package com.selbevex.daraleftaa.ui.splash.presenter;

import android.annotation.SuppressLint;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.MetaDataDTO;
import com.selbevex.daraleftaa.ui.splash.view.MetaDataView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MetaDataPresenter {

    MetaDataView metaDataView;

    public MetaDataPresenter(MetaDataView metaDataView) {
        this.metaDataView = metaDataView;

    }

    @SuppressLint("CheckResult")
    public void getAllMetaData() {
        // The request uses whatever language ID DataManager holds at the moment of the call.
        int languageId = DataManager.getInstance().getSelectedLangID();
        DataManager.getInstance().getAllMetaData(languageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doOnError(throwable -> {
                    // This is the only place metadata errors reach the view; the subscribe error
                    // consumer below ignores them.
                    AppUtils.showError(metaDataView, throwable);
                })
                .doOnComplete(() -> {
                })
                .subscribe(metaDataDTOObjectModel -> {
                    metaDataView.onMetaDataResult(metaDataDTOObjectModel);
                }, throwable -> {
                });
    }

    @SuppressLint("CheckResult")
    public void GetUserProfile() {

        DataManager.getInstance().GetUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The loader is shown on subscribe and dismissed both after a delivered result
                    // and on completion.
                    metaDataView.onShowLoader();
                })
                .doOnError(throwable -> {
                    AppUtils.showError(metaDataView, throwable);
                })
                .doOnComplete(() ->{
                    metaDataView.onDismissLoader();
                })
                .subscribe(user -> {
                    metaDataView.onGetUserProfile(user);
                    metaDataView.onDismissLoader();
                }, throwable -> {
                });
    }


    public void saveUserData(LoginDTO loginDTO) {
        DataManager.getInstance().saveUserData(loginDTO);
    }

    public void saveMetaData(MetaDataDTO metaData) {
        DataManager.getInstance().saveMetaData(metaData);
    }

    @SuppressLint("CheckResult")
    public void addToken(Map<String, Object> params) {
        DataManager.getInstance().addToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doOnError(throwable -> {
                    // On failure a placeholder object stands in for the response, so the view
                    // continues exactly as it would after success.
                    metaDataView.onTokenAdd(new Object());
                })
                .doOnComplete(() -> {
                })
                .subscribe(response -> {
                    metaDataView.onTokenAdd(response);
                }, throwable -> {
                });
    }



}
