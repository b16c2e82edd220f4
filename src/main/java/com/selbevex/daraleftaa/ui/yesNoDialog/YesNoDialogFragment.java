/*
 * Shows a full-screen, non-cancelable dialog with a title, a body and two buttons, whose texts and
 * click listeners are passed to newInstance. Each button calls its listener with the dialog itself
 * and never dismisses it, so the listener decides whether to close it. The view binding lives from
 * onCreateView to onDestroyView. onStart stretches the window to the display's pixel size before
 * calling the base start.
 */
package com.selbevex.daraleftaa.ui.yesNoDialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.FragmentYesNoDialogBinding;

public class YesNoDialogFragment extends DialogFragment {
    /**
     * Both listeners receive this dialog as their argument; onCreate checks only onAccept for
     * null.
     */
    private OnAcceptListener onAccept;
    private OnRejectListener onReject;
    private String mTitle;
    private String mBody;
    private String mAccept;
    private String mReject;
    private FragmentYesNoDialogBinding binding;

    public YesNoDialogFragment() {
    }

    /**
     * Listeners and texts are stored only in fields. The bundle set as arguments carries none of
     * them, so an instance the system restores through the empty constructor closes itself.
     */
    public static YesNoDialogFragment newInstance(OnAcceptListener onAccept, OnRejectListener onReject, String title, String body, String accept, String reject) {
        YesNoDialogFragment fragment = new YesNoDialogFragment();
        Bundle bundle = new Bundle();
        fragment.onAccept = onAccept;
        fragment.onReject = onReject;
        fragment.mTitle = title;
        fragment.mBody = body;
        fragment.mAccept = accept;
        fragment.mReject = reject;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so closing is left to the
        // button listeners or the caller.
        this.setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
        // Restored by the system without its caller's listeners and texts: it closes, and the
        // caller shows it again when it is needed.
        if (onAccept == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentYesNoDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InitUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment holds no views between onDestroyView and a later onCreateView.
        binding = null;
    }

    private void InitUi() {
        binding.titleDLG.setText(mTitle);
        binding.bodyDLG.setText(mBody);

        binding.doneDLG.setText(mAccept);
        binding.cancelDLG.setText(mReject);

        // Any exception from the listener is swallowed, so the click does nothing.
        binding.doneDLG.setOnClickListener(v -> {
            try {
                onAccept.onAccept(this);
            } catch (Exception ignored) {
            }

        });

        // The reject button works like the accept button: an exception thrown while calling the
        // listener is dropped.
        binding.cancelDLG.setOnClickListener(v -> {
            try {
                onReject.onReject(this);
            } catch (Exception ignored) {
            }
        });

    }

    @Override
    public void onStart() {
        // Display metrics are in pixels. Both dimensions are written into the window's layout
        // params, so the dialog covers the whole area these metrics report.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        WindowManager.LayoutParams layoutParams = this.getDialog().getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        this.getDialog().getWindow().setAttributes(layoutParams);
        super.onStart();
    }

    public interface OnAcceptListener {
        void onAccept(YesNoDialogFragment dialog);
    }

    public interface OnRejectListener {
        void onReject(YesNoDialogFragment dialog);
    }
}
