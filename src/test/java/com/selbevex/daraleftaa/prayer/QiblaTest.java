/*
 * Tests the qibla compass screen. The screen turns a location into a bearing to the Kaaba and
 * caches it in DataManager. Accelerometer and magnetometer events then drive the indicator's
 * rotation and the "detected" view. turnTo fakes a flat device at a given heading, and arrowAngle
 * reads where the indicator's animation ends. The other tests cover the result of a partial
 * permission grant, the end of location updates, and the hint and GPS prompt when sensors or
 * location are missing.
 */
package com.selbevex.daraleftaa.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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
import android.view.animation.Animation;
import android.view.animation.Transformation;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class QiblaTest {
    /**
     * Set in setUp and used for shadows of the sensor and location services.
     */
    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Holds the device flat with its top pointing the given degrees east of magnetic north. */
    private static void turnTo(ShadowSensorManager sensors, Sensor accelerometer, Sensor magnetometer, double heading) {
        // The horizontal field has magnitude 40 and is rotated by the heading. A heading of 0
        // gives (0, 40) and a heading of 90 gives (-40, 0). With gravity on +z the device lies
        // flat, face up.
        float ex = (float) (-40 * Math.sin(Math.toRadians(heading))), ey = (float) (40 * Math.cos(Math.toRadians(heading)));
        // The pair is repeated many times, so a listener that averages or filters readings still
        // settles on this heading.
        for (int i = 0; i < 200; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{ex, ey, -30}).build());
        }
    }

    /** The angle at which the qibla indicator's last animation leaves it, -180..180. */
    private static double arrowAngle(View indicator) {
        // The animation is initialised for a 100×100 view and parent, then sampled at 0 ms to
        // start it and at 10,000 ms for its end state. That is the end only if it lasts under ten
        // seconds. The matrix values give cos and sin, and atan2 turns them into degrees.
        Animation a = indicator.getAnimation();
        a.initialize(100, 100, 100, 100);
        Transformation t = new Transformation();
        a.getTransformation(0, t);
        a.getTransformation(10_000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return Math.toDegrees(Math.atan2(m[3], m[0]));
    }

    /**
     * The fix carries the current time, so it reads as fresh rather than stale.
     */
    private static Location at(double lat, double lon) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        return here;
    }

    @Test
    public void arrowPointsToTheKaabaFromTheDeviceLocation() {
        // Every permission the screen asks for is granted, so it has no request to make.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sensors are added before any activity is built, so the screen can find both of them.
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        // London's qibla is about 119 degrees from north; Jakarta's, east of Mecca, about -64.85 (295.15)
        double[][] places = {{51.5074, -0.1278, 119.0}, {-6.2088, 106.8456, -64.85}};
        for (double[] place : places) {
            // Each place gets its own last-known fix and a new activity. The cached bearing must
            // lie within half a degree of the row's value.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(place[0], place[1]));

            QiblaActivity qibla = Robolectric.buildActivity(QiblaActivity.class).setup().get();
            double bearing = DataManager.getInstance().getCashQiblah();
            assertEquals(place[2], bearing, 0.5);
            View detected = qibla.findViewById(R.id.qiblahDetected);
            // At 2° off the qibla the detected view shows and the indicator sits at -2 ± 1. At 90°
            // off it hides, so the threshold lies somewhere between those angles.
            turnTo(sensors, accelerometer, magnetometer, bearing + 2);
            assertEquals(View.VISIBLE, detected.getVisibility());
            // two degrees right of the qibla, the indicator turns two degrees left
            assertEquals(-2, arrowAngle(qibla.findViewById(R.id.imgQiblaIndicator)), 1);
            turnTo(sensors, accelerometer, magnetometer, bearing + 90);
            assertEquals(View.GONE, detected.getVisibility());
        }
    }

    @Test
    public void withLocationAloneGrantedTheBearingFollowsTheDeviceAndIsNotAskedAgain() {
        // Listed in the same order as the results array answers them.
        String[] all = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(-33.9249, 18.4241)); // Cape Town
        // Built with no permission granted, so the screen's request is recorded and answered by
        // hand below.
        ActivityController<QiblaActivity> c = Robolectric.buildActivity(QiblaActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The values -1 and 0 are Android's PERMISSION_DENIED and PERMISSION_GRANTED, so only the
        // two location permissions are granted. This matches grantPermissions above.
        int[] results = {-1, -1, 0, 0, -1};
        c.get().onRequestPermissionsResult(asked.requestCode, all, results);
        // The bearing must follow the Cape Town fix. assertSame then shows no new permission
        // request followed the result.
        assertEquals(23.35, DataManager.getInstance().getCashQiblah(), 0.5);
        assertSame(asked, shadowOf(c.get()).getLastRequestedPermission());
        // the location updates end with the screen
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        // The screen is taken through pause, stop and destroy, and after that no location listener
        // may remain.
        c.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutSensorsShowsTheHintAndWithoutLocationAsksForGps() {
        // Robolectric's SensorManager has no sensors unless a test adds them
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);

        // Built with no sensors and with location off. The hint must show the
        // accelerometer-not-found text.
        QiblaActivity qibla = Robolectric.buildActivity(QiblaActivity.class).setup().get();
        TextView hint = qibla.findViewById(R.id.hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(qibla.getString(R.string.accelemrator_not_found), hint.getText().toString());
        Intent started;
        // Started activities are drained until the location-settings one appears. If it never
        // started, the queue runs out and the null intent fails the test.
        do started = shadowOf(app).getNextStartedActivity(); // the permission request comes too
        while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(started.getAction()));
    }
}
