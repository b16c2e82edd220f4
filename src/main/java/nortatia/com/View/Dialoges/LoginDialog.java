package nortatia.com.View.Dialoges;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import nortatia.com.R;
import nortatia.com.View.LoginActivity;

/**
 * Opened when a screen needs a logged-in user: tells so and offers the login screen.
 */
public class LoginDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this).setMessage(R.string.you_must_login)
                .setPositiveButton(R.string.old_login, (d, w) -> startActivity(new Intent(this, LoginActivity.class)))
                .setOnDismissListener(d -> finish()).show();
    }
}
