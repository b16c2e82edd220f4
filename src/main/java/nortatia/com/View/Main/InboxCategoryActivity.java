/*
 * Shows the user's own fatwas from the local database, either as one flat list or grouped by
 * category. onCreate opens the flat list of every stored fatwa through showFtwasList, then swaps
 * the back handler so it reveals the category list with per-category counts. The ArchiveFatwaView
 * callback showFtwasLis shows one category's fatwas under its name and installs a back handler
 * that returns to the categories and hides the back button. getMyCategory rebuilds the category
 * list and asks the login presenter for fatwas with time 0, and getMyFatwaCategory then stores the
 * screen's start time as the last date.
 */
package nortatia.com.View.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import nortatia.com.Model.CategoryAdapter;
import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.InboxAdapter;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.LoginPresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.R;
import nortatia.com.View.FavouriteView;
import nortatia.com.View.ILoginView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class InboxCategoryActivity extends DarEftaaActivity implements  FavouriteView ,ILoginView,ArchiveFatwaView{

    private List<FatwaCategoryBean> categories ;
    private List<FatwaBean> Allfatwas;
    MySQLiteHelper db;
    private ListView category_list;
    private ListView fatwa_list;
    private List<FatwaBean> fatwas ;
    ImageView back;
    private TextView header,error_msg;
    private InboxAdapter mainAdapter;
    private LoginPresenter loginP;
    ILoginView mView;
    FavouriteView fView;
    ArchiveFatwaView mFatwaView;
    private ImageView ask_icon,inbox_icon,settings;
    CategoryAdapter adapter;
    private String arabic,english;
    private String occasionName;
    private int occasions=0;
    /**
     * Set true in getMyFatwaCategory and false in getMyCategory; nothing in this class reads it.
     */
    boolean enableClick =false;
    private String access;
    private NetworkUtil network;
    /**
     * Filled in the same order as the category list, so row i of the CategoryAdapter pairs
     * category i with count i.
     */
    List<String> countlist ;
    private String dateModify;
    /**
     * Captured once in onCreate, so the last date that getMyFatwaCategory saves is when the screen
     * opened, not when the fetch finished.
     */
    private long currentTime;
    private TextView archive_txt;
    TextView archive,archiveTxt;
    private String lang;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        category_list =(ListView) findViewById(R.id.cat_list);
        fatwa_list =(ListView) findViewById(R.id.fatwa_list);
        back=(ImageView) findViewById(R.id.arr);
        archive_txt=(TextView) findViewById(R.id.archive_fatwa);
        error_msg=(TextView) findViewById(R.id.errorr_msg);
        header=(TextView) findViewById(R.id.item_header);
        archive_txt.setVisibility(View.INVISIBLE);
        settings=(ImageView) findViewById(R.id.settings_btn);
        network =new NetworkUtil();
        mView=this;
        access = SharedPrefenceHelper.GetAccessToken(this);
        currentTime = System.currentTimeMillis();
        fView=this;
        loginP=new LoginPresenter(mView,this);
        arabic=SharedPrefenceHelper.GetArabic(this);
        dateModify = SharedPrefenceHelper.GetArabicLastDate(this);
        lang=Constants.LANGUAGE;
        mFatwaView=this;
        db = new MySQLiteHelper(this);
        // Must run after db and lang are set, because it queries the database with them. The back
        // listener it installs is replaced right after.
        showFtwasList();
        header.setText(getResources().getString(R.string.inbox_title));
        // Replaces the back listener installed by showFtwasList. Until showFtwasLis runs, back
        // shows the category list, filled from the database, but leaves the header and the back
        // button as they are.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category_list.setVisibility(View.VISIBLE);
                fatwa_list.setVisibility(View.GONE);
                error_msg.setVisibility(View.GONE);
                getnumbersCatsList(getCategoriesLis("mycats"));
            }
        });

    }

    /**
     * Builds one count string per category in list order. For example, two categories holding 3
     * and 0 fatwas give ["3", "0"]. An empty category list shows the error text instead of rows.
     */
    private void getnumbersCatsList(List<FatwaCategoryBean> categories) {
        countlist =new ArrayList<>();
        for(int i=0;i<categories.size();i++){
            countlist.add(db.getFtwaListSize(categories.get(i).id,"mycats")+"")  ;
        }
        adapter =new CategoryAdapter(categories,countlist,this,mFatwaView);
        // This GONE is immediately overridden by the size check below.
        error_msg.setVisibility(View.GONE);
        if (categories.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        } else {
            error_msg.setVisibility(View.GONE);
        }
        category_list.setAdapter(adapter);
    }

    /**
     * Any type other than "mycats" returns an empty list, which getnumbersCatsList then shows as
     * the error text.
     */
    private List<FatwaCategoryBean> getCategoriesLis(String type) {
        categories = new ArrayList<>();
        if (type.equalsIgnoreCase("mycats"))
            categories = db.getFatwasCategory(lang,"mycats");

        return categories;
    }
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fatwa_category_list;
    }
    /**
     * Left empty, so results from activities started here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    /**
     * Lists every stored fatwa of type "myfatwa" by passing "all" as the category. The header is
     * not set here; onCreate sets it after this call.
     */
    public void showFtwasList(){
        Allfatwas=new ArrayList<>();
        fatwas =new ArrayList<>();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category_list.setVisibility(View.VISIBLE);
                fatwa_list.setVisibility(View.GONE);
                header.setText(getResources().getString(R.string.inbox_title));
                error_msg.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
            }
        });
        category_list.setVisibility(View.GONE);

        fatwa_list.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);

        // Replaces the empty list created above, so that list is never shown.
        fatwas = db.getFatwasOfCat(lang,"all","myfatwa");
        if(fatwas.size()>0){
            // Overridden by the second size check below, which leaves the text either GONE or
            // VISIBLE.
            error_msg.setVisibility(View.INVISIBLE );
        }else{
            error_msg.setVisibility(View.VISIBLE );
        }
        mainAdapter = new InboxAdapter(InboxCategoryActivity.this, fatwas, "inbox",fView);
        if (fatwas.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        } else {
            error_msg.setVisibility(View.GONE);
        }
        fatwa_list.setAdapter(mainAdapter);


    }
    @Override
    public void showFtwasLis(String catId,String catname){
        Allfatwas=new ArrayList<>();
        fatwas =new ArrayList<>();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category_list.setVisibility(View.VISIBLE);
                fatwa_list.setVisibility(View.GONE);
                header.setText(getResources().getString(R.string.inbox_title));
                error_msg.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
            }
        });
        header.setText(catname);
        category_list.setVisibility(View.GONE);

        fatwa_list.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);

        fatwas = db.getFatwasOfCat(lang,catId,"myfatwa")  ;
        if(fatwas.size()>0){
            error_msg.setVisibility(View.INVISIBLE );
        }else{
            error_msg.setVisibility(View.VISIBLE );
        }
        mainAdapter = new InboxAdapter(InboxCategoryActivity.this, fatwas, "inbox",fView);
        if (fatwas.size() == 0) {
            error_msg.setVisibility(View.VISIBLE);
        } else {
            error_msg.setVisibility(View.GONE);
        }
        fatwa_list.setAdapter(mainAdapter);
    }
    @Override
    public void showLoginResult(boolean result, String message, String accesstoken) {

    }
    @Override
    public void getMyFatwaCategory(boolean result, ArrayList<FatwaBean> favourits) {
        enableClick = true;
        // Stored as a decimal string of the millis captured in onCreate.
        SharedPrefenceHelper.SetArabicLastDate(this,""+currentTime);
    }
    @Override
    public void getMyCategory(boolean result, ArrayList<FatwaCategoryBean> categories) {
        countlist =new ArrayList<>();
        // The loop would not run on an empty list anyway; the empty case is handled by the
        // visibility check below.
        if(categories.size()>0){
            for (int i=0;i<categories.size();i++){
                countlist.add(db.getFtwaListSize(categories.get(i).id,  "mycat")+"") ;
            }
        }

        adapter =new CategoryAdapter(categories,countlist,InboxCategoryActivity.this,mFatwaView);
        if (categories.size()==0){
            error_msg.setVisibility(View.VISIBLE);
        }else{
            error_msg.setVisibility(View.GONE);
        }
        category_list.setAdapter(adapter);
        enableClick=false;
        // Passes 0 as the time, the same value InboxActivity sends on its first sync.
        loginP.getMyFtawa(access,lang,0,db);
    }

    @Override
    public void getMyFavourite(boolean result, ArrayList<FatwaBean> favourits) {

    }

    @Override
    public void startFatwaDetails(FatwaBean FATWA, String id, String title, String qusetion, String answer) {

    }

    @Override
    public void addToFavourite(boolean result, String message, String id) {

    }

    @Override
    public void removeFromFavourite(boolean result, String index, String id, String message) {

    }

    @Override
    public void removeFromInbox(boolean result, String index, String id, String message) {

    }
    @Override
    public void addFavourite(FatwaBean fatwa, String index) {

    }

    @Override
    public void deletInbox(String id, String index) {

    }

    @Override
    public void removeFavourite(String id, String index) {
    }

}
