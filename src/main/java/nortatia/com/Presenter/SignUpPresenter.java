/*
 * Connects a sign-up screen to a remote HTTP API using Volley requests queued on MyApplication's
 * request queue. The gender lookup runs first. Its success stores genders in the SignUpBeans
 * singleton and then starts the age lookup, whose success stores ages and enables the view's age
 * and gender inputs. A failure in either lookup disables those inputs. Sign-up sends the user's
 * fields as a GET query and passes the server's Message, plus whether Value is "0", to the view.
 * Each entry point first builds its listeners into fields, then enqueues a request that reads
 * those fields, so that order must hold.
 */
package nortatia.com.Presenter;

import android.net.Uri;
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
import com.android.volley.toolbox.JsonObjectRequest;

import nortatia.com.Model.AgeBean;
import nortatia.com.Model.GenderBean;
import nortatia.com.Model.SignUpBeans;
import nortatia.com.Presenter.utils.MyApplication;
import nortatia.com.View.ISignUpView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignUpPresenter implements ISignUpPresenter {
	/**
	 * Listener fields are replaced on every call by the matching Response method and then read by
	 * the matching Request method. The unnumbered pair serves sign-up, pair 2 serves gender and
	 * pair 3 serves age.
	 */
	com.android.volley.Response.Listener<JSONObject> succesResponse;
	public static String SIGN_UP_URL = "http://api.fatwa.example/api/Account/login?";
	public static String GENDER_URL = "http://api.fatwa.example/api/gender?";
	public static String AGE_URL = "http://api.fatwa.example/api/Age?";
	private ISignUpView mView;
	com.android.volley.Response.Listener<JSONArray> succesResponse2;
	com.android.volley.Response.ErrorListener errorResponse;
	com.android.volley.Response.ErrorListener errorResponse2;
	com.android.volley.Response.Listener<JSONArray> succesResponse3;
	com.android.volley.Response.ErrorListener errorResponse3;
	/**
	 * Shared model singleton, assigned only in getGender. saveGenders and saveAge write through
	 * it, so getAge depends on getGender having run at least once.
	 */
	SignUpBeans Signbeans;
	public SignUpPresenter(ISignUpView View) {
		mView = View;
	}

	protected ISignUpView getView() {
		return mView;
	}

	public void setView(ISignUpView view) {
		mView = view;
	}

	@Override
	public void signUp(String name, String email, String pass, String gender, String age,
			String lang) {
		// The listeners must be built first because they are passed by value. Swapped, the request
		// would carry whatever the fields held before, which is null on the first call.
		SignupResponse();
		SignupRequest(name, email, pass, gender, age, lang, succesResponse, errorResponse);
	}

	@Override
	public void getGender(String lang) {
		Signbeans = SignUpBeans.getInstance();
			GetGenderResponse(lang);
			GetGenderRequest(lang, succesResponse2, errorResponse2);
	}
	
	
	private void GetGenderResponse(final String lang) {
		succesResponse2 = new com.android.volley.Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				try {
					// Ages are fetched only after genders are stored. If saveGenders throws,
					// getAge is skipped and the view is left unchanged.
					saveGenders(response);
						getAge(lang);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		errorResponse2 = new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				Log.e("", "");
				// A failure in either lookup disables the age and gender inputs.
				mView.enableAgeGender(false);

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
	 * Builds a fresh list and replaces the singleton's list in one assignment. An element that is
	 * not an object is dropped by the empty catch, and a missing ID or Name leaves that bean field
	 * unset. For example, [{"ID":1,"Name":"A"},5] yields one bean with genderid "1" and gender
	 * "A".
	 */
	private void saveGenders(JSONArray response) {
		ArrayList<GenderBean> genders = new ArrayList<GenderBean>();
		for (int i = 0; i < response.length(); i++) {
			try {
				JSONObject gender = response.getJSONObject(i);
				GenderBean bean = new GenderBean();
				if (gender.has("ID")) {
					bean.genderid = (gender.get("ID").toString());
				}
				if (gender.has("Name")) {
					bean.gender = (gender.get("Name").toString());
				}

				genders.add(bean);

			} catch (Exception e) {

			}
		}
		Signbeans.genders=genders;

	}

	private void GetAgeResponse(final String lang) {
		succesResponse3 = new com.android.volley.Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				try {
					saveAge(response);
					// Reached only if saveAge returns normally, so the inputs are enabled only
					// after both lists are stored.
					mView.enableAgeGender(true);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		errorResponse3 = new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				mView.enableAgeGender(false);
				Log.e("", "");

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
	 * Same parsing as saveGenders, with AgeBean and the singleton's ages list.
	 */
	private void saveAge(JSONArray response) {
		ArrayList<AgeBean> ages = new ArrayList<AgeBean>();
		for (int i = 0; i < response.length(); i++) {
			try {
				JSONObject age = response.getJSONObject(i);
				AgeBean bean = new AgeBean();
				if (age.has("ID")) {
					bean.ageid = (age.get("ID").toString());
				}
				if (age.has("Name")) {
					bean.age = (age.get("Name").toString());
				}
				
				ages.add(bean);
			} catch (Exception e) {

			}
		}
		Signbeans.ages=ages;
	}

	/**
	 * Public, and also called from the gender success listener. Each call rebuilds the age
	 * listener pair before enqueuing.
	 */
	public void getAge(String lang) {
			GetAgeResponse(lang);
			GetAgeRequest(lang, succesResponse3, errorResponse3);
	}
	
	
	private void GetGenderRequest(String lang, Response.Listener<JSONArray> successCallback,
			Response.ErrorListener errorListener) {
		String lookup_url = GENDER_URL
				+ "LangID="+lang;
		JsonArrayRequest jsObjRequest = new JsonArrayRequest(Method.GET,
				lookup_url, successCallback, errorListener);
		// DefaultRetryPolicy(50000, 0, ...) gives a 50-second socket timeout with zero retries, so
		// a single timeout goes straight to errorResponse2.
		int socketTimeout = 50000;
		com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(
				socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

		jsObjRequest.setRetryPolicy(policy);

		MyApplication.getRequestQueue().add(jsObjRequest);
	}
	
	private void GetAgeRequest(String lang, Response.Listener<JSONArray> successCallback,
			Response.ErrorListener errorListener) {
		String lookup_url = AGE_URL
				+ "LangID="+lang;
		JsonArrayRequest jsObjRequest = new JsonArrayRequest(Method.GET,
				lookup_url, successCallback, errorListener);
		int socketTimeout = 50000;
		com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(
				socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

		jsObjRequest.setRetryPolicy(policy);

		MyApplication.getRequestQueue().add(jsObjRequest);
	}

	private void SignupRequest(String name, String email, String pass, String gender, String age,
			String lang, Response.Listener<JSONObject> successCallback,
			Response.ErrorListener errorListener) {
		// user input is encoded so characters like '&' or '=' cannot alter the query
		String lookup_url = SIGN_UP_URL + "FullName="
				+ Uri.encode(name) + "&Password=" + Uri.encode(pass) + "&LangID="
				+ lang + "&UserName=" + Uri.encode(name) 
				+ "&Age=" + age + "&Gender=" + gender + "&Email=" + Uri.encode(email);
		// A GET that expects one JSON object, with the same 50-second, no-retry policy.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Method.GET,
				lookup_url, successCallback, errorListener);
		int socketTimeout = 50000;
		com.android.volley.RetryPolicy policy = new DefaultRetryPolicy(
				socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

		jsObjRequest.setRetryPolicy(policy);

		MyApplication.getRequestQueue().add(jsObjRequest);
	}

	private void SignupResponse() {
		succesResponse = new com.android.volley.Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				String messgae="";
				try {
					messgae = response.get("Message").toString();
					// A Value of "0" (case ignored) means success. {"Value":0,"Message":"ok"}
					// gives showSignupResult(true,"ok"), and a Value of 1 gives false. A missing
					// Message throws before this check, so the catch reports false with "". A
					// missing Value reports false with the message already read.
					if (response.get("Value").toString().equalsIgnoreCase("0")) {
						mView.showSignupResult(true, messgae);
					} else {
						mView.showSignupResult(false, messgae);
					}
				} catch (Exception e) {
					mView.showSignupResult(false, messgae);
					e.printStackTrace();
				}
			}
		};

		errorResponse = new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				Log.e("", "");
				// Transport failures report false, using the Volley error's own message as the
				// text.
				mView.showSignupResult(false, error.getMessage());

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
	

}
