/*
 * Points an on-screen arrow toward the qibla by combining a bearing with a live compass heading.
 * updateLocation computes the bearing from the user's location to the Kaaba and stores it through
 * DataManager, and onCreate reads that stored value back so a bearing exists before any location
 * fix. Accelerometer and magnetometer listeners are registered in onResume and removed in onPause.
 * onSensorChanged smooths their readings into a heading, and adjustArrowQiblat compares that
 * heading with the bearing to rotate the arrow and toggle the detected label. Location updates
 * start in initUi only once the location permissions are held.
 */
package com.selbevex.daraleftaa.ui.qibla;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.ActivityQiblaBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.settings.view.SettingsActivity;
import com.selbevex.daraleftaa.utils.GpsUtils;
import com.selbevex.daraleftaa.utils.TLocationManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class QiblaActivity extends BaseActivity implements SensorEventListener, EasyPermissions.PermissionCallbacks {
    private SensorManager sensorManager;
    /**
     * Qibla bearing in degrees, -180..180 clockwise from north, seeded from the stored value and
     * replaced by updateLocation.
     */
    private double qiblaDirection;
    private Location mlocation;
    /**
     * Heading passed to the previous adjustArrowQiblat call; both the label check and the
     * animation start angle use it.
     */
    private float currentAzimuthQ;
    private long lastTime;
    /**
     * Low-pass filtered gravity and magnetic vectors; they start at zero and are reset to zero on
     * configuration changes.
     */
    float[] mGravity = new float[3];
    float[] mGeomagentic = new float[3];
    /**
     * Latest and previous compass heading in degrees, kept in 0..360.
     */
    float azmis = 0f;
    float currentAzmis = 0f;

    /**
     * All five permissions go out in one request, although the rationale text only mentions
     * location.
     */
    String[] permss = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean permissionsAsked;
    private ActivityQiblaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qiblaDirection = DataManager.getInstance().getCashQiblah();
        binding = ActivityQiblaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }

    private void initUi() {
        try {
            binding.imageView13.setOnClickListener(v -> {
                startActivity(new Intent(QiblaActivity.this, SettingsActivity.class));
            });
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            binding.toolbar.mBackButton.setOnClickListener(v -> onBackPressed());
            // The GPS prompt's callback is empty, so the answer is not used here; locations only
            // arrive through TLocationManager below.
            new GpsUtils(this).turnGPSOn(isGPSEnable -> {

            });
            // Tapping the arrow recomputes the bearing from the last location received.
            binding.imgQiblaIndicator.setOnClickListener(v -> {
                updateLocation();
            });
            // Missing entries of permss are asked for once per screen. The permission callbacks
            // run initUi again, and the location branch then runs when the location permissions
            // are held, whatever the others' answer.
            if (!permissionsAsked && !EasyPermissions.hasPermissions(this, permss)) {
                permissionsAsked = true;
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1000, permss)
                        .setRationale("Application Requires Access Location Permission")
                        .setPositiveButtonText("Ok")
                        .setNegativeButtonText("Cancel")
                        .build());
            } else if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                TLocationManager.getInstance().start(this);
                // getBestLocation may return a location at once and later deliver better ones to
                // the callback, which stores the location and recomputes the bearing.
                mlocation = TLocationManager.getInstance().getBestLocation(this, mlocation -> {
                    QiblaActivity.this.mlocation = mlocation;
                    DataManager.getInstance().setLastLocation(QiblaActivity.this.mlocation);
                    updateLocation();
                });
            }
            // Runs on every path, so with no permission mlocation may still be null and is stored
            // as such; updateLocation then keeps the cached bearing.
            DataManager.getInstance().setLastLocation(mlocation);
            updateLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateLocation() {
        try {
            // Kaaba coordinates in radians
            double kaabaLatitude = 0.37389315900848524;
            double kaabaLongitude = 0.6951018092162696;
            // With no location yet this is null, the next line throws, and the catch leaves
            // qiblaDirection at its previous value.
            Location userLocation = mlocation;
            double userLatitude = userLocation.getLatitude() * Math.PI / 180;
            double longDiff = kaabaLongitude - userLocation.getLongitude() * Math.PI / 180;
            // Initial great-circle bearing atan2(sin Δλ, cos φ·tan φk − sin φ·cos Δλ), converted
            // to degrees; for example, a user on the equator at the Kaaba's longitude gets Δλ = 0,
            // atan2(0, positive) = 0, i.e. due north.
            qiblaDirection = (180 / Math.PI) * Math.atan2(
                    Math.sin(longDiff),
                    (Math.cos(userLatitude) * Math.tan(
                            kaabaLatitude)) - (Math.sin(userLatitude) * Math.cos(longDiff)));
            // Stored so the next onCreate starts with this bearing.
            DataManager.getInstance().setCashQiblah(qiblaDirection);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // reset the compass state
        binding.imgQiblaIndicator.setRotation(0);
        // Zeroed filters make getRotationMatrix fail, so the arrow stays still until fresh
        // readings have built the vectors up again.
        mGravity = new float[3];
        mGeomagentic = new float[3];
        azmis = 0f;
        currentAzmis = 0f;
    }

    //method each time activity is put onscreen
    @Override
    protected void onResume() {
        super.onResume();
        try {
            binding.hint.setVisibility(View.GONE);
            try {
                // Either list being empty only shows a hint; the listeners below are still
                // registered, with a null default sensor if one is missing.
                List<Sensor> magneticSensors = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
                List<Sensor> accelmertor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
                if (magneticSensors.size() == 0 || accelmertor.size() == 0) {
                    binding.hint.setVisibility(View.VISIBLE);
                    binding.hint.setText(getString(R.string.accelemrator_not_found));
                }

            } catch (Exception ignored) {
                binding.hint.setVisibility(View.VISIBLE);
                binding.hint.setText(getString(R.string.accelemrator_not_found));
            }
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        } catch (Exception ignored) {

        }
        // Recomputes the bearing three seconds after resuming, using whatever location has arrived
        // by then; runs on the main looper.
        new Handler().postDelayed(() -> updateLocation(), 3000);
    }

    //activity goes to the background
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Removes both sensor registrations made in onResume.
            sensorManager.unregisterListener(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The location updates that initUi started end with the screen.
            TLocationManager.getInstance().stop();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        try {
            synchronized (this) {
                if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Each event moves the filter only 3% toward the new reading: from 0 with a
                    // steady reading of 10, the first event gives 0.3 and the second about 0.59.
                    final float alpha = 0.97f;
                    mGravity[0] = alpha * mGravity[0] + (1 - alpha)
                            * sensorEvent.values[0];
                    mGravity[1] = alpha * mGravity[1] + (1 - alpha)
                            * sensorEvent.values[1];
                    mGravity[2] = alpha * mGravity[2] + (1 - alpha)
                            * sensorEvent.values[2];
                }
                if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    final float alpha = 0.97f;
                    mGeomagentic[0] = alpha * mGeomagentic[0] + (1 - alpha)
                            * sensorEvent.values[0];
                    mGeomagentic[1] = alpha * mGeomagentic[1] + (1 - alpha)
                            * sensorEvent.values[1];
                    mGeomagentic[2] = alpha * mGeomagentic[2] + (1 - alpha)
                            * sensorEvent.values[2];
                }
                // Rebuilt on every event of either sensor, each time from the latest filtered
                // values of both.
                float R[] = new float[9];
                float I[] = new float[9];
                // Returns false while the filtered vectors are too small, as just after start or a
                // reset, so no heading is produced then.
                boolean success = SensorManager.getRotationMatrix(R, I, mGravity,
                        mGeomagentic);
                if (success) {
                    float orientation[] = new float[3];
                    SensorManager.getOrientation(R, orientation);
                    azmis = (float) Math.toDegrees(orientation[0]);
                    // getOrientation gives the azimuth in -180..180; adding 360 and taking mod 360
                    // maps it to 0..360, e.g. -90 becomes 270.
                    azmis = (azmis + 360) % 360;
                    // Called before currentAzmis is updated; adjustArrowQiblat keeps its own
                    // previous heading.
                    adjustArrowQiblat(azmis);
                    RotateAnimation ra = new RotateAnimation(
                            -currentAzmis,
                            -azmis,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f);
                    currentAzmis = azmis;
                    ra.setDuration(500);
                    ra.setRepeatCount(0);
                    ra.setFillAfter(true);

                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Shows the detected label when the previous heading is within 4 degrees of the qibla bearing
     * around the circle, e.g. bearing 40 and heading 42 gives dif 2, bearing -64 and heading 295
     * gives 1.
     */
    public void adjustArrowQiblat(float azimuth) {
        // Only the absolute gap matters, so the sign is dropped next.
        float dif = -(currentAzimuthQ - (float) qiblaDirection);
        if (dif < 0) {
            dif = dif * -1;
        }
        // The bearing is -180..180 and the heading 0..360: compare them around the circle.
        dif = Math.min(dif % 360, 360 - dif % 360);
        if (dif >= 0 && dif <= 4) {
            binding.qiblahDetected.setVisibility(View.VISIBLE);
        } else {
            binding.qiblahDetected.setVisibility(View.GONE);
        }
        // Rotates the arrow counter-clockwise by the heading minus the bearing, so it points at
        // the qibla; bearing 40 and heading 10 end at +30, i.e. 30 degrees clockwise.
        RotateAnimation ra = new RotateAnimation(
                -(currentAzimuthQ - (float) qiblaDirection),
                -(azimuth - (float) qiblaDirection),
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        // Stored after use, so the label check always reflects the heading from the previous
        // event.
        currentAzimuthQ = azimuth;
        ra.setDuration(500);
        ra.setRepeatCount(0);
        // keep the final rotation after the animation ends
        ra.setFillAfter(true);
        // Start the animation
        binding.imgQiblaIndicator.startAnimation(ra);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs initUi again whether permissions were granted or denied; it sets the click
        // listeners again and asks for GPS again.
        initUi();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        initUi();
    }
}
