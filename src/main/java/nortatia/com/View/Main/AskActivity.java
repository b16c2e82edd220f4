/*
 * Lets the user ask a question. The user first picks a category in SingleListDialogActivity
 * (request code 2), then types the message and taps send. A tap goes on only if there is a network
 * connection, a stored access token and a passing isValid check. Then AddAsk disables send, looks
 * up the external IP in the background, and passes the category id, encoded message, token,
 * language and IP to AskPresenter. The presenter reports back through showAskResult, which enables
 * send again and finishes with RESULT_OK on success. Back, whether the arrow or the key, starts
 * MainActivity as the root of a new task.
 */
package nortatia.com.View.Main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.AskPresenter;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.NetworkUtil;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.Presenter.utils.Utils;
import nortatia.com.R;
import nortatia.com.View.Dialoges.SingleListDialogActivity;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressWarnings("unused")
public class AskActivity extends DarEftaaActivity implements IAskView,
		IsplashView {

	static final int CUSTOM_DIALOG_ID = 0;
	private ListView dialog_ListView;

	private EditText fatwa_messgae;
	Button send;
	private AskPresenter askP;
	private SharedPreferences prefs;
	private String ip;
	private NetworkUtil network;
	private String arabic;
	private String english;
	private String aurdo;
	private String german;
	private String language;
	MySQLiteHelper db;
	private List<FatwaCategoryBean> listContent;
	/**
	 * Stays null until a category is picked, and isValid refuses to send while it is null.
	 */
	String fatwa_title_Id = null;
	Constants consta;
	String lang;

	TextView fatwa_title_edit;
	private ImageView back;
	private ImageView settings;
	private TextView archive;
	/**
	 * Set to false when the category picker opens and to true when any result comes back,
	 * including a cancel.
	 */
	boolean enable = true;
	IAskView mView;
	/**
	 * Filled only by AddAsk, and it stays null when the lookup fails.
	 */
	private String ipaddress = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = this;

		Locale locale = new Locale("en");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		Fabric.with(this, new Crashlytics());

		getApplicationContext().getResources().updateConfiguration(config,
				null);
		init();
	}

	@Override
	public void showCategoryResult(boolean result,
			ArrayList<FatwaCategoryBean> categories) {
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
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.sync_complete),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Written by the send tap and read by AddAsk.onPostExecute, because doInBackground ignores the
	 * argument it is given.
	 */
	String messageencoded = "";
	/**
	 * Read once in init, so a token stored after this screen opens is not seen until it is
	 * reopened.
	 */
	String access = null;

	private void init() {
		// mView is this Activity, so the presenter's showAskResult callback lands here.
		askP = new AskPresenter(mView);
		ip = Utils.getIPAddress(true);
		network = new NetworkUtil();
		lang = Constants.LANGUAGE;

		// Each time the screen opens, the Arabic preference is stored and the English one is set
		// to null.
		SharedPrefenceHelper.SetArabic(this, "arabic");
		SharedPrefenceHelper.SetEnglish(this, null);
		db = new MySQLiteHelper(this);
		listContent = db.getFatwasCategory(lang, "mycats");
		access = SharedPrefenceHelper.GetAccessToken(this);
		final Typeface type = Typeface.createFromAsset(getAssets(),
				"fonts/font.ttf");
		fatwa_messgae = (EditText) findViewById(R.id.fatwa_messgae);
		fatwa_messgae.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
				// start is the index where the change begins, so the toast fires when an edit
				// starts at position 399. For example, typing the 400th character triggers it.
				if (start == 399) {
					Toast.makeText(
							AskActivity.this,
							AskActivity.this.getResources().getString(
									R.string.ask_length_validation),
							Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		fatwa_title_edit = (TextView) findViewById(R.id.fatwa_title_edit);

		fatwa_title_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				enable = false;
				Intent i = new Intent(AskActivity.this,
						SingleListDialogActivity.class);

				// "mycats" makes the picker load categories, and request code 2 is the one
				// onActivityResult accepts.
				i.putExtra("type", "mycats");
				i.putExtra("title", getResources()
						.getString(R.string.select_categorytitle));
				startActivityForResult(i, 2);
			}
		});

		send = (Button) findViewById(R.id.send);
		send.setTypeface(type);

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Only a missing connection gets a toast here; a null token or a failed validation
				// leaves the tap with no effect apart from isValid's own toasts.
				if (network.isInternetOn(AskActivity.this)) {

					if (access != null) {

						if (isValid()) {

							// The IP is refreshed from Utils on each tap, separately from the
							// ipaddress that AddAsk fetches.
							ip = Utils.getIPAddress(true);
							String message = fatwa_messgae.getText().toString();
							message = message.replace(" ", "%20");
							messageencoded = Uri.encode(message);

							// A new AsyncTask is created for each send, since each one can run
							// only once.
							new AddAsk().execute(messageencoded);
						}
					}
				} else {
					Toast.makeText(
							AskActivity.this,
							getResources().getString(R.string.no_internet_connection),
							Toast.LENGTH_LONG).show();
				}
			}
		});
		
		back = (ImageView) findViewById(R.id.arr);
		back.setImageDrawable(getResources().getDrawable(R.drawable.back));

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openmain();
			}
		});

		archive = (TextView) findViewById(R.id.archive_fatwa);
		archive.setVisibility(View.INVISIBLE);
	}

	/**
	 * CLEAR_TASK together with NEW_TASK removes this screen and everything below it, and
	 * overridePendingTransition(0, 0) turns off the switch animation.
	 */
	private void openmain() {
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
		overridePendingTransition(0, 0);
	}

	/**
	 * The category is checked before the message, so only the first missing field gets a toast.
	 * The result is true only when both are present.
	 */
	private boolean isValid() {

		boolean isValid = false;

		if (fatwa_title_Id == null) {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.fatwa_tilte_required),
					Toast.LENGTH_LONG).show();

		} else if (fatwa_messgae.getText().toString().length() <= 0) {
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(R.string.fatwa_question_required),
					Toast.LENGTH_LONG).show();

		} else {
			isValid = true;
		}

		return isValid;

	}

	@Override
	public void onBackPressed() {
		// The back key returns to a fresh MainActivity instead of just finishing.
		openmain();

	}

	@Override
	protected int getLayoutResourceId() {

		// The default locale is reset to English before the layout id is returned.
		Locale locale = new Locale("en");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getApplicationContext().getResources().updateConfiguration(config,
				null);
	return R.layout.activity_ask;
}

	@Override
	public void showAskResult(boolean result, String message) {

		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();
		// Turns send back on, since onPreExecute disables it while the request is outstanding.
		send.setEnabled(true);
		send.setActivated(true);
		// On failure the screen stays open with the typed text, so the user can try sending again.
		if (result) {

			Intent returnIntent = new Intent();
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		enable = true;
		if (requestCode == 2) {

			if (resultCode == Activity.RESULT_OK) {

				// getStringExtra returns null when the adapter left "id" out, and isValid then
				// blocks sending.
				fatwa_title_Id = data.getStringExtra("id");
				String VALUE = data.getStringExtra("title");
				fatwa_title_edit.setText(VALUE);
			}
		}
	}

	private class AddAsk extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			// Send stays disabled from the tap until showAskResult enables it again, so a second
			// tap during the lookup cannot submit the question twice.
			send.setEnabled(false);
			send.setActivated(false);
		}

		@Override
		protected String doInBackground(String... params) {

			// Makes a plain HTTP GET and stores the first line of the body as ipaddress. Any
			// exception is swallowed, so ipaddress keeps its earlier value. The returned string is
			// always "Executed" and onPostExecute ignores it.
			DefaultHttpClient httpclient = new DefaultHttpClient();
			try {

				HttpGet httpget = new HttpGet("http://ifcfg.me/ip");

				HttpResponse response = httpclient.execute(httpget);

				HttpEntity ht = response.getEntity();

				BufferedHttpEntity buf = new BufferedHttpEntity(ht);

				InputStream is = buf.getContent();

				BufferedReader r = new BufferedReader(new InputStreamReader(
						is));

				StringBuilder total = new StringBuilder();
				// readLine gives null for an empty body.
				ipaddress = r.readLine();

			} catch (Exception e) {

				String err = e.toString();
			}
			return "Executed";

		}

		/**
		 * Runs whether or not the lookup succeeded, so ask may get a null ipaddress.
		 */
		@Override
		protected void onPostExecute(String result) {

			// Runs on the UI thread.
			askP.ask(fatwa_title_Id, messageencoded, access, lang, ipaddress);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}
}
