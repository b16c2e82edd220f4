/*
 * Shows the home screen with two swipeable pagers of fatwas read from the local SQLite helper:
 * those of the occasion current at launch time, and the latest ones. onCreate forces an English
 * locale and calls init, which may start a presenter sync, binds the views and arrow handlers,
 * then loads the occasional list and passes its size to getlatestFatwa so that one method decides
 * row, placeholder and error visibility. The fields fatwas and latest are shared with the arrow
 * handlers, which compare pager positions with their sizes, and showoccusionals can later replace
 * fatwas. Asking and the inbox need a stored access token, otherwise the login dialog opens.
 */
package nortatia.com.View.Main;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.GenderBean;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Model.ViewPagerAdapter;
import nortatia.com.Presenter.SplashPresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.R;
import nortatia.com.View.Dialoges.LoginDialog;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends DarEftaaActivity implements IsplashView {
    /**
     * Occasional fatwas behind viewPager_occasional; the occasional arrow handlers read its size,
     * so it has to be reassigned whenever that pager gets a new adapter.
     */
    List<FatwaBean> fatwas = new ArrayList<>();
    /**
     * Latest fatwas behind viewPager_latest, whose size the latest arrow handlers check in the
     * same way.
     */
    List<FatwaBean> latest = new ArrayList<>();
    PagerAdapter adapter;
    PagerAdapter adapter2;
    ViewPager viewPager_occasional, viewPager_latest;
    ImageView prev_latest, next_latest, prev_occasional, next_occasional;
    IsplashView mView;
    private LinearLayout temp;
    private NetworkUtil network;
    private SplashPresenter splashP;
    private TextView occasional_text, latest_text;
    TextView archive;
    private TextView error_msg;
    private ImageView ask_icon;
    private long currentTime;
    private String dateModify, occasionName;
    MySQLiteHelper db;
    LinearLayout occasional_lay, latest_lay;
    private String lang;
    String OccasionId;
    private int occasions = 0;
    private Constants consta;
    private ImageView inbox_icon;
    CircularProgressView progress;
    /**
     * Stays true unless the launching intent carries a "synced" extra set to false; only then does
     * init try a network sync.
     */
    private boolean SyncValue = true;
    private ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets English as both the default locale and the application resource configuration,
        // whatever the device language is.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, null);
        Fabric.with(this, new Crashlytics());
        network = new NetworkUtil();
        mView = this;
        currentTime = System.currentTimeMillis();
        SharedPrefenceHelper.setSynced(this, true);
        init();


    }

    private void init() {
        splashP = new SplashPresenter(mView, this);
        // Stored last-modification date; the sync call parses it with Long.parseLong, so it must
        // hold a plain decimal number when a sync runs.
        dateModify = SharedPrefenceHelper.GetArabicLastDate(this);
        consta = Constants.getInstance();
        db = new MySQLiteHelper(this);
        lang = Constants.LANGUAGE;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            SyncValue = bundle.getBoolean("synced");
        }
        // Sync runs only when launched with synced=false and the device is online; the presenter
        // was built with this activity as its IsplashView.
        if (!SyncValue) {
            if (network.isInternetOn(this)) {
                splashP.getAllFatwa(lang, Long.parseLong(dateModify), db, false);
            }
        }

        back = (ImageView) findViewById(R.id.arr);
        progress = (CircularProgressView) findViewById(R.id.mProgressBar);
        viewPager_occasional = (ViewPager) findViewById(R.id.pager);
        viewPager_latest = (ViewPager) findViewById(R.id.pager_latest);
        next_latest = (ImageView) findViewById(R.id.next_latest);
        prev_latest = (ImageView) findViewById(R.id.back_latest);
        next_occasional = (ImageView) findViewById(R.id.next_occasional);
        prev_occasional = (ImageView) findViewById(R.id.back_occasional);
        occasional_text = (TextView) findViewById(R.id.occasional_text);
        occasional_lay = (LinearLayout) findViewById(R.id.occasional_lay);
        latest_lay = (LinearLayout) findViewById(R.id.latest_lay);
        temp = (LinearLayout) findViewById(R.id.temp);
        latest_text = (TextView) findViewById(R.id.latest_text);
        latest_text.setPaintFlags(latest_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        GenderBean.getInstance().opened = true;
        viewPager_latest.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if ((i + 1) == latest.size()) {
                    next_latest.setImageDrawable(getResources().getDrawable(R.drawable.right_side_notactive));
                } else {
                    next_latest.setImageDrawable(getResources().getDrawable(R.drawable.slide_right));
                }
                if (i == 0) {
                    prev_latest.setImageDrawable(getResources().getDrawable(R.drawable.left_side_notactive));
                } else {
                    prev_latest.setImageDrawable(getResources().getDrawable(R.drawable.side_left));
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager_occasional.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if ((i + 1) == fatwas.size()) {
                    next_occasional.setImageDrawable(getResources().getDrawable(R.drawable.right_side_notactive));
                } else {
                    next_occasional.setImageDrawable(getResources().getDrawable(R.drawable.slide_right));
                }
                if (i == 0) {
                    prev_occasional.setImageDrawable(getResources().getDrawable(R.drawable.left_side_notactive));
                } else {
                    prev_occasional.setImageDrawable(getResources().getDrawable(R.drawable.side_left));
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        next_latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page with smooth scroll; going right always re-enables the previous
                // arrow, and the next arrow goes inactive once the new item is the last. Any
                // exception thrown here is caught and ignored.
                try {
                    viewPager_latest.setCurrentItem(viewPager_latest.getCurrentItem() + 1, true);
                    prev_latest.setImageDrawable(getResources().getDrawable(R.drawable.side_left));
                    if (viewPager_latest.getCurrentItem() + 1 == latest.size()) {
                        next_latest.setImageDrawable(getResources().getDrawable(R.drawable.right_side_notactive));
                    }
                } catch (Exception e) {
                }
            }
        });
        prev_latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirror of the next arrow: re-enables next, and greys previous once item 0 is
                // reached.
                try {
                    viewPager_latest.setCurrentItem(viewPager_latest.getCurrentItem() - 1, true);
                    next_latest.setImageDrawable(getResources().getDrawable(R.drawable.slide_right));
                    if (viewPager_latest.getCurrentItem() == 0) {
                        prev_latest.setImageDrawable(getResources().getDrawable(R.drawable.left_side_notactive));
                    }
                } catch (Exception e) {
                }
            }
        });


        next_occasional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the latest next arrow, except that the previous arrow is
                // re-enabled before the page changes.
                try {
                    prev_occasional.setImageDrawable(getResources().getDrawable(R.drawable.side_left));
                    viewPager_occasional.setCurrentItem(viewPager_occasional.getCurrentItem() + 1, true);
                    if (viewPager_occasional.getCurrentItem() + 1 == fatwas.size()) {
                        next_occasional.setImageDrawable(getResources().getDrawable(R.drawable.right_side_notactive));
                    }
                } catch (Exception e) {
                }
            }
        });
        prev_occasional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    next_occasional.setImageDrawable(getResources().getDrawable(R.drawable.slide_right));
                    viewPager_occasional.setCurrentItem(viewPager_occasional.getCurrentItem() - 1, true);
                    if (viewPager_occasional.getCurrentItem() == 0) {
                        prev_occasional.setImageDrawable(getResources().getDrawable(R.drawable.left_side_notactive));
                    }
                } catch (Exception e) {
                }
            }
        });
        error_msg = (TextView) findViewById(R.id.errorr_msg);
        archive = (TextView) findViewById(R.id.archive_fatwa);
        archive.setVisibility(View.VISIBLE);
        archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, FatwaListCategories.class);
                startActivity(i);
            }
        });
        ask_icon = (ImageView) findViewById(R.id.ask_icon);
        ask_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asking needs a stored access token; without one the login dialog opens instead
                // and AskActivity is not started.
                if(SharedPrefenceHelper.GetAccessToken(MainActivity.this)!=null){
                Intent i = new Intent(MainActivity.this, AskActivity.class);
                startActivityForResult(i, 0);
                }else {
                    Intent i = new Intent(getApplicationContext(), LoginDialog.class);
                    startActivity(i);
                }
            }
        });
        inbox_icon = (ImageView) findViewById(R.id.inbox_icon);
        inbox_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPrefenceHelper.GetAccessToken(MainActivity.this)!=null) {
                    Intent i = new Intent(MainActivity.this, InboxActivity.class);
                    // Request code 1 tells this apart from the ask screen's 0; the activity then
                    // finishes itself, so it is removed from the back stack under the inbox.
                    startActivityForResult(i, 1);
                    MainActivity.this.finish();
                }else {
                    Intent i = new Intent(getApplicationContext(), LoginDialog.class);
                    startActivity(i);
                }
            }
        });

        // The occasional list must load first because getlatestFatwa uses its size to choose what
        // is visible; the progress spinner is hidden once both lists are bound.
        getOccasionalFatwa();
        progress.setVisibility(View.GONE);
    }

    /**
     * Loads all fatwas for the language under the "allfatwa" key and binds them to the latest
     * pager, then sets visibility from both counts: if both are empty the error text shows;
     * otherwise each non-empty row is shown, and an empty occasional row is hidden in favour of
     * the temp placeholder. Example: occasionalSize 0 with 4 latest shows the latest row and temp.
     * Returns the list it stored in latest.
     */
    private List<FatwaBean> getlatestFatwa(int occasionalSize) {
        latest = db.getFatwas(lang, "allfatwa");
        if (latest.size() > 0) {
            adapter2 = new ViewPagerAdapter(MainActivity.this, latest);
            viewPager_latest.setAdapter(adapter2);
            // An offscreen limit equal to the list size keeps every created page attached, so
            // pages are not destroyed while swiping.
            viewPager_latest.setOffscreenPageLimit(latest.size());
        } else {
            latest_lay.setVisibility(View.GONE);
        }
        if (occasionalSize == 0 && latest.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        } else {
            if (occasionalSize > 0) {
                occasional_lay.setVisibility(View.VISIBLE);

            }
            if (latest.size() > 0) {
                latest_lay.setVisibility(View.VISIBLE);

            }
            if (occasionalSize == 0) {
                occasional_lay.setVisibility(View.GONE);
                temp.setVisibility(View.VISIBLE);
            }
        }
        return latest;
    }

    /**
     * Resets fatwas, looks up the occasion current at this moment (the time in milliseconds passed
     * as text) and loads its fatwas; no occasion or an empty list both leave fatwas empty, the
     * latter also hiding the occasional row. The row title comes from the occasional name in
     * shared preferences. Both paths end by calling getlatestFatwa with the resulting size and
     * returning fatwas.
     */
    private List<FatwaBean> getOccasionalFatwa() {
        fatwas = new ArrayList<>();
        if (db.getCurrentOccasionId("" + System.currentTimeMillis()) != null) {
            fatwas = db.getOcasioalFatwas(db.getCurrentOccasionId("" + System.currentTimeMillis()).id);
            if (fatwas.size() > 0) {
                occasionName = SharedPrefenceHelper.GetOccasionalName(MainActivity.this);
                occasional_text.setText(occasionName);
                occasional_text.setPaintFlags(occasional_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                adapter = new ViewPagerAdapter(MainActivity.this, fatwas);
                viewPager_occasional.setAdapter(adapter);
                viewPager_occasional.setOffscreenPageLimit(fatwas.size());
            } else {
                fatwas = new ArrayList<>();
                occasional_lay.setVisibility(View.GONE);
            }
        } else {
            fatwas = new ArrayList<>();
        }
        getlatestFatwa(fatwas.size());
        return fatwas;
    }


    /**
     * Reapplies the English locale each time the layout id is asked for, then returns the home
     * layout.
     */
    @Override
    protected int getLayoutResourceId() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, null);
        return R.layout.old_activity_main;
    }

    /**
     * Left empty, as are showAllResult and getOccusionalFtawa: this screen ignores those presenter
     * callbacks.
     */
    @Override
    public void showCategoryResult(boolean result, ArrayList<FatwaCategoryBean> categories) {

    }

    @Override
    public void showAllResult(boolean result, ArrayList<FatwaBean> fatwa) {

    }

    /**
     * Presenter callback with occasional fatwas. A null list is treated as empty, and the title is
     * refreshed either way. Rows are only made visible here, never hidden; the error message goes
     * once either row has fatwas, and the placeholder once the occasional row has.
     */
    @Override
    public void showoccusionals(ArrayList<FatwaBean> occasList) {
        if (occasList != null) {
            adapter = new ViewPagerAdapter(MainActivity.this, occasList);
            viewPager_occasional.setAdapter(adapter);
            viewPager_occasional.setOffscreenPageLimit(occasList.size());
        } else {
            occasList = new ArrayList<>();
        }
        // The arrows measure this list.
        fatwas = occasList;
        occasionName = SharedPrefenceHelper.GetOccasionalName(MainActivity.this);
        occasional_text.setText(occasionName);
        progress.setVisibility(View.GONE);
        if (occasList.size() == 0 && latest.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        } else {
            error_msg.setVisibility(View.GONE);
            if (latest.size() > 0) {
                latest_lay.setVisibility(View.VISIBLE);

            }
            if (occasList.size() > 0) {
                occasional_lay.setVisibility(View.VISIBLE);
                temp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getOccusionalFtawa() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the sync-complete toast only when the shared Constants instance reports its sync state
     * as false.
     */
    @Override
    public void setSyncUpdated() {
        Constants c = Constants.getInstance();
        if (!c.isSyncState()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sync_complete), Toast.LENGTH_LONG).show();
        }
    }
}
