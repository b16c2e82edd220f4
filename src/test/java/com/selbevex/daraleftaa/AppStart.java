/*
 * Walks the app's screens in a loop. Each pass builds the activity named by the current intent,
 * then runs the main looper until that activity starts another, then dumps the screen. The walk
 * ends when no further intent appears, or after ten screens.
 */
package com.selbevex.daraleftaa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: `mvn -B test -Dtest=AppStart`. Launches the manifest's launcher activity against the
 * backend stand-in, follows the activities it starts, prints each screen's text and writes it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Starts the local server, resets the DataManager singleton and creates the content
        // providers before any activity exists.
        TestBackend.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int n = 1; intent != null && n <= 10; n++) {
            // Class.forName needs the started intent to carry an explicit component; an intent
            // without one throws here.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // The intent is cleared so the inner loop can wait for the one this activity starts.
            // After 50 empty tries (about 2.5 s of real sleep and 10 s of looper time) the walk
            // stops after this screen.
            intent = null;
            for (int i = 0; i < 50 && intent == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + n + ": " + screen.getSimpleName());
            print(root);
            // Sizes are clamped to 1 because createBitmap rejects a zero width or height, which a
            // decor view that has not been laid out can report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + screen.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped along with its whole subtree. An empty TextView
        // prints nothing, but a visible ViewGroup is still descended into.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
