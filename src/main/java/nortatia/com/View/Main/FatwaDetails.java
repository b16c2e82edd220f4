/*
 * Shows one fatwa whose title, question and answer arrive as intent extras, with buttons to resize
 * the text, share it as plain text and toggle it as a favourite. onCreate forces an English
 * configuration, reads the access token, rewrites parts of the HTML, looks up whether the fatwa is
 * already a local favourite, and only then calls initilize, which builds the views from that
 * state. A favourite tap either asks FavouritePresenter to add or remove it online, or appends the
 * id to a comma-separated pending list in shared preferences when offline. The presenter reports
 * back through addToFavourite and removeFromFavourite, which update both favourite tables,
 * favouritState and the icon.
 */
package nortatia.com.View.Main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.FavouritePresenter;
import nortatia.com.Presenter.LoginPresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.R;
import nortatia.com.View.Dialoges.LoginDialog;
import nortatia.com.View.FavouriteView;
import nortatia.com.View.ILoginView;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Locale;

public class FatwaDetails extends Activity implements FavouriteView ,ILoginView ,IsplashView{

    private TextView item_question,archive,header_title;
    private ImageView back,settings;
    private String fatwaId,fatwaTitle,fatwaQuestion,fatwaAnswer;
    private TextView item_answer;
    ImageView minus,plus,share,fav;
    private String access;
    FavouriteView mView;
    private MySQLiteHelper db;
    FavouritePresenter favouriteP;
    LoginPresenter loginP;
    private NetworkUtil network;
    /**
     * True when the fatwa is already a favourite; it picks the icon and decides whether a tap
     * removes or adds.
     */
    private boolean favouritState;
    ILoginView loginView;
    /**
     * Language passed to every database lookup and presenter call made here.
     */
    String lang=Constants.LANGUAGE;
    /**
     * Text size used by TextView.setTextSize(int), which treats it as scaled pixels; plus raises
     * it without limit and minus stops at 12.
     */
    int textsize=14;
    int start = -1;
    int end = -1;
    private boolean favouriteEnabled=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* config the language*/
        Locale locale;
        // The English locale is applied to the application resources before setContentView, so the
        // layout and strings inflated below resolve with that configuration.
        locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config;
        config = new Configuration();
        config.locale = locale;
        // Starts Crashlytics crash reporting through Fabric for this activity.
        Fabric.with(this, new Crashlytics());
        getApplicationContext().getResources().updateConfiguration(config, null);
        setContentView(R.layout.old_activity_fatwa_details);
        mView=this;
        // Read once here, but the favourite handler reads it again on each tap.
        access= SharedPrefenceHelper.GetAccessToken(FatwaDetails.this);
        db=new MySQLiteHelper(this);
        loginView=this;
        loginP=new LoginPresenter(loginView,this);
        network=new NetworkUtil();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each missing key gives an empty string. Without any extras, favouritState keeps its
            // default false.
            fatwaId= extras.getString("id","");
            fatwaTitle= extras.getString("title","");
            fatwaQuestion= extras.getString("question","");
            fatwaAnswer= extras.getString("answer","");
            // if the ans text color is red
            if(fatwaAnswer.contains("span style=\"color: rgb(255, 0, 0);\"")){
                fatwaAnswer = fatwaAnswer.replace("span style=\"color: rgb(255, 0, 0);\"", "font color='red'");
                fatwaAnswer =fatwaAnswer.replace("/span","/font");

            }
            // Removing paragraph tags keeps Html.fromHtml from adding paragraph spacing, so
            // adjacent paragraphs run together without a break.
            if(fatwaAnswer.contains("<p>")){
                fatwaAnswer=fatwaAnswer.replace("</p>","");
                fatwaAnswer=fatwaAnswer.replace("<p>","");
            }
            if(fatwaQuestion.contains("<p>")){
                fatwaQuestion=fatwaQuestion.replace("</p>","");
                fatwaQuestion=fatwaQuestion.replace("<p>","");
            }
            if(db.hasFavouriteBefore(fatwaId,lang))
            {
                favouritState=true;
            }
            else
                favouritState=false;

        }


        // Must come before initilize, which wires listeners that call this presenter and reads
        // favouritState for the starting icon.
        favouriteP=new FavouritePresenter(mView);
        initilize();
    }

    @Override
    public void showCategoryResult(boolean result, ArrayList<FatwaCategoryBean> categoryList) {

    }

    @Override
    public void showAllResult(boolean result, ArrayList<FatwaBean> fatwaList) {

    }

    @Override
    public void showoccusionals(ArrayList<FatwaBean> occasList) {

    }

    @Override
    public void getOccusionalFtawa() {

    }

    @Override
    public void setSyncUpdated() {
        // Shows the completion toast only when the shared Constants instance reports that syncing
        // has stopped.
        Constants c=Constants.getInstance();
        if(!c.isSyncState())
        {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sync_complete), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Finds the views, applies the starting size, wires the resize, back, favourite and share
     * listeners, then fills in the text.
     */
    private void initilize() {
        final RelativeLayout layout=(RelativeLayout) findViewById(R.id.item_lay);
        back=(ImageView) findViewById(R.id.arr);
        plus=(ImageView) findViewById(R.id.plus_font_btn);
        minus=(ImageView) findViewById(R.id.minus_font_btn);
        item_question=(TextView) findViewById(R.id.item_title);
        item_question.setTextSize(textsize);
        item_answer=(TextView) findViewById(R.id.item_txt);
        item_answer.setTextSize(textsize);

        plus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                textsize++;
                item_question.setTextSize(textsize);
                item_answer.setTextSize(textsize);
            }
        });
        minus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // With textsize at 13 a tap lowers it to 12; at 12 nothing happens. Starting from
                // 14, two taps reach the floor.
                if((textsize-1)>=12)
                {
                    textsize--;
                    item_question.setTextSize(textsize);
                    item_answer.setTextSize(textsize);
                }
            }
        });
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();

            }
        });
        header_title=(TextView) findViewById(R.id.item_header);
        // ORs in the underline flag so the header's other paint flags are kept.
        header_title.setPaintFlags(header_title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        fav=(ImageView)findViewById(R.id.add_favourite);
        share=(ImageView)findViewById(R.id.add_share);

        // The unfavo icon marks a fatwa that is already a favourite; addToFavourite and
        // removeFromFavourite swap it later.
        if(favouritState)
          fav.setImageDrawable(getResources().getDrawable(R.drawable.unfavo));
        else
           fav.setImageDrawable(getResources().getDrawable(R.drawable.favo));
        fav.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A null access token means the user is not logged in, so the login dialog opens
                // instead. It is read on each tap, so a login from that dialog counts at once.
                access = SharedPrefenceHelper.GetAccessToken(FatwaDetails.this);
                if (access!= null) {


                    // An existing favourite is removed and any other is added; the online result
                    // comes back through removeFromFavourite or addToFavourite.
                    if (favouritState) {
                        if (network.isInternetOn(FatwaDetails.this)&&(access!= null) )
                            favouriteP.removeFavourite(fatwaId, lang, access, "-1");
                        else {
                            // Offline, only the pending removal list changes, for example from
                            // "12," to "12,40,"; favouritState and the icon keep their values, so
                            // another tap appends the same id again.
                            String favourit = SharedPrefenceHelper.GetUNFavourits(FatwaDetails.this);
                            favourit += fatwaId + ",";
                            SharedPrefenceHelper.SetUNFavourits(FatwaDetails.this, favourit);
                        }
                    } else {
                        if (network.isInternetOn(FatwaDetails.this)&&(access!= null))
                            favouriteP.addFavourite(fatwaId, lang, access);
                        else {
                            // Same pending scheme for additions, kept in a separate preference
                            // from the removal list.
                            String favourit = SharedPrefenceHelper.GetFavourits(FatwaDetails.this);
                            favourit += fatwaId + ",";
                            SharedPrefenceHelper.SetFavourits(FatwaDetails.this, favourit);

                        }
                    }
                }
                else {
                    // A login screen is opened instead of acting on the tap.
                    Intent i=new Intent(getApplicationContext(), LoginDialog.class);
                    startActivity(i);
                }
            }
        });
        share.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final Intent intent = new Intent( Intent.ACTION_SEND );
                intent.setAction( Intent.ACTION_SEND );
                intent.setType( "text/plain" );
                // Joins labelled title, question and answer, each passed through Html.fromHtml and
                // toString so the shared text carries no tags.
                String message=getResources().getString(R.string.ftwa_with_title)+" "+Html.fromHtml(fatwaTitle).toString()+""+" "+getResources().getString(R.string.the_question_was)+" "+Html.fromHtml(fatwaQuestion).toString()+""+" "+getResources().getString(R.string.and_the_answer_is)+" "+Html.fromHtml(fatwaAnswer).toString() ;
                intent.putExtra( Intent.EXTRA_TEXT, message );
                startActivity ( Intent.createChooser( intent, getResources().getString(R.string.sharevia)) );
            }
        });
        header_title.setText(Html.fromHtml(fatwaTitle).toString());
        // The title and question are shown as plain strings, while the answer keeps its Spanned
        // form so the red font color from onCreate stays visible.
        item_question.setText(Html.fromHtml(fatwaQuestion).toString(),TextView.BufferType.SPANNABLE);
        item_answer.setText(Html.fromHtml(fatwaAnswer),TextView.BufferType.SPANNABLE);

    }

    /**
     * Presenter callback for an add. On success it marks the fatwa in both the all-fatwa and
     * my-favourite tables and switches the icon; the server message is toasted whether or not it
     * succeeded.
     */
    @Override
    public void addToFavourite(boolean result, String message, String id) {
        if (result) {

            db.updateAllFavouriteFatwa(id, "true");
            db.updateMyFavouriteFatwa(id, "true");
            favouriteEnabled = true;

            favouritState=true;
            fav.setImageDrawable(getResources().getDrawable(R.drawable.unfavo));

        }
        Toast.makeText(getApplicationContext(),message, Toast.LENGTH_LONG).show();
    }
    private void updateFavouritTable() {
        loginP.getMyFavourites(access, lang, 0L, db);

    }
    /**
     * Reverse of addToFavourite, using the id the presenter sends, which hides the field of the
     * same name.
     */
    @Override
    public void removeFromFavourite(boolean result, String index, String fatwaId, String message) {
        if(result)
        {
            db.updateAllFavouriteFatwa(fatwaId,"false");
            db.updateMyFavouriteFatwa(fatwaId,"false");
            favouriteEnabled=true;
            favouritState=false;
            fav.setImageDrawable(getResources().getDrawable(R.drawable.favo));
          }
        Toast.makeText(getApplicationContext(),message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void removeFromInbox(boolean result, String index, String fatwaId, String message) {

    }

    @Override
    public void removeFavourite(String id, String index) {

    }

    @Override
    public void addFavourite(final FatwaBean fatwa, String index) {

    }

    @Override
    public void deletInbox(String fatwaId, String index) {

    }

    @Override
    public void startFatwaDetails(FatwaBean item, String fatwaId, String title, String question, String answer) {

    }

    @Override
    public void showLoginResult(boolean result, String msg, String status) {

    }

    @Override
    public void getMyFatwaCategory(boolean result, ArrayList<FatwaBean> favourits) {

    }

    @Override
    public void getMyCategory(boolean result, ArrayList<FatwaCategoryBean> categoryList) {

    }

    @Override
    public void getMyFavourite(boolean result, ArrayList<FatwaBean> favourits) {

    }

    @Override
    public void resetPasswordResult(boolean result, String msg) {

    }

    @Override
    public void forgetPasswordResult(boolean result, String msg) {

    }

    /**
     * Counts matches of find in text, overlapping ones included, because the search resumes one
     * character after each hit: count("aaa", "aa") finds index 0, then index 1, then nothing,
     * giving 2.
     */
    public static int count(String text, String find)    {
        int index = 0, count = 0;
        while ((index = text.indexOf(find, index)) != -1)   {
            index++;
            count++;
        }
        return count;
    }

    @Override
    public void addToFavourite(boolean result) {

    }

    @Override
    public void removeFromFavourite(boolean result) {

    }
}
