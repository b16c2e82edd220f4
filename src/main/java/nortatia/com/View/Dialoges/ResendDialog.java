/*
 * Reuses the base activity's loginP and overrides only the forget-password callback.
 */
package nortatia.com.View.Dialoges;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import nortatia.com.Presenter.utils.Constants;
import nortatia.com.R;
import nortatia.com.View.Main.DarEftaaActivity;

/**
 * Password recovery: sends the typed user name or email to LoginPresenter.ResndPassword.
 */
public class ResendDialog extends DarEftaaActivity {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.resend_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText name = (EditText) findViewById(R.id.user_name_edit);
        // The field is read when send is pressed, so whatever text is typed at that moment is
        // sent.
        findViewById(R.id.send).setOnClickListener(v -> loginP.ResndPassword(Constants.LANGUAGE, name.getText().toString()));
    }

    @Override
    public void forgetPasswordResult(boolean result, String message) {
        // Any message is shown whatever the result; only success closes the screen, which leaves
        // it open for another try after a failure.
        if (message != null)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        if (result)
            finish();
    }
}
