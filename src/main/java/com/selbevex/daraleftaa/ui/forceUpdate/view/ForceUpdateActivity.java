/*
 * Decides on every resume whether the installed build must be updated, using the auto-update
 * entries in the cached metadata. If an update is required, the screen stays open with the server
 * message, and its button opens the link stored under SETTING_ONE_LINK. Otherwise, or if any step
 * throws, it goes to the splash screen. The clear-top flags and finish() mean that back does not
 * return here.
 */
package com.selbevex.daraleftaa.ui.forceUpdate.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.selbevex.daraleftaa.BuildConfig;
import com.selbevex.daraleftaa.databinding.ActivityForceUpdateBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.AutoUpdate;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.splash.view.SplashActivity;
import com.selbevex.daraleftaa.utils.AppUtils;
import com.selbevex.daraleftaa.utils.Constants;

import java.util.List;

public class ForceUpdateActivity extends BaseActivity {
    private ActivityForceUpdateBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForceUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs in onResume, so coming back from the store link repeats it and forwards
        // to splash once no update is required.
        initUi();
    }

    private void initUi() {
        try {
            binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent updateIntent = new Intent(Intent.ACTION_VIEW);
                        // If the setting is missing or the intent fails, the exception is
                        // swallowed and the tap does nothing.
                        updateIntent.setData(Uri.parse(AppUtils.getSetting(Constants.SETTING_ONE_LINK).getSettingValue()));
                        startActivity(updateIntent);
                    } catch (Exception ignored){}
                }
            });

            boolean shouldUpdate = shouldUpdateApp(DataManager.getInstance().getCashedMetaData().getAutoUpdate());
            if (shouldUpdate) {
                initUpdateApp();
            } else {
                openSplach();
            }

        } catch (Exception e) {
            openSplach();
        }

    }
    private void openSplach() {
        Intent in = new Intent(ForceUpdateActivity.this, SplashActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
        finish();
    }
    /**
     * Each entry overwrites the values, so only the last entry decides. If an entry's version
     * fails to parse, its message is still shown, but the version and flag from the previous entry
     * are kept. For example, entries "5" then "x" give version 5 with the second entry's message.
     */
    private boolean shouldUpdateApp(List<AutoUpdate> autoUpdateList) {
        try {
            boolean willUpdate = false;
            int androidVersionCode = 0;
            boolean isEnableForceUpdate = false;
            for (AutoUpdate autoUpdate : autoUpdateList) {
                try {
                    binding.forceUpdateTv.setText(autoUpdate.getMessage());
                    androidVersionCode = Integer.parseInt(autoUpdate.getAndroidVersion());
                    isEnableForceUpdate = autoUpdate.isEnableAndroidForceUpdate();
                } catch (Exception ignored){}
            }
            // The comparison is strict: a remote version of 12 with the flag on updates a build of
            // 11, but not a build of 12.
            if (androidVersionCode > BuildConfig.VERSION_CODE && isEnableForceUpdate)
                willUpdate = true;
            return willUpdate;
        } catch (Exception ignored){
            // A null list or any other exception counts as no update needed, which sends the user
            // to splash.
            return false;
        }
    }

    private void initUpdateApp() {

    }
}
