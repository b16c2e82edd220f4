/*
 * Sends a complaint or a suggestion through DataManager on the io scheduler and reports back to
 * the view on the main thread. Each call shows the loader on subscribe and hides it again on a
 * response or on completion. Errors go to AppUtils.showError in doOnError and are then absorbed by
 * the empty error consumer.
 */
package com.selbevex.daraleftaa.ui.complaints.presenter;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.ComplaintDTO;
import com.selbevex.daraleftaa.model.data.dto.SuggestionDTO;
import com.selbevex.daraleftaa.ui.complaints.view.ComplaintsAndSuggestionsView;
import com.selbevex.daraleftaa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComplaintsAndSuggestionsPresenter {
    ComplaintsAndSuggestionsView view;

    public ComplaintsAndSuggestionsPresenter(ComplaintsAndSuggestionsView view) {
        this.view = view;
    }

    public void AddSuggestion(SuggestionDTO suggestion) {
        // The empty error callback below keeps RxJava from rethrowing the error as unhandled; the
        // user-facing message comes from doOnError, so the callback must stay even though it does
        // nothing.
        DataManager.getInstance().AddSuggestion(suggestion).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> view.onShowLoader()).doOnError(throwable -> AppUtils.showError(view, throwable)).doOnComplete(() -> view.onDismissLoader()).subscribe(response -> {
            view.onDismissLoader();
            view.onAddSuggestion(response);
        }, throwable -> {
        });
    }

    public void AddComplaint(ComplaintDTO complaint) {
        DataManager.getInstance().AddComplaint(complaint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> view.onShowLoader()).doOnError(throwable -> AppUtils.showError(view, throwable)).doOnComplete(() -> view.onDismissLoader()).subscribe(response -> {
            view.onDismissLoader();
            view.onAddComplaint(response);
        }, throwable -> {

        });
    }

}
