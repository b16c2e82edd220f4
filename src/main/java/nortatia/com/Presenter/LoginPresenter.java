/*
 * Turns view actions (login, password reset and resend, loading categories, inbox fatwas and
 * favourites, adding, removing and deleting them) into HTTP GET calls on the shared Volley queue
 * from MyApplication, parses the JSON replies and reports each outcome back through ILoginView.
 * Each public operation first runs a builder that stores a fresh success and error listener pair
 * in fields, then a request method that builds the URL and queues a request with those fields, so
 * the builder must run first. Replies arrive later through those listeners. The category and fatwa
 * replies are also written through the MySQLiteHelper passed in. The fields categories and
 * favourits hold the parsed lists handed to the view.
 */
package nortatia.com.Presenter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Model.MySQLiteHelper;
import nortatia.com.Presenter.utils.MyApplication;
import nortatia.com.Presenter.utils.SharedPrefenceHelper;
import nortatia.com.View.ILoginView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listener fields are overwritten on every call of the same kind, but a request already queued
 * keeps the listener objects it was given when it was built, so an earlier reply still reaches the
 * listener created for it.
 */
public class LoginPresenter implements IloginPresenter {

    /**
     * Each base URL ends with "?", so the request methods append "key=value" pairs straight after
     * it, joined by "&". The fields are public static and not final, and are read each time a
     * request URL is built.
     */
    public static String SIGN_IN_URL = "http://backend.example/api/Account/login?";
    public static String USER_CATEGORY_URL = "http://backend.example/api/MyFatwa/get_MyFatwaCategories?";
    public static String USER_FATWA_URL = "http://backend.example/api/MyFatwa/get_myfatwa?";
    public static String USER_FAV_FATWA_URL = "http://backend.example/api/FavouritsAdd/get_myfavourits?";
    public static String RESET_PASSWORD_URL = "http://backend.example/api/AccountRecover/ResetPassword?";
    public static String RESEND_PASSWORD_URL = "http://backend.example/api/AccountRecover/ResendPassword?";
    public static String REMOVE_FAV_URL = "http://backend.example/api/Favourits/deleteFavourite?";
    public static String ADD_FAV_URL = "http://backend.example/api/FavouritsAdd/addFavourite?";
    public static String REMOVE_INBOX_URL = "http://backend.example/api/DeleteMyFatwa/Delete_myFatwa?";


    /**
     * Callbacks read this field when a reply arrives, not when the request is queued, so calling
     * setView before a reply lands sends that reply to the new view.
     */
    private ILoginView mView;
    /**
     * Replaced with a new list on each category parse; the view receives this list object itself.
     */
    ArrayList<FatwaCategoryBean> categories;
    /**
     * Used by both saveMyFatwa and saveLatestFatwa; each parse assigns a new list, so a list
     * already handed to the view is not changed by a later parse.
     */
    ArrayList<FatwaBean> favourits;
    /**
     * Listener pairs are matched by suffix: 2 categories, 3 inbox fatwas, 4 favourites, 5 reset
     * password, 7 remove favourites, 8 add favourites. The suffix-free pair serves login.
     */
    Response.Listener<JSONObject> succesResponse;
    Response.ErrorListener errorResponse;
    Response.Listener<JSONArray> succesResponse2;
    Response.Listener<JSONObject> succesResponse7;
    Response.ErrorListener errorResponse7;
    Response.Listener<JSONObject> succesResponse8;
    Response.ErrorListener errorResponse8;
    Response.ErrorListener errorResponse2;
    Response.Listener<JSONArray> succesResponse3;
    Response.ErrorListener errorResponse3;
    Response.Listener<JSONArray> succesResponse4;
    Response.Listener<JSONObject> resendSuccess;
    Response.Listener<JSONObject> succesDeleteMultiple;

    Response.ErrorListener errorDeleteMultiple;
    Response.ErrorListener resendError;
    Response.ErrorListener errorResponse4;
    Response.ErrorListener errorResponse5;
    Response.Listener<JSONObject> succesResponse5;
    /**
     * Used as the context when storing the access token after a successful login; only the
     * two-argument constructor sets it.
     */
    Activity mActivity;

