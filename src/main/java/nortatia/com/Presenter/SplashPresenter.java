/*
 * Downloads categories, fatwa records and occasions from a remote HTTP API with Volley, writes
 * them into the local SQLite store through MySQLiteHelper, and reports progress to the splash
 * view. getCategories runs on its own. getAllFatwa finishes either by showing the fatwa list or by
 * chaining into getOccusionals, which records the currently active occasion. It then either asks
 * the view to load occasional fatwa or marks the sync as done. Listener pairs and parsed lists are
 * instance fields that each call overwrites, so every request method reads the listeners its
 * Response method has just built.
 */
package nortatia.com.Presenter;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Model.OccasionsBean;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.Presenter.utils.MyApplication;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.View.IsplashView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashPresenter implements IsplashPresenter {

	/**
	 * Each listener pair is rebuilt just before its request reads it: the unnumbered pair for
	 * categories, pair 3 for all fatwa and pair 4 for occasions.
	 */
	com.android.volley.Response.Listener<JSONArray> succesResponse;
	com.android.volley.Response.ErrorListener errorResponse;
	public static String CATEGORY_URL = "http://api.fatwa.example/api/"
			+ "GeneralFatwaCategory/get_generalfatwaCategories?";
	public static String LATEST_FATWA_URL = "http://api.fatwa.example/api/"
			+ "ArchiveFatwa/get_latestFatwa?";
	public static String ALL_FATWA_URL = "http://api.fatwa.example/api/"
			+ "ArchiveFatwa/get_generalfatwa?";
	public static String OCCUSIONAL_URL = "http://api.fatwa.example/api/"
			+ "Occasions/get_OccasionsList?";
	public static String OCCUSIONAL_LIST_URL = "http://api.fatwa.example/api/"
			+ "Occasions/get_Occasionsfatwa?";
	private IsplashView mView;
	/**
	 * Used as the context for storing the active occasion's title in shared preferences.
	 */
	Activity mActivity;

	public SplashPresenter(IsplashView View, Activity activity) {
		mView = View;
		mActivity = activity;
	}

	protected IsplashView getView() {
		return mView;
	}

	public void setView(IsplashView view) {
		mView = view;
	}

	@Override
	public void getCategories(String lang, long date_modify, MySQLiteHelper db) {

		// The listeners must be built first, because CategoryRequest receives the field values at
		// call time.
		CategoryResponse(date_modify, db, lang);
		CategoryRequest(lang, succesResponse, errorResponse);
	}

	private void CategoryRequest(String lang,
			Response.Listener<JSONArray> successCallback,
			Response.ErrorListener errorListener) {
		String lookup_url = CATEGORY_URL + "LangID=" + lang;
		JsonArrayRequest jsObjRequest = new JsonArrayRequest(Method.GET,
				lookup_url, successCallback, errorListener);
		// A 50-second socket timeout with zero retries.
		int socketTimeout = 50000;
		com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(
				socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

		jsObjRequest.setRetryPolicy(policy);

		MyApplication.getRequestQueue().add(jsObjRequest);
	}

	private void CategoryResponse(final long time, final MySQLiteHelper db,
			final String lang) {
		succesResponse = new com.android.volley.Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				try {
					// saveCategories returns true whenever it finishes, so the view receives the
					// categories field. Any exception escaping it reports failure with an empty
					// list.
					if (saveCategories(response, time, db, lang)) {
						mView.showCategoryResult(true, categories);
					}
				} catch (Exception e) {
					e.printStackTrace();
					mView.showCategoryResult(false,
							new ArrayList<FatwaCategoryBean>());
				}
			}
		};

		errorResponse = new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				mView.showCategoryResult(false,
						new ArrayList<FatwaCategoryBean>());

				if (error instanceof TimeoutError) {

				} else if (error instanceof NoConnectionError) {

				} else if (error instanceof AuthFailureError) {

				} else if (error instanceof ServerError) {

				} else if (error instanceof NetworkError) {

				} else if (error instanceof ParseError) {

				}

			}
		};

	}

	/**
	 * Replaced by each saveCategories call and handed straight to the view.
	 */
	ArrayList<FatwaCategoryBean> categories;

	private boolean saveCategories(JSONArray response, long time,
			MySQLiteHelper db, String lang) {
		categories = new ArrayList<FatwaCategoryBean>();
		// A record that fails, through a bad element or a database exception, is logged and left
		// out of categories. Records before it are already written.
		for (int i = 0; i < response.length(); i++) {
			FatwaCategoryBean bean = new FatwaCategoryBean();
			try {

				JSONObject obj = response.getJSONObject(i);

				if (obj.has("id")) {

					String id = obj.get("id").toString();
					bean.id = id;

				}

				if (obj.has("Name")) {

					String Name = obj.get("Name").toString();
					bean.name = Name;

				}

				if (obj.has("Description")) {

					String Description = obj.get("Description").toString();
					bean.description = Description;

				}

				if (obj.has("DisplayOrder")) {

					String DisplayOrder = obj.get("DisplayOrder").toString();

					bean.order = DisplayOrder;

				}

				if (obj.has("LangID")) {

					String LangID = obj.get("LangID").toString();
					bean.lang_id = LangID;
				}

				if (obj.has("Active")) {

					String Active = obj.get("Active").toString();

					bean.active = Active;

				}

				// " GMT" is appended to match the quoted literal at the end of the pattern. The
				// text is parsed as UTC and stored as epoch milliseconds in string form, and
				// unparseable text stores "0".
				if (obj.has("UpdateDate")) {

					String UpdateDate = obj.get("UpdateDate").toString()
							+ " GMT";
					try {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"dd:MM:yyyy-hh:mm:ss 'GMT'");
						sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));

						Date date = sdf.parse(UpdateDate);

						long startDate = date.getTime();

						bean.update_date = startDate + "";
					} catch (Exception e) {
						bean.update_date = 0 + "";
					}

				}

				// The bean is written before it is added, so the list holds only beans whose write
				// did not throw.
				insertorUpdateCategory(bean, time, lang, db);
				categories.add(bean);

			} catch (Exception e) {
				Log.e("", "" + e);
			}

		}

		return true;
	}

	private void insertorUpdateCategory(FatwaCategoryBean bean, long time,
			String lang, MySQLiteHelper db) {

		db.updateOrInsert(bean, time, lang, "allcats");

	}

	private void ALLFatawaRequest(String lang, long time,
			Response.Listener<JSONArray> successCallback,
			Response.ErrorListener errorListener) {
		// time is sent as lastupdatemillseconds, presumably so the server can limit results to
		// newer records.
		String lookup_url = ALL_FATWA_URL + "lastupdatemillseconds=" + time
				+ "&LangID=" + lang;
		JsonArrayRequest jsObjRequest = new JsonArrayRequest(Method.GET,
				lookup_url, successCallback, errorListener);
		// 500000 ms is a 500-second socket timeout, with zero retries.
		int socketTimeout = 500000;
		com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(
				socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

		jsObjRequest.setRetryPolicy(policy);

		MyApplication.getRequestQueue().add(jsObjRequest);
	}

	@Override
	public void getAllFatwa(String lang, long time, MySQLiteHelper db,
			boolean syncState) {
		ALLFatawaResponse(time, db, lang, syncState);
		ALLFatawaRequest(lang, time, succesResponse3, errorResponse3);

	}

	com.android.volley.Response.Listener<JSONArray> succesResponse3;
	com.android.volley.Response.ErrorListener errorResponse3;

	private void ALLFatawaResponse(final long time, final MySQLiteHelper db,
			final String lang, final boolean syncState) {
		succesResponse3 = new com.android.volley.Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				try {
					// Returning true with syncState set shows the list and stops the chain. Every
					// other path, including the failure paths, goes on to occasions, after first
					// reporting an empty list where there was a failure.
					if (saveAllFatwa(response, time, db, lang,
							"allfatwa")) {
						if (syncState) {
							mView.showAllResult(true, fatwa);
						} else {
							getOccusionals(lang, time, db, syncState);
						}

					} else {
						getOccusionals(lang, time, db, syncState);
					}
				} catch (Exception e) {
					e.printStackTrace();
					mView.showAllResult(false, new ArrayList<FatwaBean>());
					getOccusionals(lang, time, db, syncState);
				}
			}

		};

		errorResponse3 = new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				mView.showAllResult(false, new ArrayList<FatwaBean>());
				getOccusionals(lang, time, db, syncState);

				if (error instanceof TimeoutError) {

				} else if (error instanceof NoConnectionError) {

				} else if (error instanceof AuthFailureError) {

				} else if (error instanceof ServerError) {

				} else if (error instanceof NetworkError) {

				} else if (error instanceof ParseError) {

				}

			}
		};

	}

	/**
	 * The list parsed by the latest saveAllFatwa call, handed to the view on success.
	 */
	ArrayList<FatwaBean> fatwa;

	/**
	 * Parses every record first, silently dropping any that throw, then writes the whole list in
	 * one database call. An exception from that call escapes to the success listener's catch.
	 */
	private boolean saveAllFatwa(JSONArray response, long time,
			MySQLiteHelper db, String lang, String type) {
		fatwa = new ArrayList<FatwaBean>();

		for (int i = 0; i < response.length(); i++) {

			FatwaBean bean = new FatwaBean();

			try {

				JSONObject obj = response.getJSONObject(i);

				if (obj.has("id")) {

					String id = obj.get("id").toString();
					bean.id = id;

				}

				if (obj.has("Title")) {

					String Title = obj.get("Title").toString();
					bean.Title = Title;

				}

				if (obj.has("Question")) {

					String Question = obj.get("Question").toString();
					bean.Question = Question;

				}

				if (obj.has("Answer")) {

					String Answer = obj.get("Answer").toString();

					bean.Answer = Answer;

				}

				if (obj.has("LangID")) {

					String LangID = obj.get("LangID").toString();

					bean.LangID = LangID;

				}

				if (obj.has("UpdateDate")) {

					String UpdateDate = obj.get("UpdateDate").toString()
							+ " GMT";

					try {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"dd:MM:yyyy-hh:mm:ss 'GMT'");
						sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));

						Date date = sdf.parse(UpdateDate);

						long startDate = date.getTime();

						bean.UpdateDate = startDate + "";

						// The readable copy uses a 24-hour pattern in the formatter's default time
						// zone. If parsing fails, UpdateDate becomes "0" and FormatedDate is not
						// set.
						SimpleDateFormat formatter = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						// Pass a Date object into the format method to return a
						// formatted date String.

						String formatedDate = formatter.format(date);

						bean.FormatedDate = formatedDate + "";

					} catch (Exception e) {
						bean.UpdateDate = 0 + "";
					}
				}

				if (obj.has("CatID")) {
					String CatID = obj.get("CatID").toString();

					bean.CatID = CatID;

				}

				if (obj.has("OccID")) {

					String OccID = obj.get("OccID").toString();

					bean.OccID = OccID;

				}

				// Every downloaded record starts with an empty Fav value.
				bean.Fav = "";

				fatwa.add(bean);

			} catch (Exception e) {
			}

		}

		insertorUpdateFatwa(fatwa, time, lang, db, type);

		return true;

	}

	private void insertorUpdateFatwa(ArrayList<FatwaBean> beans, long time,
			String lang, MySQLiteHelper db, String type) {

		db.updateOrInsertFatwa(beans, time, lang, type);
	}

	com.android.volley.Response.Listener<JSONArray> succesResponse2;
	com.android.volley.Response.ErrorListener errorResponse2;

	private void OccusionalRequest(String lang, long time,
			Response.Listener<JSONArray> successCallback,
			Response.ErrorListener errorListener) {
		// Unlike the all-fatwa URL, LangID comes before lastupdatemillseconds here.
		String lookup_url = OCCUSIONAL_URL + "LangID=" + lang
				+ "&lastupdatemillseconds=" + time;
		JsonArrayRequest jsObjRequest = new JsonArrayRequest(Method.GET,
				lookup_url, successCallback, errorListener);
		// A 500-second socket timeout with zero retries, as for the all-fatwa request.
		int socketTimeout = 500000;
		com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(
				socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

		jsObjRequest.setRetryPolicy(policy);

		MyApplication.getRequestQueue().add(jsObjRequest);
	}

	com.android.volley.Response.Listener<JSONArray> succesResponse4;
	com.android.volley.Response.ErrorListener errorResponse4;
	com.android.volley.Response.Listener<JSONArray> succesResponse5;
	com.android.volley.Response.ErrorListener errorResponse5;

	@Override
	public void getOccusionals(final String lang, final long currentTime,
			final MySQLiteHelper db, final boolean syncState) {
		// The listeners are built before the request reads succesResponse4 and errorResponse4.
		OccusionalResponse(currentTime, db, lang, syncState);
		OccusionalRequest(lang, currentTime, succesResponse4, errorResponse4);

	}

	private void OccusionalResponse(final long time, final MySQLiteHelper db,
			final String lang, final boolean syncState) {
		succesResponse4 = new com.android.volley.Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				try {
					// One or more occasions with syncState set makes the view load occasional
					// fatwa. One or more without syncState marks the sync done in both the view
					// and Constants. Zero occasions, an exception or a network error also makes
					// the view load occasional fatwa.
					if (saveOccasionalsCats(response, time, db, lang) > 0) {
						if (syncState) {
							mView.getOccusionalFtawa();
						} else {
							Constants c = Constants.getInstance();
							mView.setSyncUpdated();
							c.setSyncState(true);

						}

					} else {
						mView.getOccusionalFtawa();
					}

				} catch (Exception e) {
					e.printStackTrace();
					mView.getOccusionalFtawa();
				}

			}
		};

		errorResponse4 = new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				mView.getOccusionalFtawa();

				if (error instanceof TimeoutError) {

				} else if (error instanceof NoConnectionError) {

				} else if (error instanceof AuthFailureError) {
				} else if (error instanceof ServerError) {
				} else if (error instanceof NetworkError) {
				} else if (error instanceof ParseError) {
				}
			}

		};
	}

	ArrayList<OccasionsBean> occasions;
	ArrayList<FatwaBean> occasList;
	/**
	 * The id of the occasion active at the given time, or null if none matched in the latest
	 * response.
	 */
	String currentOccasionaId;

	private int saveOccasionalsCats(JSONArray response, final long time,
			MySQLiteHelper db, String lang) {
		// Cleared up front so an occasion matched in an earlier response cannot survive one where
		// none match.
		currentOccasionaId = null;
		String id = "";
		String Title = "";
		String Active = "";
		long fromLong = 0;
		long toLong = 0;
		occasions = new ArrayList<OccasionsBean>();

		for (int i = 0; i < response.length(); i++) {
			OccasionsBean bean = new OccasionsBean();
			// Each record starts afresh, so a missing or bad field never takes the previous one's.
			id = Title = Active = "";
			fromLong = toLong = 0;
			try {

				JSONObject obj = response.getJSONObject(i);

				if (obj.has("id")) {

					id = obj.get("id").toString();
					bean.id = id;

				}

				if (obj.has("Title")) {

					Title = obj.get("Title").toString();
					bean.Title = Title;

				}

				if (obj.has("FromDate")) {

					String FromDate = obj.get("FromDate").toString()
							+ " GMT";
					try {

						SimpleDateFormat sdf = new SimpleDateFormat(
								"dd:MM:yyyy-hh:mm:ss 'GMT'");
						sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));

						// A parse failure leaves fromLong at 0, while FromDate is still stored as
						// "0".
						fromLong = sdf.parse(FromDate).getTime();
					} catch (Exception e) {
						Log.e("", "" + e);
					}

					bean.FromDate = fromLong + "";

				}

				if (obj.has("ToDate")) {

					String ToDate = obj.get("ToDate").toString() + " GMT";

					try {

						SimpleDateFormat sdf = new SimpleDateFormat(
								"dd:MM:yyyy-hh:mm:ss 'GMT'");
						sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));

						toLong = sdf.parse(ToDate).getTime();

					} catch (Exception e) {
						Log.e("", "" + e);
					}

					bean.ToDate = toLong + "";
				}

				if (obj.has("LangID")) {

					String LangID = obj.get("LangID").toString();

					bean.LangID = LangID;
				}

				if (obj.has("Active")) {

					Active = obj.get("Active").toString();

					bean.Active = Active + "";

				}
				// The window includes the start and excludes the end. For time 1500, from 1000 and
				// to 2000, check is true, but for time 2000 it is false. A missing or unparseable
				// ToDate leaves toLong at 0, which fails every non-negative time.
				boolean check = (time >= fromLong) && (time < toLong);

				// Active must read exactly "true", which is what a JSON boolean true turns into.
				// If several occasions match, the last one's id and Title win.
				if ((check) && Active.equals("true")) {
					currentOccasionaId = id;
					SharedPrefenceHelper.SetOccasionalName(mActivity, Title);

				}

				occasions.add(bean);
			} catch (Exception e) {
				Log.e("", "" + e);
			}

		}
		// The whole list is written even when empty, tagged "occcats". An exception here reaches
		// the listener's catch, which asks the view to load occasional fatwa.
		db.updateOrInsertIccasionsCats(occasions, time, lang,
				"occcats");

		// Counts only the beans added, so elements that threw before the add are not counted.
		return occasions.size();
	}

}
