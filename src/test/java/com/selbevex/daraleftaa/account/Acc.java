package com.selbevex.daraleftaa.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Small steps that the account tests share. */
final class Acc {
    private Acc() {
    }

    /** Loads and stores the metadata as Splash does. */
    static void meta() {
        DataManager dm = DataManager.getInstance();
        dm.saveMetaData(dm.getAllMetaData(0).blockingFirst().getModel());
    }

    /** Presses the accept button of the app's yes/no dialog. */
    static void confirm(FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dlg")).getDialog().findViewById(R.id.doneDLG).performClick();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void typeCode(Activity a, String code) {
        int[] ids = {R.id.mVcode1, R.id.mVcode2, R.id.mVcode3, R.id.mVcode4};
        for (int i = 0; i < 4; i++) type(a, ids[i], code.substring(i, i + 1));
    }

    /** Waits for a toast with the string resource's text. */
    static void toasted(Activity a, int res) {
        toasted(a.getString(res));
    }

    static void toasted(String text) {
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next screen the app starts (skipping system requests such as permissions) and checks its class. */
    static Intent started(Class<?> c) {
        Intent i = TestBackend.nextStarted();
        while (i.getComponent() == null) i = TestBackend.nextStarted();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }
}
