/*
 * Shows the user's inbox of fatwas from the local SQLite helper. When the network is up it first
 * asks a presenter to fetch them; when offline it reads them straight from the database. The fetch
 * result arrives through getMyFatwaCategory, which reloads myInbox from the database and rebuilds
 * the adapter, and the same reload runs when a detail screen started with request code 1 returns.
 * Deletes remove the row locally first, then either call the favourite presenter or append the id
 * to a comma-separated pending string in shared preferences. removeFromInbox also appends to that
 * string when the server call fails, and back navigation restarts MainActivity as a fresh task.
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
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.InboxAdapter;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.FavouritePresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.R;
import nortatia.com.View.FavouriteView;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InboxActivity extends DarEftaaActivity  implements FavouriteView,IsplashView {


    private ListView list;
    private TextView  error_msg,header_title;
    private ImageView settings;
    private ImageView back;
    private CircularProgressView progress;
    MySQLiteHelper db;
    InboxAdapter adapter;
    String lang;
    private Constants consta;
    private long currentTime;
    TextView archive;
    private String accessToken;
    private FavouritePresenter  favouriteP;
    NetworkUtil network;
    String dateModify;
    FavouriteView fView;
    /**
     * Holds the list last read from the database by getMyFatwas; deletInbox looks up the clicked
     * row by its index in this list, and every emptiness check reads its size.
     */
    List<FatwaBean> myInbox =new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces English as the default locale and as the application configuration before views
        // are looked up; getLayoutResourceId repeats the same steps before returning the layout.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config= new Configuration();
        config.locale = locale;
        // Only the online branch sends this value, and it first replaces it with 0 or the stored
        // sync time.
        currentTime = System.currentTimeMillis();

        Fabric.with(this, new Crashlytics());
        getApplicationContext().getResources().updateConfiguration(config, null);
        list=(ListView)findViewById(R.id.main_list);
        archive=(TextView) findViewById(R.id.archive_fatwa);
        error_msg =(TextView) findViewById(R.id.errorr_msg);
        header_title=(TextView) findViewById(R.id.item_header);
        fView=this;
        back=(ImageView) findViewById(R.id.arr);
        back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openmain();
            }
        });
        archive.setVisibility(View.INVISIBLE);
        archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(InboxActivity.this,FatwaListCategories.class);
                startActivity(i);
            }
        });
        network =new NetworkUtil();
        fView=this;
        favouriteP =new FavouritePresenter(fView);
        accessToken = SharedPrefenceHelper.GetAccessToken(this);
        progress =(CircularProgressView) findViewById(R.id.mProgressBar);
        dateModify = SharedPrefenceHelper.GetArabicLastDate(this);
        consta = Constants.getInstance();
        lang = Constants.LANGUAGE;
        db=new MySQLiteHelper(this);

        if (network.isInternetOn(this)) {
            // The first sync fetches everything; later syncs use the stored first-sync time
            if (SharedPrefenceHelper.GetFIRST_INBOX_SYNC(this)==null){
                // Worked case: the first online visit finds nothing stored, so it sends 0 and
                // stores the current millis as a decimal string; the next visit parses that string
                // back and sends it.
                currentTime=0;
                long TIME = System.currentTimeMillis();
                SharedPrefenceHelper.SetFIRST_INBOX_SYNC(this ,""+TIME);
            }else {
                // Long.parseLong throws NumberFormatException on a non-numeric value, but a value
                // written by the branch above is always plain decimal digits.
                currentTime=Long.parseLong(SharedPrefenceHelper.GetFIRST_INBOX_SYNC(this));
            }
            loginP.getMyFtawa(accessToken, lang,currentTime,db);
            // The spinner stays visible until getMyFatwaCategory hides it.
            progress.setVisibility(View.VISIBLE);

        } else {

            // getMyFatwas runs as the adapter argument, so myInbox is already refilled when its
            // size is checked below.
            adapter = new InboxAdapter(InboxActivity.this, getMyFatwas(), "inbox", fView);
            if(myInbox.size()==0){
                error_msg.setVisibility(View.VISIBLE);
            }else{
                error_msg.setVisibility(View.GONE);
            }
            list.setAdapter(adapter);
            progress.setVisibility(View.GONE);
        }
        header_title.setPaintFlags(header_title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Reassigns myInbox rather than copying into it, so later index lookups and size checks use
     * the list the newest adapter was given.
     */
    private List<FatwaBean> getMyFatwas() {
        myInbox  = db.getMyFatwas();
        return myInbox;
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
    /**
     * Shows the completion toast only while the shared Constants instance reports no sync in
     * progress.
     */
    @Override
    public void setSyncUpdated() {
        Constants c= Constants.getInstance();
        if(!c.isSyncState()){
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sync_complete), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config= new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, null);
        return R.layout.old_activity_inbox;
    }
    @Override
    public void onBackPressed() {
        openmain();
    }
    /**
     * Request code 1 matches the one used in startFatwaDetails, so returning from a detail screen
     * rebuilds the helper and reloads the list from the database, picking up anything stored while
     * that screen was open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            db=new MySQLiteHelper(this);
            adapter=new InboxAdapter(InboxActivity.this,getMyFatwas(),"inbox",fView);
            if(myInbox.size()==0){
                error_msg.setVisibility(View.VISIBLE);
            }else{
                error_msg.setVisibility(View.GONE);
            }
            adapter=new InboxAdapter(InboxActivity.this,myInbox,"inbox",fView);
            list.setAdapter(adapter);
        }
    }
    @Override
    public void getMyFatwaCategory(boolean result, ArrayList<FatwaBean> favourits) {
        // The list passed in is not used; the inbox is always reloaded from the database. The
        // adapter is attached only when the reload is non-empty, so an empty result shows the
        // error text while the list keeps its previous adapter.
        adapter=new InboxAdapter(InboxActivity.this,getMyFatwas(),"inbox",fView);
        if(myInbox.size()==0){
            error_msg.setVisibility(View.VISIBLE);
        }else{
            error_msg.setVisibility(View.GONE);
        adapter=new InboxAdapter(InboxActivity.this,myInbox,"inbox",fView);
        list.setAdapter(adapter);
        }
        // The spinner is hidden on both the empty and the non-empty path.
        progress.setVisibility(View.GONE);
    }
    @Override
    public void addToFavourite(boolean result, String message, String id) {

    }
    @Override
    public void addFavourite(FatwaBean fatwa, String index) {

        // Only the local favourite flag changes here; no server call is made.
        db.updateMyFavouriteFatwa(fatwa.id,"true");
    }
    @Override
    public void deletInbox(String id, String index) {
        String access = SharedPrefenceHelper.GetAccessToken(this);
        // Nothing else happens unless the local delete succeeds. index must be a decimal string;
        // Integer.parseInt throws on anything else.
        if(db.inboxDelete(id,lang)){
            adapter.remove( myInbox.get(Integer.parseInt(index)) );
            adapter.notifyDataSetChanged();
            if(myInbox.size()==0){
                error_msg.setVisibility(View.VISIBLE);
            }
            // With a connection and a token the server removal is requested, and its outcome
            // returns through removeFromInbox. Otherwise the id is queued: a pending string of
            // "12," plus id "15" becomes "12,15,".
            if (network.isInternetOn(this)&&access!=null){
                favouriteP.removeInbox(id,lang,access,index);
            }else {
                SharedPrefenceHelper.SetUNINBOX(this,SharedPrefenceHelper.GetUNINBOX(this)+id+",");
            }

        }
    }


    @Override
    public void startFatwaDetails(FatwaBean FATWA, String id, String title, String qusetion, String answer) {
        // Marks the fatwa as read in the database before the detail screen opens.
        if(!db.updateMyReadMyFtwas(FATWA.id,"true")){
            Toast.makeText(this,"errrrrrorr",Toast.LENGTH_LONG).show();
        }

        Intent i=new Intent(this, FatwaInboxDetails.class);
        i.putExtra("id", id);
        i.putExtra("title", title);
        i.putExtra("question", qusetion);
        i.putExtra("answer", answer);
        i.putExtra("favourite", true);
        // Request code 1 is what makes onActivityResult reload the list when this screen returns.
        startActivityForResult(i, 1);
    }
    @Override
    public void removeFromFavourite(boolean result, String index, String id, String message) {

    }

    @Override
    public void removeFromInbox(boolean result, String index, String id, String message) {
        // A failed server removal queues the id in the same comma-separated string that an offline
        // delete uses.
        if(!result){
            SharedPrefenceHelper.SetUNINBOX(this,SharedPrefenceHelper.GetUNINBOX(this)+id+",");
        }
    }
    @Override
    public void removeFavourite(String id, String index) {
        db.updateMyFavouriteFatwa(id,"false");
    }

    private void openmain() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the current task so MainActivity starts as its only
        // activity, and overridePendingTransition(0, 0) suppresses the switch animation.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(i);
        overridePendingTransition(0, 0);
    }
}
