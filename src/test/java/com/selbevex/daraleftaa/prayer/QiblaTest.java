package com.selbevex.daraleftaa.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.qibla.QiblaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class QiblaTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Holds the device flat with its top pointing the given degrees east of magnetic north. */
    private static void turnTo(ShadowSensorManager sensors, Sensor accelerometer, Sensor magnetometer, double heading) {
        float ex = (float) (-40 * Math.sin(Math.toRadians(heading))), ey = (float) (40 * Math.cos(Math.toRadians(heading)));
        for (int i = 0; i < 200; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{ex, ey, -30}).build());
        }
    }

    @Test
    public void arrowPointsToTheKaabaFromTheDeviceLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        // London's qibla is about 119 degrees from north; Jakarta's, east of Mecca, about -64.85 (295.15)
        double[][] places = {{51.5074, -0.1278, 119.0}, {-6.2088, 106.8456, -64.85}};
        for (double[] place : places) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(place[0]);
            here.setLongitude(place[1]);
            here.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

            QiblaActivity qibla = Robolectric.buildActivity(QiblaActivity.class).setup().get();
            double bearing = DataManager.getInstance().getCashQiblah();
            assertEquals(place[2], bearing, 0.5);
            View detected = qibla.findViewById(R.id.qiblahDetected);
            turnTo(sensors, accelerometer, magnetometer, bearing + 2);
            assertEquals(View.VISIBLE, detected.getVisibility());
            assertNotNull(qibla.findViewById(R.id.imgQiblaIndicator).getAnimation());
            turnTo(sensors, accelerometer, magnetometer, bearing + 90);
            assertEquals(View.GONE, detected.getVisibility());
        }
    }

    @Test
    public void withoutSensorsShowsTheHintAndWithoutLocationAsksForGps() {
        // Robolectric's SensorManager has no sensors unless a test adds them
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);

        QiblaActivity qibla = Robolectric.buildActivity(QiblaActivity.class).setup().get();
        TextView hint = qibla.findViewById(R.id.hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(qibla.getString(R.string.accelemrator_not_found), hint.getText().toString());
        Intent started;
        do started = shadowOf(app).getNextStartedActivity(); // the permission request comes too
        while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(started.getAction()));
    }
}
