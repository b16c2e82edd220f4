/*
 * Lists the user's favourite fatwas and keeps three stores in step: the local database, the
 * server, and two comma-separated strings in SharedPreferences that hold favourite additions and
 * removals not yet sent. When the device is online at startup, pending removals are sent first;
 * removeFromFavourite(boolean) then sends pending additions or fetches the list, and
 * addToFavourite(boolean) fetches it. getMyFavourite shows the result from the database. Offline,
 * the list is read straight from the database. The addFavourite and removeFavourite callbacks
 * update the database and the adapter at once and queue ids for later sending.
 */
package nortatia.com.View.Main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.FavouriteAdapter;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.FavouritePresenter;
import nortatia.com.Presenter.LoginPresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.R;
import nortatia.com.View.FavouriteView;
import nortatia.com.View.ILoginView;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavouriteActivity extends DarEftaaActivity implements FavouriteView ,IsplashView {
    private String arabic, english;
    private ListView list;
    LoginPresenter loginP;
    SharedPreferences prefs;
    FavouriteAdapter adapter;
    private NetworkUtil network;
    private String accessToken;
    private TextView error_msg;
    private FavouritePresenter favouriteP;
    private List<FatwaBean> myFavourits;
    String lang;
    private CircularProgressView progress;
    private ImageView back, settings;
    private long currentTime;
    private String dateModify;
    TextView archive;
    private TextView item_header;
    private Constants consta;
    MySQLiteHelper db;
    List<FatwaBean> latest = new ArrayList<FatwaBean>();
    FavouriteView fView, favView;
    ILoginView mView;
    /**
     * Sets the default locale and resource configuration to English before returning the
     * favourites layout.
     */
    @Override
    protected int getLayoutResourceId() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config,
                null);
        return R.layout.activity_fav;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config,
                null);
        Fabric.with(this, new Crashlytics());
        list = (ListView) findViewById(R.id.main_list);
        // The token is read once here and used for the bulk sync and fetch calls; removeFavourite
        // reads it again for single removals.
        accessToken = SharedPrefenceHelper
                .GetAccessToken(FavouriteActivity.this);
        network = new NetworkUtil();
        favView = this;
        // FavouritePresenter sends single removals; the LoginPresenter created in init does the
        // bulk add, the bulk remove and the favourites fetch.
        favouriteP = new FavouritePresenter(favView);
        consta= Constants.getInstance();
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
        Constants c= Constants.getInstance();
        if(!c.isSyncState()){
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.sync_complete),Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Looks up the views, creates the LoginPresenter and database helper, then chooses between
     * starting the online sync chain and showing stored favourites.
     */
    private void init() {
        archive = (TextView) findViewById(R.id.archive_fatwa);
        archive.setVisibility(View.INVISIBLE);
        item_header = (TextView) findViewById(R.id.item_header);
        item_header.setPaintFlags(item_header.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A click here opens the category archive screen.
        archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(FavouriteActivity.this, FatwaListCategories.class);
                startActivity(i);
            }
        });

        network = new NetworkUtil();
        mView = this;
        fView = this;
        currentTime = System.currentTimeMillis();
        progress = (CircularProgressView) findViewById(R.id.mProgressBar);
        archive = (TextView) findViewById(R.id.archive_fatwa);
        archive.setVisibility(View.INVISIBLE);
        back = (ImageView) findViewById(R.id.arr);
        back.setVisibility(View.INVISIBLE);
        loginP = new LoginPresenter(mView);
        arabic = SharedPrefenceHelper.GetArabic(FavouriteActivity.this);
        error_msg = (TextView) findViewById(R.id.errorr_msg);
        db = new MySQLiteHelper(this);
        if (network.isInternetOn(this)) {

            // Pending offline removals are synced first, then pending additions, then the list is fetched
            if (!SharedPrefenceHelper.GetUNFavourits(this).equalsIgnoreCase("")) {
                String unfavouritString;
                // Ids are appended as "id,", so one trailing comma is removed before sending:
                // "12,34," becomes "12,34". Only one comma is stripped.
                if (SharedPrefenceHelper.GetUNFavourits(this).endsWith("," )) {
                    unfavouritString = SharedPrefenceHelper.GetUNFavourits(this).substring(0, SharedPrefenceHelper.GetUNFavourits(this).length() - 1);
                } else {
                    unfavouritString = SharedPrefenceHelper.GetUNFavourits(this);
                }
                loginP.removeSeveralFavourits(unfavouritString, accessToken, lang);
            } else if (!SharedPrefenceHelper.GetFavourits(this).equalsIgnoreCase("")) {
                String favouritString;
                if (SharedPrefenceHelper.GetFavourits(this).endsWith(",")) {
                    favouritString = SharedPrefenceHelper.GetFavourits(this).substring(0, SharedPrefenceHelper.GetFavourits(this).length() - 1);
                } else {
                    favouritString = SharedPrefenceHelper.GetFavourits(this);
                }
                loginP.addSeveralFavourits(favouritString, accessToken, lang);

            } else {
                loginP.getMyFavourites(accessToken, lang, currentTime,db);
            }
        } else {
            // Offline path: favourites come from the local database, and this activity is passed
            // to the adapter as its FavouriteView for item callbacks.
            myFavourits = db.getFatwas(lang,"favourite");
            adapter = new FavouriteAdapter(
                    this, myFavourits,
                    "favourite", fView);

            if (myFavourits.size() == 0) {
                error_msg.setVisibility(View.VISIBLE);
            } else {
                error_msg.setVisibility(View.GONE);
            }
            list.setAdapter(adapter);
            progress.setVisibility(View.GONE);
        }


    }

    /**
     * If the bulk removal succeeded, the pending removal string is cleared; if it failed, the
     * string stays and is retried on the next online start. Either way the chain continues with
     * pending additions, or with the fetch if there are none.
     */
    @Override
    public void removeFromFavourite(boolean result) {
        if (result) {
            SharedPrefenceHelper.SetUNFavourits(this, "");
        }
        if (!SharedPrefenceHelper.GetFavourits(this).equalsIgnoreCase("")) {
            String favouritString;
            if (SharedPrefenceHelper.GetFavourits(this).endsWith(",")) {
                favouritString = SharedPrefenceHelper.GetFavourits(this).substring(0, SharedPrefenceHelper.GetFavourits(this).length() - 1);
            } else {
                favouritString = SharedPrefenceHelper.GetFavourits(this);
            }
            loginP.addSeveralFavourits(favouritString, accessToken, lang);
        } else {
            loginP.getMyFavourites(accessToken, lang, currentTime,db);
        }
    }

    /**
     * On success, the list shown is read back from the database rather than taken from the passed
     * list, since the fetch was given the database helper. On failure, the passed list is used
     * only for the empty check and the adapter is not replaced. The spinner is hidden in both
     * cases.
     */
    @Override
    public void getMyFavourite(boolean result, ArrayList<FatwaBean> favourits) {

        myFavourits = favourits;
        if (result) {
            myFavourits = db.getFatwas(lang,"favourite");
            adapter = new FavouriteAdapter(
                    this, myFavourits,
                    "favourite", fView);
            list.setAdapter(adapter);
        }
        if (myFavourits.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        } else {
            error_msg.setVisibility(View.GONE);
        }

        progress.setVisibility(View.GONE);
    }

    /**
     * On success, pending additions are cleared; the favourites fetch runs whether or not the
     * additions succeeded.
     */
    @Override
    public void addToFavourite(boolean result) {
        if (result) {
            SharedPrefenceHelper.SetFavourits(this, "");
        }
        loginP.getMyFavourites(accessToken, lang, currentTime,db);

    }


    /**
     * Request code 1 comes from startFatwaDetails. It reloads favourites from a new database
     * helper so the list matches the database after the details screen returns. Other codes do
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                break;
            case 1:
                db = new MySQLiteHelper(this);
                myFavourits = db.getFatwas(lang,"favourite");
                adapter = new FavouriteAdapter(
                        this, myFavourits,
                        "favourite", fView);
                if (myFavourits.size() == 0) {
                    error_msg.setVisibility(View.VISIBLE);
                }else{
                    error_msg.setVisibility(View.GONE);
                }
                list.setAdapter(adapter);
                progress.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void addToFavourite(boolean result, String message, String id) {

    }

    /**
     * If a single server removal fails, its id is added to the pending removal string for the next
     * online start. On success nothing more is needed, because the item has already left the
     * database and the adapter.
     */
    @Override
    public void removeFromFavourite(boolean result, String index, String id,String message) {
        if (!result) {
            SharedPrefenceHelper.SetUNFavourits(this, SharedPrefenceHelper.GetUNFavourits(this) + id + ",");
        }
    }

    @Override
    public void removeFromInbox(boolean result, String index, String id,String message) {

    }

    /**
     * Marks the fatwa as a favourite through both database updates, adds it to the adapter, and
     * always appends its id to the pending additions string. That string is sent by
     * addSeveralFavourits on the next online start.
     */
    @Override
    public void addFavourite(FatwaBean fatwa, String index) {
        db.updateAllFavouriteFatwa(fatwa.id,"true");
        db.updateMyFavouriteFatwa(fatwa.id, "true");
        adapter.add(fatwa);
        adapter.notifyDataSetChanged();
        if (myFavourits.size() > 0) {
            error_msg.setVisibility(View.GONE);
        }
        SharedPrefenceHelper.SetFavourits(this, SharedPrefenceHelper.GetFavourits(this) + fatwa.id + ",");

    }

    @Override
    public void deletInbox(String inboxId, String index) {

    }

    /**
     * Changes the list only when the database update returns true. index must be a decimal
     * position within myFavourits: "2" removes the third item. The removal goes to the server when
     * the device is online and a token exists; otherwise the id is queued in the pending removal
     * string.
     */
    @Override
    public void removeFavourite(String fatwaId, String index) {
        String access = SharedPrefenceHelper.GetAccessToken(this);
        if(db.updateAllFavouriteFatwa(fatwaId,"false")){
        adapter.remove(myFavourits.get(Integer.parseInt(index)));
        adapter.notifyDataSetChanged();
        if (myFavourits.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        }
        if (network.isInternetOn(FavouriteActivity.this) && access != null ) {
            favouriteP.removeFavourite(fatwaId, lang, access, index);

        } else {
            SharedPrefenceHelper.SetUNFavourits(this, SharedPrefenceHelper.GetUNFavourits(this) + fatwaId + ",");
        }
        }
    }

    /**
     * Passes the fatwa fields as extras with favourite set to true, and uses request code 1 so
     * onActivityResult reloads the list when this screen returns.
     */
    @Override
    public void startFatwaDetails(FatwaBean b, String id, String title, String qusetion, String answer) {

        Intent i = new Intent(this, FatwaDetails.class);
        i.putExtra("id", id);
        i.putExtra("title", title);
        i.putExtra("question", qusetion);
        i.putExtra("answer", answer);
        i.putExtra("favourite",true);
        startActivityForResult(i, 1);     }

}