    public LoginPresenter(ILoginView View, Activity activity) {
        this.mView = View;
        this.mActivity = activity;

    }

    public LoginPresenter(ILoginView View) {
        this.mView = View;


    }

    protected ILoginView getView() {
        return mView;
    }

    public void setView(ILoginView view) {
        this.mView = view;
    }

    /**
     * Every value goes through Uri.encode so characters such as "&" or "=" in a password cannot
     * split the query; for example the password "a&b" is sent as "a%26b".
     */
    private void LoginRequest(String name, String pass, String lang, String deviceId, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {

        String lookup_url = SIGN_IN_URL + "Username=" + Uri.encode(name) + "&Password=" + Uri.encode(pass) + "&LangID=" + Uri.encode(lang) + "&MobileID=" + Uri.encode(deviceId);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET,
                lookup_url, successCallback, errorListener);

        // 50000 ms timeout with 0 retries, so a slow login is reported once to the error listener
        // after about 50 seconds instead of being sent again; with no retries the backoff
        // multiplier has no effect.
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        // Queuing is asynchronous; this method returns before any reply, and the result only
        // reaches the view through the listeners.
        MyApplication.getRequestQueue().add(jsObjRequest);

    }

    /**
     * The server's "ID" value decides the outcome: "-2" and "-1" are failures passed on with that
     * code, and any other value is taken as the user's ID and treated as success.
     */
    private void LoginResponse() {

        succesResponse = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // Comparing the string form matches both a numeric -2 and the text "-2". If
                    // "ID" or "Message" is missing, get throws, the catch only prints it and the
                    // view gets no call.
                    if (response.get("ID").toString().equalsIgnoreCase("-2")) {
                        String message = response.get("Message").toString();
                        mView.showLoginResult(false, message, "-2");

                    } else if (response.get("ID").toString().equalsIgnoreCase("-1")) {

                        String message = response.get("Message").toString();

                        mView.showLoginResult(false, message, "-1");

                    } else {

                        String message = response.get("Message").toString();
                        String id = response.get("ID").toString();
                        // The ID is stored before the view is told, so the view can already read
                        // it from preferences when it handles the success.
                        SharedPrefenceHelper.SetAccessToken(mActivity, id);
                        mView.showLoginResult(true, message, id);

                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        };

        errorResponse = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("", "");

                // Reports the same "-1" code as a server-side rejection; the message comes from
                // the VolleyError and can be null.
                mView.showLoginResult(false, error.getMessage(), "-1");

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        };


    }


    /**
     * LoginResponse must run first because LoginRequest receives the listener fields it assigns.
     */
    @Override
    public void login(String name, String pass, String lang, String deviceid) {

        LoginResponse();
        LoginRequest(name, pass, lang, deviceid, succesResponse, errorResponse);

    }

    /**
     * Only lang goes into the URL, appended as given; access and time are accepted but not sent.
     */
    private void MyCategoryRequest(String access, String lang, long time, Response.Listener<JSONArray> successCallback, Response.ErrorListener errorListener) {

        // For example lang "1" gives the base URL followed by "LangID=1".
        String lookup_url = USER_CATEGORY_URL + "LangID=" + lang;

        JsonArrayRequest jsObjRequest = new JsonArrayRequest(Request.Method.GET,
                lookup_url, successCallback, errorListener);

        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        MyApplication.getRequestQueue().add(jsObjRequest);

    }

    /**
     * time, db and lang are captured by the anonymous listener and used only when the reply
     * arrives, to save each category.
     */
    private void MyCategoryResponse(long time, MySQLiteHelper db, String lang) {

        succesResponse2 = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {

                    // saveMyCategories returns true whenever it finishes, so the view is called
                    // unless an exception escapes, in which case it is only printed and the view
                    // gets nothing.
                    if (saveMyCategories(response, time, db, lang, "mycats")) {

                        mView.getMyCategory(true, categories);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        };

        errorResponse2 = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure passes an empty list rather than null, so the view can iterate the
                // result in both cases.
                mView.getMyCategory(false, new ArrayList<FatwaCategoryBean>());


                if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        };


    }

    /**
     * Converts each array element into a FatwaCategoryBean and saves it at once with the given
     * type. For example the reply [{"id":5,"Name":"A"}, 7] yields one bean with id "5" and name
     * "A"; getJSONObject throws on 7, so that element is skipped and the list is shorter than the
     * reply.
     */
    private boolean saveMyCategories(JSONArray response, long time, MySQLiteHelper db, String lang, String type) {

        categories = new ArrayList<FatwaCategoryBean>();

        for (int i = 0; i < response.length(); i++) {

            FatwaCategoryBean bean = new FatwaCategoryBean();

            try {
                JSONObject obj = response.getJSONObject(i);


                // A missing "id" or "Name" leaves that bean field at its default, and the bean is
                // still added and saved.
                if (obj.has("id")) {
                    String id = obj.get("id").toString();

                    bean.id = id;
                }

                if (obj.has("Name")) {
                    String Name = obj.get("Name").toString();
                    bean.name = Name;

                }

                // The bean is added before the database write, so if the write throws it stays in
                // the list even though the loop moves on.
                categories.add(bean);
                insertorUpdateCategory(bean, time, lang, db, type);
            } catch (Exception e) {
                continue;
            }


        }

        return true;

    }

    /**
     * Passes one category to the database helper together with its timestamp, language and type
     * tag.
     */
    private void insertorUpdateCategory(FatwaCategoryBean bean, long time, String lang, MySQLiteHelper db, String type) {

        db.updateOrInsertMyCategory(bean, time, lang, type);

    }


    @Override
    public void getMyCategory(String access, String lang, long time, MySQLiteHelper db) {
        // The builder runs first so succesResponse2 and errorResponse2 are set before the request
        // takes them.
        MyCategoryResponse(time, db, lang);
        MyCategoryRequest(access, lang, time, succesResponse2, errorResponse2);

    }

    @Override
    public void getMyFtawa(String access, String lang, long time, MySQLiteHelper db) {
        // Same order as the other operations: build listeners, then queue the request that uses
        // them.
        MyFatwaResponse(time, db, lang);
        MyFatwaRequest(access, lang, time, succesResponse3, errorResponse3);

    }

    @Override
    public void getMyFavourites(String access, String lang, long time, MySQLiteHelper db) {
        // The favourites listeners capture time, db and lang for use when the reply arrives.
        MyfavFatwaResponse(time, db, lang);
        MyfavFatwaRequest(access, lang, time, succesResponse4, errorResponse4);

    }

    @Override
    public void ResetPassword(String access, String lang, String oldpass, String newpass) {

        // MyResetResponse assigns succesResponse5 and errorResponse5 before MyResetRequest passes
        // them to the queue.
        MyResetResponse();
        MyResetRequest(access, lang, oldpass, newpass, succesResponse5, errorResponse5);
    }

    /**
     * An "ID" of "0" means the password was changed; any other value, including the empty default
     * used when "ID" is missing, is a failure, and "Message" is forwarded to the view.
     */
    private void MyResetResponse() {
        succesResponse5 = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String messgae = "";
                    String id = "";

                    // Both keys are optional: absent keys leave the empty strings set above
                    // instead of throwing.
                    if (response.has("ID"))
                        id = response.get("ID").toString();

                    if (response.has("Message"))
                        messgae = response.get("Message").toString();

                    if (id.equalsIgnoreCase("0")) {
                        if (mView != null)
                            mView.resetPasswordResult(true, messgae);
                    } else
                        mView.resetPasswordResult(false, messgae);

                } catch (Exception e) {
                    // Parsing failures are reported as a failed reset carrying the exception
                    // message.
                    e.printStackTrace();

                    if (mView != null)
                        mView.resetPasswordResult(false, e.getMessage());
                }

            }
        };

        errorResponse5 = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network and HTTP errors reach the view as a failure with an empty message.
                if (mView != null)
                    mView.resetPasswordResult(false, "");

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof NetworkError) {                } else if (error instanceof ParseError) {
                }
            }
        };

    }

    /**
     * The UserID parameter carries the access value, which is the ID stored at login; all four
     * values are URL-encoded.
     */
    private void MyResetRequest(String access, String lang, String oldpass, String newpass, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        String lookup_url = RESET_PASSWORD_URL + "UserID=" + Uri.encode(access) + "&OldPassword=" + Uri.encode(oldpass) + "&NewPassword=" + Uri.encode(newpass) + "&LangID=" + Uri.encode(lang);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET,
                lookup_url, successCallback, errorListener);

        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        MyApplication.getRequestQueue().add(jsObjRequest);

    }

    /**
     * No retry policy is set here, so Volley's default timeout and retry settings apply, unlike
     * the other requests in this presenter.
     */
    private void MyResendRequest(String username, String lang, Response.Listener<JSONObject> successCallbackk, Response.ErrorListener errorListenerr) {
        String url = RESEND_PASSWORD_URL + "UserName=" + Uri.encode(username) + "&LangID="+Uri.encode(lang);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET,
                url, successCallbackk, errorListenerr);

        MyApplication.getRequestQueue().add(jsObjRequest);
    }

    private void MyResendResponse() {

        // An "ID" of "0" reports a successful resend; other values report failure with the
        // server's "Message".
        resendSuccess = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String id = null;
                String message = null;
                try {
                    if (response.has("ID"))
                        id = response.getString("ID").toString();

                    if (response.has("Message"))
                        message = response.getString("Message").toString();

                    if (mView != null) {

                        if (id.equalsIgnoreCase("0"))
                            mView.forgetPasswordResult(true, message);
                        else
                            mView.forgetPasswordResult(false, message);
                    }

                } catch (Exception e) {
                    // Any exception while reading the reply is reported as a failure with a null
                    // message.
                    e.printStackTrace();

                    if (mView != null) {
                        mView.forgetPasswordResult(false, null);
                    }
                }

            }
        };

        resendError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (mView != null) {
                    // The view receives the VolleyError message, which can be null.
                    mView.forgetPasswordResult(false, error.getMessage());
                }

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        };

    }

    /**
     * A "Value" of "0" means the favourites were removed. If "Message" or "Value" is missing, get
     * throws, the catch only prints it and the view is not told.
     */
    private void removeSeveralFavouritsResponse() {

        succesResponse7 = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    String messgae = response.get("Message").toString();

                    if (response.get("Value").toString().equalsIgnoreCase("0")) {

                        mView.removeFromFavourite(true);

                    } else {

                        mView.removeFromFavourite(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        };

        errorResponse7 = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("", "");

                // Any network or HTTP error is reported as a failed removal.
                mView.removeFromFavourite(false);

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        };


    }

    @Override
    public void ResndPassword(String lang, String useemail) {

        MyResendResponse();
        MyResendRequest(useemail, lang, resendSuccess, resendError);

    }

    @Override
    public void removeSeveralFavourits(String unfavouriteString, String acccess, String lang) {

        removeSeveralFavouritsResponse();
        removeSeveralFavouritsRequest(unfavouriteString, acccess, lang, succesResponse7, errorResponse7);

    }

    @Override
    public void addSeveralFavourits(String favouriteString, String acccess, String lang) {

        addSeveralFavouritsResponse();
        addSeveralFavouritsRequest(favouriteString, acccess, lang, succesResponse8, errorResponse8);

    }

    /**
     * The whole list is handed to the database helper in one call rather than bean by bean.
     */
    private void insertorUpdateFatwa(ArrayList<FatwaBean> beans, long time, String lang, MySQLiteHelper db, String type) {

        db.updateOrInsertFatwa(beans, time, lang, type);

    }

    /**
     * Reads the favourites reply and, for each element with an "id", calls two database updates
     * with that id and "true", then records a bean holding only the id. Elements without "id" or
     * that are not objects are skipped; ids absent from the reply get no database call here.
     */
    private boolean saveLatestFatwa(JSONArray response, long time, MySQLiteHelper db, String lang, String type) {

        favourits = new ArrayList<FatwaBean>();

        for (int i = 0; i < response.length(); i++) {

            try {
                JSONObject obj = response.getJSONObject(i);

                if (obj.has("id")) {
                    String id = obj.get("id").toString();

                    db.updateAllFavouriteFatwa(id, "true");

                    db.updateMyFavouriteFatwa(id, "true");

                    FatwaBean bean = new FatwaBean();
                    bean.id = id;
                    favourits.add(bean);
                }


            } catch (Exception e) {
                continue;
            }
        }

        return true;

    }

    /**
     * date is appended as plain decimal digits, so 1500 gives "&lastUpdate=1500"; lang and access
     * are appended without encoding.
     */
    private void MyFatwaRequest(String access, String lang, long date, Response.Listener<JSONArray> successCallback, Response.ErrorListener errorListener) {

        String lookup_url = USER_FATWA_URL + "LangID=" + lang + "&userID=" + access + "&lastUpdate=" + date;

        JsonArrayRequest jsObjRequest = new JsonArrayRequest(Request.Method.GET,
                lookup_url, successCallback, errorListener);

        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        MyApplication.getRequestQueue().add(jsObjRequest);

    }

    /**
     * Unlike the category listener, every path here notifies the view: success gives the parsed
     * list, and a false result, exception or network error gives an empty list.
     */
    private void MyFatwaResponse(long time, MySQLiteHelper db, String lang) {

        succesResponse3 = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {

                    // saveMyFatwa both parses the reply into favourits and writes that list to the
                    // database before the view is called.
                    if (saveMyFatwa(response, time, db, lang, "myfatwa")) {

                        mView.getMyFatwaCategory(true, favourits);

                    } else {

                        mView.getMyFatwaCategory(false, new ArrayList<FatwaBean>());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mView.getMyFatwaCategory(false, new ArrayList<FatwaBean>());

                }

            }
        };

        errorResponse3 = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mView.getMyFatwaCategory(false, new ArrayList<FatwaBean>());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        };


    }

    /**
     * The date parameter is not sent; only language and user ID form the query.
     */
    private void MyfavFatwaRequest(String access, String lang, long date, Response.Listener<JSONArray> successCallback, Response.ErrorListener errorListener) {
        String lookup_url = USER_FAV_FATWA_URL + "LangID=" + lang + "&userID=" + access;

        JsonArrayRequest jsObjRequest = new JsonArrayRequest(Request.Method.GET,
                lookup_url, successCallback, errorListener);

        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        MyApplication.getRequestQueue().add(jsObjRequest);
    }

    /**
     * On success the view receives favourits as rebuilt by saveLatestFatwa, which holds only ids.
     * Both view calls are skipped when no view is set.
     */
    private void MyfavFatwaResponse(long time, MySQLiteHelper db, String lang) {
        succesResponse4 = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {

                    if (saveLatestFatwa(response, time, db, lang, "myfavfatwa")) {
                        if (mView != null)
                            mView.getMyFavourite(true, favourits);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mView != null)
                        mView.getMyFavourite(false, new ArrayList<FatwaBean>());

                }

            }
        };

        errorResponse4 = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mView != null)
                    mView.getMyFavourite(false, new ArrayList<FatwaBean>());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        };

    }

    /**
     * Copies id, Subject (into Title), Question, Answer, LangID and Active from each element when
     * present, then writes the whole list once after the loop with the literal type "myfatwa".
     * Elements that are not objects are skipped, and an empty reply still reaches the database
     * call with an empty list.
     */
    private boolean saveMyFatwa(JSONArray response, long time, MySQLiteHelper db, String lang, String type) {


        favourits = new ArrayList<FatwaBean>();
        for (int i = 0; i < response.length(); i++) {

            FatwaBean bean = new FatwaBean();

            try {
                JSONObject obj = response.getJSONObject(i);

                if (obj.has("id")) {

                    String id = obj.get("id").toString();
                    bean.id = id;
                }

                if (obj.has("Subject")) {
                    String Title = obj.get("Subject").toString();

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

                if (obj.has("Active")) {
                    String Active = obj.get("Active").toString();
                    bean.Active = Active;

                }
                // Every parsed fatwa starts as not favourite and unread; favourites are marked
                // separately by saveLatestFatwa.
                bean.Fav = "false";

                bean.READ = "false";
                // UpdateDate is the current wall-clock time in milliseconds as text, not the time
                // argument, which only goes to the database call.
                bean.UpdateDate = "" + System.currentTimeMillis();

                favourits.add(bean);


            } catch (Exception e) {
                continue;

            }
        }

        insertorUpdateFatwa(favourits, time, lang, db, "myfatwa");

        return true;

    }

    private void addSeveralFavouritsRequest(String favoString, String acesstoken, String lang, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {

        // All values are appended as given, so any separators inside favoString reach the server
        // unchanged.
        String lookup_url = ADD_FAV_URL + "UserID=" + acesstoken + "&LangID=" + lang + "&fatwaIDs=" + favoString;

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET,
                lookup_url, successCallback, errorListener);

        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        MyApplication.getRequestQueue().add(jsObjRequest);

    }

    private void removeSeveralFavouritsRequest(String favouritestring, String accesstoken, String lang, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {

        // Same layout as the add request, pointed at the delete-favourite endpoint.
        String lookup_url = REMOVE_FAV_URL + "UserID=" + accesstoken + "&LangID=" + lang + "&fatwaIDs=" + favouritestring;

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET,
                lookup_url, successCallback, errorListener);

        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        MyApplication.getRequestQueue().add(jsObjRequest);

    }

    /**
     * A "Value" of "0" reports the favourites as added; a reply without "Message" or "Value"
     * throws into the catch and the view is not called.
     */
    private void addSeveralFavouritsResponse() {

        succesResponse8 = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    String messgae = response.get("Message").toString();

                    if (response.get("Value").toString().equalsIgnoreCase("0")) {

                        mView.addToFavourite(true);

                    } else {

                        mView.addToFavourite(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        };

        errorResponse8 = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("", "");

                // Any network or HTTP error is reported as a failed add.
                mView.addToFavourite(false);

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        };
    }

    @Override
    public void removeInbox(String id, String lang, String access, String index) {

        RemoveIboxResponse(index,id);
        RemoveInboxRequest(id, lang, access, succesDeleteMultiple, errorDeleteMultiple);
    }

    /**
     * On success the view gets the captured index and id with the server message; a non-zero
     * "Value" reports "-1" as the index, and a network error reports "-1" for both index and id.
     */
    private void RemoveIboxResponse(String index,String id) {
        succesDeleteMultiple = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    String messgae = response.get("Message").toString();

                    if (response.get("Value").toString().equalsIgnoreCase("0")) {

                        mView.removeFromInbox(true,index,id,messgae);

                    } else {

                        mView.removeFromInbox(false,"-1",id,messgae);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        };

        errorDeleteMultiple = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("", "");

                mView.removeFromInbox(false,"-1","-1","errorr");

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof NetworkError) {                } else if (error instanceof ParseError) {
                }
            }
        };
    }

    private void RemoveInboxRequest(String id, String lang, String access, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {

        // The id list goes into a "FatwaIDs" parameter and, like the other values, is appended
        // without encoding.
        String lookup_url = REMOVE_INBOX_URL + "UserID=" + access + "&LangID=" + lang + "&FatwaIDs=" +id;

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET,
                lookup_url, successCallback, errorListener);

        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        MyApplication.getRequestQueue().add(jsObjRequest);

    }


}
