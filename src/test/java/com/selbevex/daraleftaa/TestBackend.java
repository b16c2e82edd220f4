package com.selbevex.daraleftaa;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in once for the test JVM and points the app (native-lib) at it. */
public final class TestBackend {
    public static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            String url = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("daraleftaa.sws_url", url);
            System.setProperty("daraleftaa.sws_urladmin", url);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        resetDataManager();
        startProviders();
        return server;
    }

    /** Creates the manifest's content providers, as Android does before the app runs (Robolectric does not). */
    public static void startProviders() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            for (android.content.pm.ProviderInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class)).create(info);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Forgets the DataManager singleton of an earlier test (its client carries that test's token) and
     * signs in the given phone through the app's own login and verify calls, storing what the app stores.
     * A null phone (the national number, with key +20) signs in as a guest. Returns the stored user.
     */
    public static LoginDTO signIn(String phone) {
        resetDataManager();
        DataManager dm = DataManager.getInstance();
        dm.saveMetaData(dm.getAllMetaData(dm.getSelectedLangID()).blockingFirst().getModel());
        LoginDTO user = phone == null ? dm.loginAsGuest().blockingFirst().getModel()
                : dm.verifyAccount("+20", phone, login("+20" + phone)).blockingFirst().getModel();
        dm.saveUserData(user);
        dm.saveAccessToken(user.getToken().get(0));
        return user;
    }

    /** Registers the phone (key +20) through the app's Register call unless the backend knows it, then signs it in. */
    public static LoginDTO signUp(String phone) {
        resetDataManager();
        java.util.Map<String, Object> m = new java.util.HashMap<>();
        m.put("Phone", phone);
        m.put("PhoneKey", "+20");
        m.put("UserFullName", "User " + phone);
        m.put("Email", "");
        m.put("Gender", true);
        m.put("LangID", 2);
        DataManager.getInstance().register(m).blockingSubscribe(u -> { }, e -> { });
        return signIn(phone);
    }

    /** Asks for a login code for the phone and returns the code the backend "sent". */
    public static String login(String phone) {
        DataManager.getInstance().performLogin(phone).blockingFirst();
        return server.lastCode(phone);
    }

    public static void resetDataManager() {
        try {
            java.lang.reflect.Field f = DataManager.class.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (network results arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
