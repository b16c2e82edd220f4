/*
 * Sends a user's question to the Askfatwa endpoint with Volley and reports the outcome to an
 * IAskView. ask first builds fresh success and error listeners into the succesR and errorR fields.
 * It then builds the GET URL and queues the request on the application-wide queue, which hands the
 * reply to those listeners. Both listeners call showAskResult on whatever view mView holds when
 * the reply arrives, so setView changes where a pending result goes.
 */
package nortatia.com.Presenter;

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
import com.android.volley.toolbox.JsonObjectRequest;

import nortatia.com.Presenter.utils.MyApplication;
import nortatia.com.View.Main.IAskView;

import org.json.JSONObject;

public class AskPresenter implements IAskPresenter {
    public static String ASK_URL = "http://fatwa-api.example/api/MyFatwa/Askfatwa?";
    Response.Listener<JSONObject> succesR;
    Response.ErrorListener errorR;
    private IAskView mView;

    public AskPresenter(IAskView View) {
        mView = View;
    }

    protected IAskView getView() {
        return mView;
    }

    public void setView(IAskView view) {
        mView = view;
    }

    /**
     * Title and question text are URI-encoded; language, user id and IP are appended as given. The
     * request waits up to 50 seconds and is not retried.
     */
    private void AskRequest(String title, String messgae, String access, String lang, String ip, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        String lookup_url = ASK_URL + "LangID=" + lang + "&Question=" + Uri.encode(messgae) + "&Subject=" + Uri.encode(title) + "&UserID=" + access + "&IP=" + ip;
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, lookup_url, successCallback, errorListener);
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        MyApplication.getRequestQueue().add(jsObjRequest);
    }

    /*************
     * response
     **************/

    private void AskResponse() {
        // A Value of "0" reports success with the server's Message; any other Value reports
        // failure with that Message. A reply missing either key throws inside the try, so the view
        // is not notified.
        succesR = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String messgae = response.get("Message").toString();
                    if (response.get("Value").toString().equalsIgnoreCase("0")) {
                        mView.showAskResult(true, messgae);
                    } else if (response.get("Value").toString().equalsIgnoreCase("-1")) {
                        mView.showAskResult(false, messgae);
                    } else {
                        mView.showAskResult(false, messgae);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Any Volley failure reports failure with an empty message, whatever the error type.
        errorR = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("", "");
                mView.showAskResult(false, "");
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

    @Override
    public void ask(String title, String messgae, String access, String langid,String ip) {

        // The listeners must be built before AskRequest reads the fields.
        AskResponse();
        AskRequest(title, messgae, access, langid,ip, succesR, errorR);
    }
}
