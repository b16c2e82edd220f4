/*
 * Drives the login screen end to end against the test backend: phone login with a code, refused
 * inputs, accepting the terms, an email account logging in and then verifying a phone,
 * registration of an unknown phone, a forgotten password and guest entry. Each test starts from
 * the LoginActivity opened in setUp, follows the intent the screen starts, and opens the next
 * activity with it. loginWith and verify are shared steps. loginWith fills the phone, ticks the
 * terms box and presses login. verify completes the code screen and checks that the cached user
 * and the profile served by the backend agree.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.TestBackend;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.ui.forgetPassword.view.ForgetPasswordActivity;
import com.selbevex.daraleftaa.ui.home.view.HomeActivity;
import com.selbevex.daraleftaa.ui.login.view.LoginActivity;
import com.selbevex.daraleftaa.ui.register.view.RegisterActivity;
import com.selbevex.daraleftaa.ui.termsAndCondition.view.TermasAndConditionsActivity;
import com.selbevex.daraleftaa.ui.verification.view.VerificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    LoginActivity login;

    @Before
    public void setUp() {
        TestBackend.start();
        Acc.meta();
        // Kept in a field so that every test and both helpers act on the same screen instance.
        login = open(LoginActivity.class);
    }

    /** Types the phone with the terms box ticked and presses login. */
    void loginWith(String phone) {
        // The terms box is ticked on every call, so the terms check never stops these logins.
        // invalidPhoneAndUntickedTermsSendNothing unticks it afterwards to reach the terms screen
        // instead.
        type(login, R.id.mPhoneEt, phone);
        ((CheckBox) login.findViewById(R.id.registerCKBTN)).setChecked(true);
        click(login, R.id.loginBTN);
    }

    /** Enters the code the backend sent to the verification screen's phone and expects Home. */
    void verify(Intent intent) {
        VerificationActivity v = open(VerificationActivity.class, intent);
        // The code is looked up under the full number, the +20 prefix followed by the intent's
        // user_phone. For example, user_phone 1012345678 is looked up as +201012345678.
        typeCode(v, TestBackend.server.lastCode("+20" + intent.getStringExtra("user_phone")));
        click(v, R.id.verifyBTN);
        started(HomeActivity.class);
        // The cached user's phone must equal the number the code screen carried. A fresh profile
        // request must also report the account as verified, so both the local cache and the
        // backend record are checked.
        assertEquals(intent.getStringExtra("user_phone"), DataManager.getInstance().getCashedUserData().getPhone());
        assertTrue(DataManager.getInstance().GetUserProfile().blockingFirst().getModel().getVerified());
    }

    @Test
    public void phoneLoginWithCodeOpensHome() {
        loginWith("01012345678");
        Intent i = started(VerificationActivity.class);
        // The prefix travels in its own extra, separate from the number.
        assertEquals("+20", i.getStringExtra("user_phone_key"));
        verify(i);
    }

    @Test
    public void invalidPhoneAndUntickedTermsSendNothing() {
        // "123" fails the phone check and gives the invalid_phone toast.
        loginWith("123");
        toasted(login, R.string.invalid_phone);
        // Recorded toasts are cleared so the next invalid_phone check can only be met by the
        // second click.
        ShadowToast.reset();
        type(login, R.id.mPhoneEt, "1234567890123456789012"); // too long for the phone library to parse
        click(login, R.id.loginBTN);
        toasted(login, R.string.invalid_phone);
        // A valid number with the box unticked opens the terms screen instead of logging in. No
        // code is recorded for that number afterwards, so lastCode returns null.
        type(login, R.id.mPhoneEt, "01066000009");
        ((CheckBox) login.findViewById(R.id.registerCKBTN)).setChecked(false);
        click(login, R.id.loginBTN);
        started(TermasAndConditionsActivity.class);
        assertEquals(null, TestBackend.server.lastCode("+201066000009"));
    }

    @Test
    public void disabledAccountEmptyAndWrongCodeAreRefused() {
        loginWith("01099999999");
        // The backend refuses this number with the disabled-account message.
        toasted(login, R.string.your_account_is_disabled);
        // The code screen is opened with a hand-built intent, so the empty-code and wrong-code
        // checks do not depend on a login step.
        Intent i = new Intent().putExtra("user_phone", "1012345678").putExtra("user_phone_key", "+20");
        VerificationActivity v = open(VerificationActivity.class, i);
        // Pressing verify with nothing typed gives not_valid_message.
        click(v, R.id.verifyBTN);
        toasted(v, R.string.not_valid_message);
        // TestBackend.login returns the real code, and the typed code is picked to differ from it.
        // If the real code is "1111" the test types "2222"; otherwise it types "1111".
        String code = TestBackend.login("+201012345678");
        typeCode(v, code.equals("1111") ? "2222" : "1111");
        click(v, R.id.verifyBTN);
        toasted(v, R.string.invalide_vcode);
    }

    @Test
    public void termsShownAndAccepted() {
        click(login, R.id.registerTermsTv);
        Intent i = started(TermasAndConditionsActivity.class);
        TermasAndConditionsActivity terms = open(TermasAndConditionsActivity.class, i);
        String text = DataManager.getInstance().getCashedMetaData().getTermsAndConditionDTO().get(0).getDescription();
        // The screen must show the first terms entry from the cached meta data, rendered from
        // HTML. Both sides are compared as trimmed plain text.
        assertEquals(Html.fromHtml(text).toString().trim(), ((TextView) terms.findViewById(R.id.termsTxtTV)).getText().toString().trim());
        click(terms, R.id.agreeBTN);
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        CheckBox box = login.findViewById(R.id.registerCKBTN);
        // The login checkbox stays unticked until the terms result is delivered back.
        // receiveResult hands over the OK result and its intent, and the box is then ticked.
        assertFalse(box.isChecked());
        shadowOf(login).receiveResult(i, Activity.RESULT_OK, shadowOf(terms).getResultIntent());
        assertTrue(box.isChecked());
    }

    @Test
    public void oldEmailUserLogsInThenVerifiesThePhone() {
        click(login, R.id.loginByEmail);
        type(login, R.id.etEmail, "mona@example.com");
        ((TextInputLayout) login.findViewById(R.id.etPassword)).getEditText().setText("oldpass123");
        // The email and password typed above stay in place. loginWith then adds the phone and
        // presses login.
        loginWith("01066000010");
        verify(started(VerificationActivity.class));
        // The full name comes from the existing email account, not from the phone.
        assertEquals("Mona Salem", DataManager.getInstance().getCashedUserData().getUserFullName());
    }

    @Test
    public void newPhoneRegistersThenVerifies() {
        loginWith("01066000011");
        Intent i = started(RegisterActivity.class);
        RegisterActivity reg = open(RegisterActivity.class, i);
        // Creating an account with the name left empty gives invalid_name.
        click(reg, R.id.BtnCreateAccount);
        toasted(reg, R.string.invalid_name);
        type(reg, R.id.etName, "Omar Adel");
        click(reg, R.id.BtnCreateAccount);
        verify(started(VerificationActivity.class));
        // Reopening registration with the same intent after verification must fail with
        // phone_already_exists, because the number is now registered.
        reg = open(RegisterActivity.class, i);
        type(reg, R.id.etName, "Omar Adel");
        click(reg, R.id.BtnCreateAccount);
        toasted(reg, R.string.phone_already_exists);
    }

    @Test
    public void forgottenPasswordByEmail() {
        click(login, R.id.tvForgetPass);
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class, started(ForgetPasswordActivity.class));
        // "ahmed@" fails the email format check before anything is sent.
        type(f, R.id.etEmail, "ahmed@");
        click(f, R.id.verifyBTN);
        toasted(f, R.string.invalid_email);
        type(f, R.id.etEmail, "nobody@example.com");
        click(f, R.id.verifyBTN);
        // These two messages are matched by literal text rather than by a string resource. The
        // screen stays open after an unknown email and finishes only on success.
        toasted("No account uses this email");
        assertFalse(f.isFinishing());
        // Surrounding spaces in the address are accepted.
        type(f, R.id.etEmail, " ahmed@example.com ");
        click(f, R.id.verifyBTN);
        toasted("Your password was sent to your email");
        assertTrue(f.isFinishing());
    }

    @Test
    public void guestLogsInAndGetsTheLoginDialog() {
        click(login, R.id.loginAsGuestBTN);
        started(HomeActivity.class);
        // The cached user is flagged as a guest.
        assertTrue(DataManager.getInstance().getCashedUserData().isGuest());
        HomeActivity home = open(HomeActivity.class);
        // On Home, a guest's profile tap asks to log in, and confirming the dialog opens
        // LoginActivity.
        click(home, R.id.imgProfile);
        Acc.confirm(home);
        started(LoginActivity.class);
    }
}
