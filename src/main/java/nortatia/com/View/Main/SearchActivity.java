/*
 * Searches locally stored fatwas for the current language and lists the matches. onCreate forces
 * English, reads an optional "serachkey" extra and calls init, which prefills the search box and,
 * when the key is non-empty, runs the search at once. Later searches come from the keyboard's
 * search action or the search icon, and each goes through getFilteredResult, which queries the
 * SQLite helper, toggles the no-results message and replaces the list adapter. The IsplashView
 * callbacks are empty apart from the sync toast.
 */
package nortatia.com.View.Main;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.MainAdapter;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.R;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchActivity extends DarEftaaActivity implements IsplashView {
    TextView item_header;
    ListView list;
    ImageView serach_icon;
    private String lang;
    MySQLiteHelper db;
    private List<FatwaBean> fatwas;
    private MainAdapter mainAdapter;
    private TextView archive;
    private TextView errorr_msg;
    private ImageView settings;
    private ImageView back;
    private EditText editText;
    /**
     * Starts empty, and getString's default keeps it empty rather than null when no extra is
     * passed, so the length checks in init are valid.
     */
    String serachkey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Fabric.with(this, new Crashlytics());

        // Applies the English configuration to the application resources, as getLayoutResourceId
        // also does.
        getApplicationContext().getResources().updateConfiguration(config, null);

        Bundle extras = getIntent().getExtras();
        db = new MySQLiteHelper(this);
        if (extras != null) {
            serachkey = extras.getString("serachkey", "");
        }
        lang = Constants.LANGUAGE;
        init();

    }

    @Override
    public void showCategoryResult(boolean result, ArrayList<FatwaCategoryBean> categories) {

    }

    @Override
    public void showAllResult(boolean result, ArrayList<FatwaBean> fatwa) {

    }

    @Override
    public void showoccusionals(ArrayList<FatwaBean> occasList) {

    }

    @Override
    public void getOccusionalFtawa() {

    }

    @Override
    public void setSyncUpdated() {
        Constants c = Constants.getInstance();
        if (!c.isSyncState()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sync_complete), Toast.LENGTH_LONG).show();
        }

    }

    private void init() {
        list = (ListView) findViewById(R.id.search_list);
        errorr_msg = (TextView) findViewById(R.id.errorr_msg);
        serach_icon = (ImageView) findViewById(R.id.serach_icon);
        editText = (EditText) findViewById(R.id.editText);
        editText.setText(serachkey);
        item_header = (TextView) findViewById(R.id.item_header);
        item_header.setPaintFlags(item_header.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        back = (ImageView) findViewById(R.id.arr);
        // INVISIBLE rather than GONE hides the back arrow and the archive link while keeping their
        // layout space.
        back.setVisibility(View.INVISIBLE);
        archive = (TextView) findViewById(R.id.archive_fatwa);
        archive.setVisibility(View.INVISIBLE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; any other editor
                // action returns false so default handling still runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    getFilteredResult(editText.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });


        // Runs the search passed in by the launching screen straight away.
        if (serachkey.length() > 0) {
            getFilteredResult(serachkey);
        }
        serach_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text in the box wins; since the box starts prefilled with the launch key, the
                // fallback to serachkey only applies after the user clears it, and with neither a
                // toast asks for a search value.
                if (editText.getText().toString().length() > 0) {
                    getFilteredResult(editText.getText().toString());
                } else if (serachkey.length() > 0) {
                    getFilteredResult(serachkey);
                } else {
                    Toast.makeText(SearchActivity.this, getResources().getString(R.string.you_need_to_add_search_value_first), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Replaces fatwas with the helper's matches for the language and query, shows the error text
     * when there are none, and sets a fresh MainAdapter built with 0 and the result size on the
     * list each call.
     */
    private void getFilteredResult(String s) {
        fatwas = new ArrayList<>();
        fatwas = db.search(lang, s);
        if (fatwas.size()
                == 0)

        {
            errorr_msg.setVisibility(View.VISIBLE);
        } else

        {
            errorr_msg.setVisibility(View.GONE);
        }
        mainAdapter = new MainAdapter(fatwas, this,

                0,
                fatwas.size(),
                "", true);

        list.setAdapter(mainAdapter);
    }

    /**
     * Same English locale step as onCreate, then returns the search layout.
     */
    @Override
    protected int getLayoutResourceId() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, null);
        return R.layout.activity_search;
    }


}
