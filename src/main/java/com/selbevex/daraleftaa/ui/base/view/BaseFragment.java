/*
 * Fragment base that implements MainView with default loader and error handling. The loader is
 * shown with the loading text and hidden on finish, dismiss, timeout and error. Timeout and error
 * also show an error toast, and onTokenEnded does nothing here.
 */
package com.selbevex.daraleftaa.ui.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.utils.AppUtils;

public class BaseFragment extends Fragment implements MainView {

    /**
     * Attaches an empty argument bundle, so getArguments() is non-null for the fragment.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new BaseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the Fragment default, which gives no view unless a layout id was passed to the
        // constructor.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onFinished() {
        AppUtils.HideLoader();
    }

    @Override
    public void onDismissLoader() {
        AppUtils.HideLoader();

    }

    @Override
    public void onShowLoader() {
        AppUtils.ShowLoader(getContext(),getString(R.string.loading));

    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(getContext(),getString(R.string.slow_connecton), FancyToast.ERROR);

    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        // AppUtils.getMessage turns the error code into text, using this fragment's context.
        AppUtils.makeToast(getContext(), AppUtils.getMessage(errCode, getContext()), FancyToast.ERROR);

    }

    @Override
    public void onTokenEnded(int errCode) {

    }

}
