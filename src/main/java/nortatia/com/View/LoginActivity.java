/*
 * Login screen that validates a name and password and sends them through a LoginPresenter. On
 * success it stores the returned id as the access token and loads the user's categories before
 * opening MainActivity. The presenter answers through the ILoginView callbacks, and several of
 * them chain further presenter calls: a favourites result, for instance, leads to getMyCategory,
 * which marks categories saved and moves on. Skipping opens MainActivity as a guest, and back
 * navigation also goes to MainActivity.
 */
package nortatia.com.View;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.LoginPresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.R;
import nortatia.com.View.Dialoges.ResendDialog;
import nortatia.com.View.Main.MainActivity;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Locale;

public class LoginActivity extends Activity implements ILoginView {
    private TextView skip_txt;
    private EditText name, password;
    private Button resendBtn;
    /**
     * Set from the id passed to showLoginResult and reused as the token in every later presenter
     * call made from the callbacks.
     */
    private String accessToken;
    private Constants consta;
    private CircularProgressView progress;
    /**
     * A new presenter is created on each valid login tap; the callbacks below call through it, so
     * they rely on a login having been started first.
     */
    LoginPresenter loginP;
    Button login_btn;
    TextView signup;
    private TextView reset_pass_txt;
    /**
     * Self-reference handed to LoginPresenter as the view that receives its results.
     */
    ILoginView mView;
    private NetworkUtil network;
    String lang;
    /**
     * Captured once in onCreate and passed, together with the database helper, to every presenter
     * fetch.
     */
    long currentTime;
    private MySQLiteHelper db;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the English locale on the application resources before the layout is inflated, so
        // the views below load English strings.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, null);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_sign);
        currentTime = System.currentTimeMillis();

        db = new MySQLiteHelper(this);
        network = new NetworkUtil();
        mView = this;
        // The language code sent with the login and every fetch.
        lang = Constants.LANGUAGE;
        initilize();
    }


    /**
     * Binds the views and installs the click handlers; it must run after setContentView because
     * every findViewById depends on the inflated layout.
     */
    private void initilize() {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
        signup = (TextView) findViewById(R.id.signup_txt);
        reset_pass_txt=(TextView) findViewById(R.id.reset_pass_txt);
        reset_pass_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password recovery runs in ResendDialog as a separate activity.
                Intent i = new Intent(LoginActivity.this,ResendDialog.class);
                startActivity(i);
            }
        });
        progress = (CircularProgressView) findViewById(R.id.mProgressBar);
        // Stays hidden until a successful login starts the category load in showLoginResult.
        progress.setVisibility(View.INVISIBLE);

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(LoginActivity.this,SignUpActivity.class);
                // Request code 1. The sign-up result is not handled in onActivityResult, so
                // returning from sign-up leaves the user on this screen to log in.
                startActivityForResult(i,1);
            }
        });
        name = (EditText) findViewById(R.id.user_name_edit);
        name.setTypeface(type);
        password = (EditText) findViewById(R.id.user_pass_edit);
        password.setTypeface(type);
        skip_txt = (TextView) findViewById(R.id.skip_txt);

        skip_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(LoginActivity.this,MainActivity.class);
                // The guest marker tells MainActivity there is no logged-in user; finishing
                // removes this screen from the back stack.
                i.putExtra("type","guest");
                startActivity(i);
                LoginActivity.this.finish();

            }
        });
        login_btn = (Button) findViewById(R.id.login_btn);
        login_btn.setTypeface(type);
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs before the network check, so an offline user still sees field
                // errors first.
                if (isValid()) {
                    loginP = new LoginPresenter(mView,LoginActivity.this);
                    if (network.isInternetOn(LoginActivity.this)) {
                        // Sends the raw name and password with the language and the device id
                        // stored in shared preferences.
                        loginP.login(name.getText().toString(), password.getText().toString(),lang,SharedPrefenceHelper.GetDeviceId(LoginActivity.this));
                    }
                    else {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Checks the name first and then the password, and shows a toast only for the first rule that
     * fails. For example, an empty name with a 5-character password reports only the name. A
     * password needs at least 8 characters.
     */
    private boolean isValid() {
        boolean result = true;
        if (name.getText().length() == 0) {
            Toast.makeText(this, getResources().getString(R.string.name_field_is_required), Toast.LENGTH_LONG).show();
            result = false;
        } else if (password.getText().toString().length() < 8) {
            Toast.makeText(this, getResources().getString(R.string.password_field_is_required), Toast.LENGTH_LONG).show();
            result = false;
        }
        return result;
    }




    @Override
    public void showLoginResult(boolean result, String message,String id) {
        accessToken=id;
        if (result) {
            progress.setVisibility(View.VISIBLE);
            SharedPrefenceHelper.SetAccessToken(LoginActivity.this,accessToken);
            if (network.isInternetOn(this)) {
                loginP.getMyCategory(accessToken,lang,currentTime,db);
            }else {
                Intent i=new Intent(LoginActivity.this,MainActivity.class);
                startActivity(i);
                finish();
            }

        } else {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void getMyFatwaCategory(boolean result, ArrayList<FatwaBean> favourits) {

    }

    @Override
    public void getMyCategory(boolean result, ArrayList<FatwaCategoryBean> cats) {
        SharedPrefenceHelper.setMYCtegorySaved(this,true);
        Intent i=new Intent(this,MainActivity.class);
        startActivity(i);
        finish();

    }

    @Override
    public void getMyFavourite(boolean result, ArrayList<FatwaBean> favourits) {
        loginP.getMyCategory(accessToken,lang,currentTime,db);
    }

    @Override
    public void resetPasswordResult(boolean result, String message) {

    }

    @Override
    public void forgetPasswordResult(boolean result, String message) {
        if(result && message != null){
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void addToFavourite(boolean result) {
        if (result){
            SharedPrefenceHelper.SetFavourits(this,"");
        }
        loginP.getMyFavourites(accessToken,lang,currentTime,db);
    }

    @Override
    public void removeFromFavourite(boolean result) {
        if (result){
            SharedPrefenceHelper.SetUNFavourits(this,"");
        }
        if (!SharedPrefenceHelper.GetFavourits(this).equalsIgnoreCase("")){
            // Strip the trailing separator from the stored favourites list
            String st="";
            // For example, "12,15," becomes "12,15"; a value with no trailing comma is sent as it
            // is.
            if (SharedPrefenceHelper.GetFavourits(this).endsWith(",")){
             st=SharedPrefenceHelper.GetFavourits(this).substring(0,
                        SharedPrefenceHelper.GetFavourits(this).length()-1);
            }else
                st=SharedPrefenceHelper.GetFavourits(this);
            // Uploads the comma-separated ids in one request with the token and language.
            loginP.addSeveralFavourits(st,accessToken,lang);
        }else
        loginP.getMyFavourites(accessToken,lang,currentTime,db);
    }

    @Override
    public void addFavourite(FatwaBean fatwa, String index) {

    }

    @Override
    public void removeFromInbox(boolean result, String index, String id, String message) {
        if (result){
            SharedPrefenceHelper.SetUNINBOX(this,"");
        }
        loginP.getMyFtawa(accessToken,lang,currentTime,db);
    }

    @Override
    public void onBackPressed() {

        Intent i=new Intent(this,MainActivity.class);
        startActivity(i);
        finish();
        super.onBackPressed();
    }
}
