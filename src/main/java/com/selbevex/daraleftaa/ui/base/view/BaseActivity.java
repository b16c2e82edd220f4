/*
 * Common parent for the app's activities. It applies the saved or device language to each
 * subclass's context before it attaches, and it offers helpers for a transparent status bar, for
 * window flags and for a dialog that sends guests to login. Vector drawables from resources are
 * enabled once, when the class loads.
 */
package com.selbevex.daraleftaa.ui.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.yesNoDialog.YesNoDialogFragment;
import com.selbevex.daraleftaa.utils.LocalHelper;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Language choice: the cached "language" value if it is non-empty; otherwise the device
     * language if it is ar, en or fr; otherwise ar. Example: the cache is empty and the device
     * uses de, so ar is applied. An exception, such as one from reading preferences, also falls
     * back to ar.
     */
    @Override
    protected void attachBaseContext(Context base) {
        try {
            String lang = SharedManager.newInstance().getCashValue("language");
            if (lang == null) lang = "";
            if (lang.contentEquals("")) {
                if (Locale.getDefault().getLanguage().contentEquals("ar") || Locale.getDefault().getLanguage().contentEquals("en") || Locale.getDefault().getLanguage().contentEquals("fr")) {
                    super.attachBaseContext(LocalHelper.onAttach(base, Locale.getDefault().getLanguage()));
                } else super.attachBaseContext(LocalHelper.onAttach(base, "ar"));


            }
            else
                super.attachBaseContext(LocalHelper.onAttach(base, lang));
        } catch (Exception e) {
            super.attachBaseContext(LocalHelper.onAttach(base, "ar"));

        }
    }

    /**
     * On KitKat only, the status bar is made translucent by flag. From Lollipop on, that flag is
     * cleared and the bar colour is set to transparent instead. On KitKat and later the layout
     * also extends behind the status bar.
     */
    public void handleToolBarAndStatus() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }

    }

    /**
     * A null cancel listener is replaced by one that only dismisses. Confirming opens login with
     * CLEAR_TOP and finishes the given activity. The strings come from this activity and the
     * fragment manager from the given one.
     */
    public void showLoginDialog(AppCompatActivity activity, YesNoDialogFragment.OnRejectListener cancelListener) {

        if (cancelListener == null)
            cancelListener = fragment -> fragment.dismiss();

        YesNoDialogFragment yesNoDialogFragment = YesNoDialogFragment.newInstance(dialog -> {
            dialog.dismiss();
            Intent i = new Intent(activity, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(i);
            activity.finish();
        }, cancelListener, getString(R.string.login), getString(R.string.you_are_guest), getString(R.string.login), getString(R.string.cancel));
        yesNoDialogFragment.show(activity.getSupportFragmentManager(), "dlg");
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // Sets or clears only the given bits and leaves the other window flags as they were.
            // The attributes are written back so the change takes effect.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
