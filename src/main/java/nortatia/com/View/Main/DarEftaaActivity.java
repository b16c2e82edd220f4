/*
 * Sets the order every subclass relies on: the layout is inflated before loginP is created, so a
 * subclass can find its views right after super.onCreate, as ResendDialog does.
 */
package nortatia.com.View.Main;

import android.app.Activity;
import android.os.Bundle;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Presenter.LoginPresenter;
import nortatia.com.View.ILoginView;

import java.util.ArrayList;

/**
 * Base of the main screens: inflates getLayoutResourceId() and gives loginP, whose answers come
 * to the ILoginView methods below (no-ops unless a screen overrides them).
 */
public abstract class DarEftaaActivity extends Activity implements ILoginView {
    protected LoginPresenter loginP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResourceId runs before the subclass's own onCreate code, so it must not depend
        // on fields that code sets.
        setContentView(getLayoutResourceId());
        // loginP stays null until this line runs, so it must not be used before super.onCreate
        // returns.
        loginP = new LoginPresenter(this, this);
    }

    protected abstract int getLayoutResourceId();

    /**
     * Empty default bodies let a screen override only the callbacks it needs; any answer it leaves
     * alone is dropped.
     */
    public void showLoginResult(boolean result, String message, String id) {}
    public void getMyFatwaCategory(boolean result, ArrayList<FatwaBean> favourits) {}
    public void getMyCategory(boolean result, ArrayList<FatwaCategoryBean> cats) {}
    public void getMyFavourite(boolean result, ArrayList<FatwaBean> favourits) {}
    public void resetPasswordResult(boolean result, String message) {}
    public void forgetPasswordResult(boolean result, String message) {}
    public void addToFavourite(boolean result) {}
    public void removeFromFavourite(boolean result) {}
    public void addFavourite(FatwaBean fatwa, String index) {}
    public void removeFromInbox(boolean result, String index, String id, String message) {}
}
