/*
 * Shows the alarm ringing screen, where tapping the dismiss control stops AlarmService and closes
 * the screen. It also has a helper that builds an endless back-and-forth swing animation for the
 * clock view.
 */
package com.selbevex.daraleftaa.ui.ring;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selbevex.daraleftaa.databinding.ActivityRingBinding;
import com.selbevex.daraleftaa.service.AlarmService;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;

public class RingActivity extends BaseActivity {

    private ActivityRingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView so that its root view exists to be
        // installed.
        binding = ActivityRingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityRingDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent names only the service class, so stopService stops the running
                // AlarmService no matter which component started it.
                Intent i = new Intent(getApplicationContext(), AlarmService.class);
                getApplicationContext().stopService(i);
                finish();
            }
        });
    }

    private void animateClock() {
        // The keyframes go 0, 20, 0, -20 and back to 0 degrees and are spread evenly over 800 ms,
        // so each swing step takes 200 ms. INFINITE repeats the animation until it is cancelled.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(binding.activityRingClock, "rotation", 0f, 20f, 0f, -20f, 0f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(800);
        animator.start();
    }
}
