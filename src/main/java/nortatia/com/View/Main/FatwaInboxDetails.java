/*
 * Shows an inbox fatwa taken from intent extras on the same layout as the other details screen,
 * with resize, share and favourite buttons, all set up directly in onCreate. A favourite tap here
 * changes only the local my-favourite table, the icon and favouritState, with no presenter call
 * and no offline queue. The starting favourite state comes from hasFavouriteInboxBefore. The
 * presenter callbacks addToFavourite and removeFromFavourite update both favourite tables and the
 * icon in the same way as the other details screen whenever the presenter reports to them.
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
import nortatia.com.View.FavouriteView;
import nortatia.com.View.ILoginView;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Locale;

public class FatwaInboxDetails extends Activity implements FavouriteView ,ILoginView ,IsplashView{

    private TextView item_question,archive,header_title;
    private ImageView back,settings;
    private String fatwaId,fatwaTitle,fatwaQuestion,fatwaAnswer;
    private String fatwafavourite;
    private TextView item_answer;
    ImageView minus,plus,share,fav;
    private String access;
    FavouriteView mView;
    private MySQLiteHelper db;
    FavouritePresenter favouriteP;
    LoginPresenter loginP;
    private NetworkUtil network;
    private boolean favouritState;
    ILoginView loginView;
    String lang=Constants.LANGUAGE;
    /**
     * Starts at 12, which is also the minus floor, so minus has no effect until plus has raised
     * the size.
     */
    int textsize=12;
    int start = -1;
    int end = -1;
    private boolean favouriteEnabled=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* config the language*/
        Locale locale;
        // English is applied to the application resources before the layout is inflated, so its
        // strings resolve with that configuration.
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
        // Read only here; the favourite handler tests this stored value, so a login made after the
        // screen opened is not seen until it is created again.
        access= SharedPrefenceHelper.GetAccessToken(FatwaInboxDetails.this);
        db=new MySQLiteHelper(this);
        loginView=this;
        loginP=new LoginPresenter(loginView,this);
        network=new NetworkUtil();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key gives an empty string, and without extras favouritState keeps its
            // default false.
            fatwaId= extras.getString("id","");

            fatwaTitle= extras.getString("title","");
            fatwaQuestion= extras.getString("question","");
            fatwaAnswer= extras.getString("answer","");
            fatwafavourite=extras.getString("favourite","");

            // Inbox fatwas use their own lookup to decide the starting favourite state.
            if(db.hasFavouriteInboxBefore(fatwaId,lang))
            {
                favouritState=true;
            }
            else
                favouritState=false;

        }


        // Created for the presenter callbacks below; the favourite tap itself never calls it.
        favouriteP=new FavouritePresenter(mView);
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

                // At 13 a tap lowers the size to 12; at 12 nothing changes.
                if((textsize-1)>=12) {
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

        // The unfavo icon marks a fatwa that is already a favourite.
        if(favouritState)
            fav.setImageDrawable(getResources().getDrawable(R.drawable.unfavo));
        else
            fav.setImageDrawable(getResources().getDrawable(R.drawable.favo));
        fav.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only the local "my favourites" table, the icon and the state change. No presenter
                // call or offline queue is involved.
                if (access!= null) {
                    // Removal clears the flag in the my-favourite table only; the all-fatwa table
                    // is left as it was.
                    if (favouritState) {
                        db.updateMyFavouriteFatwa(fatwaId, "false");
                        fav.setImageDrawable(getResources().getDrawable(R.drawable.favo));
                    } else {
                        db.updateMyFavouriteFatwa(fatwaId, "true");
                        fav.setImageDrawable(getResources().getDrawable(R.drawable.unfavo));
                    }
                    // Flipped after the table write, so the next tap does the opposite action.
                    favouritState = !favouritState;
                }
                else {
                    // Without a token the user only gets a toast; no login screen opens from here.
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.you_must_login), Toast.LENGTH_LONG).show();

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
                String message=getResources().getString(R.string.ftwa_with_title)+" "+ Html.fromHtml(fatwaTitle).toString()+""+" "+getResources().getString(R.string.the_question_was)+" "+Html.fromHtml(fatwaQuestion).toString()+""+" "+getResources().getString(R.string.and_the_answer_is)+" "+Html.fromHtml(fatwaAnswer).toString() ;
                intent.putExtra( Intent.EXTRA_TEXT, message );
                startActivity ( Intent.createChooser( intent, getResources().getString(R.string.sharevia)) );
            }
        });
        // All three fields are shown as plain strings, so any colour or other formatting in the
        // HTML is dropped from the screen.
        header_title.setText(Html.fromHtml(fatwaTitle).toString());
        item_question.setText(Html.fromHtml(fatwaQuestion).toString());
        item_answer.setText(Html.fromHtml(fatwaAnswer).toString());

    }

    @Override
    public void showLoginResult(boolean result, String msg, String status) {

    }

    @Override
    public void getMyFatwaCategory(boolean result, ArrayList<FatwaBean> favourits) {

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
    public void getMyCategory(boolean result, ArrayList<FatwaCategoryBean> categoryList) {

    }

    @Override
    public void getMyFavourite(boolean result, ArrayList<FatwaBean> favourits) {

    }

    @Override
    public void getOccusionalFtawa() {

    }

    @Override
    public void resetPasswordResult(boolean result, String msg) {

    }

    @Override
    public void forgetPasswordResult(boolean result, String msg) {

    }

    @Override
    public void setSyncUpdated() {
        Constants c=Constants.getInstance();
        if(!c.isSyncState())
        {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sync_complete), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Presenter callback for an add. On success it marks the fatwa in both favourite tables and
     * switches the icon; the message is toasted either way.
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
     * same name; the message is toasted whether or not it worked.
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
    public void addToFavourite(boolean result) {

    }

    @Override
    public void removeFromFavourite(boolean result) {

    }

    /**
     * Counts matches of find in text, overlapping ones included, since each search resumes one
     * character after the previous hit: count("aaa", "aa") returns 2.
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
    public void startFatwaDetails(FatwaBean item, String fatwaId, String title, String question, String answer) {

    }
}
