/*
 * Callbacks a view implements to be told about loading, timeouts, errors and ended tokens.
 */
package com.selbevex.daraleftaa.ui.base.view;

public interface MainView {

    void onFinished();

    void onDismissLoader();

    void onShowLoader();

    void onTimeOut();

    void onError(int errCode);
    void onTokenEnded(int errCode);
}
