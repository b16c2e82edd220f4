/*
 * Shows archived fatwa categories from the local SQLite database, each with its fatwa count, and
 * opens a category's fatwas on the same screen by swapping two ListViews. On creation the category
 * list is filled from the database; if the device is online, the SplashPresenter fetches
 * categories. showCategoryResult rebuilds the list and then asks for all fatwas, and showAllResult
 * records the sync time and enables clicks. The back arrow's visibility tells which list is
 * showing: visible means the fatwa list. CategoryAdapter is given this activity as its
 * ArchiveFatwaView, the interface that declares showFtwasLis.
 */
package nortatia.com.View.Main;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import nortatia.com.Model.CategoryAdapter;
import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.MainAdapter;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.SplashPresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.R;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FatwaListCategories extends DarEftaaActivity implements ArchiveFatwaView , IsplashView {

    private ListView fatwa_list;
    private ListView category_list;
    private TextView header;
    private String occasionName;
    private ImageView ask_icon,settings;
    private TextView archive_txt,error_msg;
    private List<FatwaBean> Allfatwas;
    private List<FatwaCategoryBean> categories;
    private String lang;
    ImageView back;
    private int occasions=0;
    IsplashView mView;
    private long currentTime;
    private SplashPresenter splashP;
    private NetworkUtil network;
    CategoryAdapter adapter;
    private List<FatwaBean> fatwas;
    private MainAdapter mainAdapter;
    private String dateModify;
    boolean enableClick=false;
    MySQLiteHelper db;
    ArchiveFatwaView mFatwaView;
    List<String> countlist;
    TextView archive,archiveTxt;
    private ImageView inbox_icon;

    /**
     * Sets the default locale and the application resource configuration to English before
     * returning the layout id, so resources resolved afterwards use the English configuration.
     */
    @Override
    protected int getLayoutResourceId() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config,
                null);
        return R.layout.activity_fatwa_category_list;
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
        network=new NetworkUtil();
        mView=this;
        // Taken once at creation; the same timestamp goes to the category request and is later
        // saved by showAllResult, so the stored value marks when this screen opened, not when the
        // sync finished.
        currentTime=System.currentTimeMillis();
        splashP=new SplashPresenter(mView,this);
        mFatwaView=this;
        // The helper must exist before init runs, because init reads categories and per-category
        // counts from it.
        db=new MySQLiteHelper(this);
        init();
    }

    private void init()
    {
        category_list=(ListView)findViewById(R.id.cat_list);
        fatwa_list=(ListView)findViewById(R.id.fatwa_list);
        header=(TextView)findViewById(R.id.item_header);
        header.setPaintFlags(header.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        back=(ImageView)findViewById(R.id.arr) ;
        back.setVisibility(View.GONE);
        archive_txt=(TextView)findViewById(R.id.archive_fatwa);
        error_msg=(TextView)findViewById(R.id.errorr_msg);
        archive_txt.setVisibility(View.INVISIBLE);
        settings=(ImageView)findViewById(R.id.settings_btn);
        // init creates a new NetworkUtil and SplashPresenter, replacing the ones made in onCreate;
        // all later calls go through these instances.
        network=new NetworkUtil();
        mView=this;
        currentTime=System.currentTimeMillis();
        splashP=new SplashPresenter(mView,this);

        // This language value is used for every database query and presenter request on this
        // screen.
        lang=Constants.LANGUAGE;

        // Local categories are shown first so the screen has content offline; when online,
        // showCategoryResult later replaces this adapter with the fetched categories.
        getnumbersCatsList(getCategoriesLis("archive"));
        if (network.isInternetOn(this)) splashP.getCategories(lang, currentTime, db);

        header.setText(getResources().getString(R.string.archive_cat_title));
        // This first listener only swaps the lists; showFtwasLis replaces it with one that also
        // resets the header and the error message and hides the arrow.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category_list.setVisibility(View.VISIBLE);
                fatwa_list.setVisibility(View.GONE);

            }
        });

    }
    /**
     * Builds countlist parallel to categories: entry i is category i's fatwa count from
     * getFtwaListSize, stored as a string, so three categories give three strings in the same
     * order. An empty list still gets an empty adapter, and the error message is shown.
     */
    private void getnumbersCatsList (List<FatwaCategoryBean> categories){

        countlist=new ArrayList<String>();
        for(int i=0;i<categories.size();i++)
        {
            countlist.add(""+db.getFtwaListSize(categories.get(i).id,"allcat"));
        }
        adapter = new CategoryAdapter(categories,countlist, this,mFatwaView);
        error_msg.setVisibility(View.GONE);
        if (categories.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        } else {
            error_msg.setVisibility(View.GONE);
        }
        category_list.setAdapter(adapter);

    }

    /**
     * Only the type "archive" loads categories from the database; any other type returns an empty
     * list. The method also overwrites the categories field as a side effect.
     */
    private List<FatwaCategoryBean> getCategoriesLis(String type)
    {
        categories = new ArrayList<FatwaCategoryBean>();
        if(type.equalsIgnoreCase("archive")){
            categories = db.getFatwasCategory(lang,"allcats");
        }


        return categories;

    }



    /**
     * If the arrow is visible, the fatwa list is showing, so back returns to the category level
     * and restores its header. Otherwise it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(back.getVisibility()== View.VISIBLE) {
            category_list.setVisibility(View.VISIBLE);
            fatwa_list.setVisibility(View.GONE);
            header.setText(getResources().getString(R.string.archive_cat_title));
            error_msg.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
        }
        else{
            openmain();
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task, so MainActivity starts as its
     * only activity. The (0, 0) transition turns off the switch animation.
     */
    private void openmain(){
        Intent i=new Intent(getApplicationContext(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    /**
     * Results from activities started here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Moves to the fatwa level for category catId. It installs the full back listener, shows
     * catname in the header, swaps the lists, and loads that category's fatwas from the database.
     */
    @Override
    public void showFtwasLis(final String catId, final String catname) {
        Allfatwas = new ArrayList<FatwaBean>();
        fatwas = new ArrayList<FatwaBean>();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category_list.setVisibility(View.VISIBLE);
                fatwa_list.setVisibility(View.GONE);
                header.setText(getResources().getString(R.string.archive_cat_title));
                error_msg.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
            }
        });
            header.setText(catname);
            category_list.setVisibility(View.GONE);
            fatwa_list.setVisibility(View.VISIBLE);
            back.setVisibility(View.VISIBLE);
        fatwas=db.getFatwasOfCat(lang, catId, "allfatwa");
        if(fatwas.size()>0)
        {
            error_msg.setVisibility(View.INVISIBLE);
        }else{
            error_msg.setVisibility(View.VISIBLE);
        }
        mainAdapter=new MainAdapter(fatwas,this,0,fatwas.size(),"",true);
        // This second check decides the final state: GONE, not INVISIBLE, when the category has
        // fatwas.
        if(fatwas.size()==0)
        {
            error_msg.setVisibility(View.VISIBLE);
        }else{
            error_msg.setVisibility(View.GONE);
        }
        fatwa_list.setAdapter(mainAdapter);
    }



    /**
     * Counts are read from the local database for each fetched category, so they reflect whatever
     * the database holds at this moment. Clicks stay disabled until the full fatwa request below
     * reports back in showAllResult.
     */
    @Override
    public void showCategoryResult(boolean result, ArrayList<FatwaCategoryBean> categories) {

        countlist=new ArrayList<String>();
        if(categories.size()>0)
        {
            for(int i=0;i<categories.size();i++)
            {
                countlist.add(""+db.getFtwaListSize(categories.get(i).id,"allcat"));
            }
        }

        adapter = new CategoryAdapter(categories,countlist, this,mFatwaView);
        if (categories.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        } else {
            error_msg.setVisibility(View.GONE);
        }
        category_list.setAdapter(adapter);
        enableClick = false;
        // Asks for all fatwas with a time of 0L; the result arrives in showAllResult.
        splashP.getAllFatwa(lang,0L,db,false);
    }

    /**
     * Runs whatever the result: it enables clicks and stores the creation timestamp, as a string,
     * as the last sync date.
     */
    @Override
    public void showAllResult(boolean result, ArrayList<FatwaBean> fatwa) {
        enableClick=true;
        SharedPrefenceHelper.SetArabicLastDate(this,""+currentTime);
    }

    @Override
    public void showoccusionals(ArrayList<FatwaBean> occasList) {

    }

    @Override
    public void getOccusionalFtawa() {

    }

    /**
     * The sync-complete toast appears only when the shared Constants instance reports no sync in
     * progress.
     */
    @Override
    public void setSyncUpdated() {
        Constants c= Constants.getInstance();
        if(!c.isSyncState()){
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.sync_complete),Toast.LENGTH_LONG).show();
        }
    }
}
