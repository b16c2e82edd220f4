/*
 * Checks the account screens for a freshly signed-up user: showing and renaming the profile,
 * changing the photo, editing the details, changing the phone with a new code, and logging out,
 * including when the token has already ended. account() signs up the given phone, stores the
 * DataManager singleton in dm and opens MyAccountActivity. served() re-reads the profile from the
 * backend, so each change is checked in both the local cache and on the server. Saves run
 * asynchronously, so the tests poll with TestBackend.waitFor instead of asserting right after a
 * click. Each test uses its own phone number so that accounts do not collide.
 */
package com.selbevex.daraleftaa.account;

import static com.selbevex.daraleftaa.account.Acc.click;
import static com.selbevex.daraleftaa.account.Acc.open;
import static com.selbevex.daraleftaa.account.Acc.started;
import static com.selbevex.daraleftaa.account.Acc.toasted;
import static com.selbevex.daraleftaa.account.Acc.type;
import static com.selbevex.daraleftaa.account.Acc.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.LoginDTO;
import com.selbevex.daraleftaa.model.data.dto.TokenDTO;
import com.selbevex.daraleftaa.ui.editPhone.view.EditPhoneActivity;
import com.selbevex.daraleftaa.ui.editProfile.view.EditProfileActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.myAccount.view.MyAccountActivity;
import com.selbevex.daraleftaa.ui.verifyEditPhone.view.VerifyEditPhoneActivity;
import com.selbevex.daraleftaa.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    DataManager dm;

    @Before
    public void setUp() {
        TestBackend.start();
        Acc.meta();
    }

    MyAccountActivity account(String phone) {
        // dm is taken after signUp, so it reflects the signed-up user.
        TestBackend.signUp(phone);
        dm = DataManager.getInstance();
        return open(MyAccountActivity.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    LoginDTO served() {
        // Blocks on the first emitted profile response and returns its model. The served data is
        // then compared with the cache.
        return dm.GetUserProfile().blockingFirst().getModel();
    }

    @Test
    public void profileShownAndFullNameEdited() {
        MyAccountActivity a = account("1066000020");
        // The phone is shown as the +20 prefix, a space and the number. A new account's name is
        // "User " followed by the number.
        assertEquals("+20 1066000020", text(a, R.id.tvPhone));
        assertEquals("User 1066000020", text(a, R.id.profileUserNameEt));
        click(a, R.id.profileEditNameTV);
        // Saving the unchanged name gives user_not_changed, and saving an empty name gives
        // enter_user_name.
        click(a, R.id.profileSaveNameTV);
        toasted(a, R.string.user_not_changed);
        type(a, R.id.profileUserNameEt, "");
        click(a, R.id.profileSaveNameTV);
        toasted(a, R.string.enter_user_name);
        type(a, R.id.profileUserNameEt, "Karim Nabil");
        click(a, R.id.profileSaveNameTV);
        // Waits until the cached name changes before asking the server, because the save completes
        // asynchronously.
        TestBackend.waitFor(() -> "Karim Nabil".equals(dm.getCashedUserData().getUserFullName()));
        assertEquals("Karim Nabil", served().getUserFullName());
    }

    @Test
    public void photoChangedAndShownFromTheServer() throws Exception {
        MyAccountActivity a = account("1066000021");
        // The permissions are granted before the click so that the photo tap is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.profileImage);
        // The intent started by the tap is kept so the picked result can be delivered against it.
        Intent pick = TestBackend.nextStarted();
        File f = new File(a.getCacheDir(), "picked.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 40 by 30 JPEG is written to the cache directory so the screen receives a readable
        // image file.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(f.toPath(), jpeg.toByteArray());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        TestBackend.waitFor(() -> dm.getCashedUserData().getProfileImage() != null);
        String name = dm.getCashedUserData().getProfileImage();
        assertEquals(name, served().getProfileImage());
        // The downloaded image is expected at LOCAL_FILES_DIR + LOCAL_IMAGES_CASH_DIR + the
        // server's file name. Each poll advances the main looper by 250 ms so posted work can run.
        File shown = new File(Constants.LOCAL_FILES_DIR + Constants.LOCAL_IMAGES_CASH_DIR + name);
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return shown.exists();
        });
    }

    @Test
    public void profileEdited() {
        click(account("1066000022"), R.id.editProfileBTN);
        started(EditProfileActivity.class);
        EditProfileActivity e = open(EditProfileActivity.class);
        assertEquals("User 1066000022", text(e, R.id.etName));
        // An incomplete email blocks the save and shows invalid_email.
        type(e, R.id.etEmail, "karim@");
        click(e, R.id.BtnCreateAccount);
        toasted(e, R.string.invalid_email);
        type(e, R.id.etName, "Karim Nabil");
        type(e, R.id.etEmail, "karim@example.com");
        // With the female option chosen, the served gender is false, as checked below.
        click(e, R.id.radioFemale);
        click(e, R.id.BtnCreateAccount);
        toasted(e, R.string.done_successfully);
        assertTrue(e.isFinishing());
        LoginDTO u = served();
        assertEquals("karim@example.com", u.getEmail());
        assertEquals("Karim Nabil", dm.getCashedUserData().getUserFullName());
        assertFalse(u.getGender());
    }

    @Test
    public void phoneChangedWithANewCode() {
        click(account("1066000023"), R.id.editPhoneBTN);
        started(EditPhoneActivity.class);
        EditPhoneActivity e = open(EditPhoneActivity.class);
        // The number is typed with a leading zero and is later stored as "1066000024", without it.
        type(e, R.id.mPhoneEt, "01066000024");
        click(e, R.id.loginBTN);
        VerifyEditPhoneActivity v = open(VerifyEditPhoneActivity.class, started(VerifyEditPhoneActivity.class));
        String code = TestBackend.server.lastCode("+201066000024");
        // A wrong code is tried first, picked with the same rule as in the login tests: "2222" if
        // the real code is "1111", otherwise "1111".
        typeCode(v, code.equals("1111") ? "2222" : "1111");
        click(v, R.id.verifyBTN);
        toasted(v, R.string.invalide_vcode);
        typeCode(v, code);
        click(v, R.id.verifyBTN);
        started(HomeActivity.class);
        assertEquals("1066000024", dm.getCashedUserData().getPhone());
        assertEquals("1066000024", served().getPhone());
    }

    @Test
    public void logOutFromMyAccountEndsTheToken() {
        MyAccountActivity a = account("1066000025");
        // The token is kept before logout so it can be reused afterwards.
        TokenDTO token = dm.getCashedAccessToken();
        click(a, R.id.btnLogout);
        Acc.confirm(a);
        // Login is opened with FLAG_ACTIVITY_CLEAR_TASK, and both the cached user and the cached
        // token are cleared.
        assertTrue((started(LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(dm.getCashedUserData());
        assertNull(dm.getCashedAccessToken());
        // Restoring the old token and requesting the profile must fail with 401. This shows the
        // logout also ended the token on the server, not only in the cache.
        dm.saveAccessToken(token);
        dm.GetUserProfile().test().awaitDone(10, TimeUnit.SECONDS).assertError(t -> t.getMessage().contains("401"));
    }

    @Test
    public void logOutFromMore() {
        // Signs up without opening the account screen; here the logout starts from Home's button.
        TestBackend.signUp("1066000026");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.btnLogout);
        Acc.confirm(home);
        assertTrue((started(LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(DataManager.getInstance().getCashedAccessToken());
    }

    @Test
    public void anEndedTokenSendsTheUserToLogin() {
        MyAccountActivity a = account("1066000027");
        // Ends the token on the server while the screen still holds it. The next save must then
        // send the user to login.
        dm.signOut().blockingFirst();
        click(a, R.id.profileEditNameTV);
        type(a, R.id.profileUserNameEt, "Karim Nabil");
        click(a, R.id.profileSaveNameTV);
        started(LoginActivity.class);
    }
}
