/*
 * Registration screen that collects a name, email, password with confirmation, and an age and
 * gender picked through SingleListDialogActivity. It validates them and submits them through
 * SignUpPresenter. The age and gender fields start disabled until the presenter calls
 * enableAgeGender in answer to getGender. If that call reported failure, or if a picker has been
 * opened and not yet returned, tapping either field requests getGender again instead of opening a
 * dialog. Picker choices come back in onActivityResult by request code, and a successful sign-up
 * returns RESULT_OK to the caller and closes.
 */
package nortatia.com.View;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import nortatia.com.Presenter.SignUpPresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.R;
import nortatia.com.View.Dialoges.SingleListDialogActivity;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignUpActivity extends Activity implements ISignUpView{

    private EditText name, password,email,confirmPaddword;
    private Button register;
    private SignUpPresenter signPresenter;
    TextView gender,age;
    String lang;
    private NetworkUtil network;
    /**
     * This field and the two name fields below are filled on each register tap just before
     * submission.
     */
    private String userPassword_encoded;
    private String first_name_encoded;
    private String first_name_encodedd;
    private Constants consta;
    /**
     * Null until the age picker returns RESULT_OK; isValid blocks submission while it is null.
     */
    private String ageid=null;
    /**
     * Null until the gender picker returns RESULT_OK; isValid blocks submission while it is null.
     */
    private String genderid=null;
    /**
     * Holds the flag from the last enableAgeGender callback; while false, taps on age or gender
     * retry getGender instead of opening a picker.
     */
    boolean enableAgeGender=false;
    /**
     * Cleared when a picker opens and set again in onActivityResult, so a tap in between retries
     * getGender rather than opening a second picker.
     */
    boolean enable=true;

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    ISignUpView mView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the English locale before inflation, as the login screen does.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, null);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_signup);
        mView=this;
        network=new NetworkUtil();
        // Created once here; the same presenter serves getGender and signUp.
        signPresenter=new SignUpPresenter(mView);
        lang= Constants.LANGUAGE;
        initilize();
    }

    private void initilize() {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
        name = (EditText) findViewById(R.id.user_name_edit);
        name.setTypeface(type);
        password = (EditText) findViewById(R.id.user_pass_edit);
        password.setTypeface(type);

        confirmPaddword= (EditText) findViewById(R.id.user_confirm_passw_edit);
        confirmPaddword.setTypeface(type);

        email= (EditText) findViewById(R.id.user_email_edit);
        email.setTypeface(type);

        age=(TextView)findViewById(R.id.age_txt);
        age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the age picker only when the last getGender answer was positive and no
                // picker is pending.
                if (!enableAgeGender || !enable)
                {
                    signPresenter.getGender(lang);
                }else {
                    enable=false;
                Intent i = new Intent(SignUpActivity.this, SingleListDialogActivity.class);
                i.putExtra("type", "age");
                i.putExtra("title", getResources().getString(R.string.select_age_title));
                // Request code 2 marks the age picker in onActivityResult.
                startActivityForResult(i, 2);
                }

            }
        });

        gender=(TextView)findViewById(R.id.gender_txt);
        gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enableAgeGender || !enable)
                {
                    signPresenter.getGender(lang);
                }else {
                enable=false;
                Intent i = new Intent(SignUpActivity.this, SingleListDialogActivity.class);
                i.putExtra("type", "gender");
                i.putExtra("title", getResources().getString(R.string.select_gender_title));
                // Request code 3 marks the gender picker in onActivityResult.
                startActivityForResult(i, 3);
                }
            }
        });
        register = (Button) findViewById(R.id.register_btn);
        register.setTypeface(type);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    // SDK_INT is promoted to a double for this comparison, so any level of 5 or
                    // above takes this branch. Here spaces in the name become %20 and the password
                    // is sent unchanged.
                    if (Build.VERSION.SDK_INT > 4.3) {
                        first_name_encodedd = name.getText().toString().replaceAll(" ", "%20");
                        first_name_encoded = first_name_encodedd;
                        userPassword_encoded = password.getText().toString();

                    } else {
                        first_name_encodedd = name.getText().toString().replaceAll(" ", "%20");
                        // This branch also Uri-encodes the already replaced name. For example,
                        // "Ann Lee" becomes "Ann%20Lee" and then "Ann%2520Lee", because the % is
                        // itself encoded as %25.
                        first_name_encoded = Uri.encode(first_name_encodedd);
                        userPassword_encoded = Uri.encode(password.getText().toString());
                    }
                    if (network.isInternetOn(SignUpActivity.this)) {
                        // The email is sent exactly as typed, and the gender and age ids come from
                        // the pickers.
                        signPresenter.signUp(first_name_encoded.toString(), email.getText().toString(), userPassword_encoded,
                                genderid, ageid, lang);
                    } else {
                        Toast.makeText(SignUpActivity.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The pickers stay disabled until the getGender call below answers through
        // enableAgeGender.
        age.setEnabled(false);
        age.setClickable(false);
        gender.setEnabled(false);
        gender.setClickable(false);
        signPresenter.getGender(lang);
    }



    /**
     * Returns whether the whole string matches the email pattern.
     */
    public static boolean validate(final String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

    /**
     * Checks run in a fixed order: name present, password of at least 8 characters, confirmation
     * equal to the password, email format, then age and gender chosen. Only the first failure
     * shows a toast.
     */
    private boolean isValid() {
        boolean result = true;
        if ((name.getText().toString()).length() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.invalid_name_lenght), Toast.LENGTH_LONG).show();
            result = false;
        } else if ((password.getText().toString()).length() < 8) {
            Toast.makeText(this, getResources().getString(R.string.invalid_password_lenght), Toast.LENGTH_LONG).show();
            result = false;
        }else if (!confirmPaddword.getText().toString().equals(password.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.invalid_passwprd_confirmation), Toast.LENGTH_LONG).show();
            result = false;
        }else if (!validate(email.getText().toString()) ) {
            Toast.makeText(this, getResources().getString(R.string.invalid_email_format), Toast.LENGTH_LONG).show();
            result = false;}
        else if (ageid == null) {
            Toast.makeText(this, getResources().getString(R.string.age_required), Toast.LENGTH_LONG).show();
            result = false;
        }
        else if (genderid == null) {
            Toast.makeText(this, getResources().getString(R.string.gender_required), Toast.LENGTH_LONG).show();
            result = false;
        }
        return result;
    }

    @Override
    public void showSignupResult(boolean result, String message) {
        if (result) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void enableAgeGender(boolean result) {
        age.setEnabled(true);
        age.setClickable(true);
        gender.setEnabled(true);
        gender.setClickable(true);
        if (result)
            enableAgeGender=true;
        else
            enableAgeGender=false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reset for every request code and result, so a cancelled picker also lets the fields open
        // dialogs again.
        enable=true;
        if(requestCode == 2) {

             if(resultCode == RESULT_OK){
                // The picker returns an "id" extra, which is kept for submission, and a "title"
                // extra, which is shown in the field.
                String ID=data.getStringExtra("id");
                String VALUE=data.getStringExtra("title");
                age.setText(VALUE);
                ageid=ID;
            }
        }
        if (requestCode==3){
            if (resultCode == RESULT_OK) {
                String ID=data.getStringExtra("id");
                String VALUE=data.getStringExtra("title");
                gender.setText(VALUE);
                genderid=ID;
            }
        }
    }

}
