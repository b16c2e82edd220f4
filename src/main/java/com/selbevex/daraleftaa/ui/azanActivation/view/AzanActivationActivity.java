/*
 * Screen that shows whether the app may post notifications and offers a shortcut to the system
 * settings page for the package in its URI. Its state is refreshed in onResume, so coming back
 * from the settings updates the check mark.
 */
package com.selbevex.daraleftaa.ui.azanActivation.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityAzanActivationBinding;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.utils.NotificationUtils;

public class AzanActivationActivity extends BaseActivity {
    private ActivityAzanActivationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAzanActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initUi runs on every resume instead of once in onCreate, so the channels are set up and
        // the check mark is reread after each return from the settings.
        initUi();
    }

    private void initUi() {
        try {
            NotificationUtils.initAzanChanales(this,"11");
            NotificationUtils.initAzanChanales(this,"12");
            binding.toolbar.mBackButton.setOnClickListener(view -> onBackPressed());

            binding.AllowNotificationsParent.setOnClickListener(view -> {
                try {
                    // Opens the system details page for the package named in the URI. If no
                    // activity can handle it, the exception is swallowed and nothing happens.
                    startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:com.nortatia")));
                }catch (Exception exception){}
            });
            // Enabled notifications get a green-tinted check. Otherwise the uncheck icon is shown
            // and any earlier tint is cleared, which matters because the same view is updated on
            // each resume.
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                binding.AllowNotificationsChecked.setImageResource(R.drawable.ic_check_);
                binding.AllowNotificationsChecked.setColorFilter(ContextCompat.getColor(this, R.color.green), PorterDuff.Mode.MULTIPLY);
            } else {
                binding.AllowNotificationsChecked.setImageResource(R.drawable.ic_uncheck);
                binding.AllowNotificationsChecked.clearColorFilter();
            }
        } catch (Exception e) {

        }
    }
}
