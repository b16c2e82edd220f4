/*
 * Adds or removes a fatwa from the user's favourites and removes one from their inbox through
 * three Volley GET endpoints, reporting each outcome to a FavouriteView. Each public method first
 * builds a success and error listener pair into its own fields, capturing the id and list index.
 * The matching request method then reads those fields and queues the call on the application-wide
 * request queue. A server Value of "0" means success; anything else is reported as failure with
 * the server's Message.
 */
package nortatia.com.Presenter;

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
import nortatia.com.View.FavouriteView;

import org.json.JSONObject;

public class FavouritePresenter implements IFavouritePresenter {
    public static String ADD_FAV_URL = "http://fatwa-api.example/api/FavouritsAdd/addFavourite?";
    public static String REMOVE_FAV_URL = "http://fatwa-api.example/api/Favourits/deleteFavourite?";
    public static String REMOVE_INBOX_URL="http://fatwa-api.example/api/DeleteMyFatwa/Delete_myFatwa?";
    /**
     * One listener pair per operation: the unsuffixed pair serves add, suffix 2 serves favourite
     * removal and suffix 3 serves inbox removal. A later call of the same operation replaces the
     * pair, while queued requests keep the listeners they were given.
     */
    Response.Listener<JSONObject> succesResponse,succesResponse2,succesResponse3;
    Response.ErrorListener errorResponse,errorResponse2,errorResponse3;
    private FavouriteView mView;

    public FavouritePresenter(FavouriteView View) {
        mView = View;
    }

    protected FavouriteView getView() {
        return mView;
    }

    public void setView(FavouriteView view) {
        mView = view;
    }

    /**
     * The access string is sent as UserID and no parameter is URI-encoded. The timeout is 50
     * seconds with no retries, as in the other two requests.
     */
    private void AddFavRequest(String id,String lang, String access,  Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        String lookup_url = ADD_FAV_URL + "UserID=" + access + "&LangID="+lang+"&fatwaIDs=" + id ;
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, lookup_url, successCallback, errorListener);
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        MyApplication.getRequestQueue().add(jsObjRequest);
    }
    /**
     * id is final so both listeners can pass it back to addToFavourite, letting the view match the
     * result to its item.
     */
    private void AddFavResponse(final String id) {
        succesResponse = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply missing Message or Value throws inside the try, and no view callback is
                // made.
                try {
                    String messgae = response.get("Message").toString();
                    if (response.get("Value").toString().equalsIgnoreCase("0")) {
                        mView.addToFavourite(true, messgae,id);
                    } else if (response.get("Value").toString().equalsIgnoreCase("-1")) {
                        mView.addToFavourite(false, messgae,id);
                    } else {
                        mView.addToFavourite(false, messgae,id);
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
                // Network failures report failure with a fixed "errorr" message and the requested
                // id.
                mView.addToFavourite(false, "errorr",id);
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
    public void removeFavourite(String id, String lang,String access,String index)
    {
        // The listener fields must be set before the request reads them; index is only carried
        // through to the view.
        RemoveFavResponse(index,id);
        RemoveFavRequest(id, lang, access,succesResponse2, errorResponse2);
    }
    @Override
    public void addFavourite(String id, String lang,String access) {
        // addFavourite follows the same order: listeners first, then the request.
        AddFavResponse(id);
        AddFavRequest(id,lang,access,succesResponse, errorResponse);
    }
    @Override
    public void removeInbox(String id, String lang,String access,String index)
    {
        RemoveIboxResponse(index,id);
        RemoveInboxRequest(id,lang,access,succesResponse3, errorResponse3);
    }
    private void RemoveFavRequest(String id,String lang, String access, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        String lookup_url = REMOVE_FAV_URL + "UserID=" + access + "&LangID=" + lang + "&fatwaIDs=" + id;
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, lookup_url, successCallback, errorListener);
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        MyApplication.getRequestQueue().add(jsObjRequest);
    }
    /**
     * On success the view gets the caller's index and id. On a non-"0" Value the index becomes
     * "-1", which the view receives in place of a list position.
     */
    private void RemoveFavResponse(final String index,final String id) {
         succesResponse2 = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String messgae = response.get("Message").toString();
                    if (response.get("Value").toString().equalsIgnoreCase("0")) {//true
                        mView.removeFromFavourite(true,index,id,messgae);
                    } else {
                        mView.removeFromFavourite(false, "-1",id, messgae);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        errorResponse2 = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("", "");
                // A failed call passes "-1" for both index and id, together with the "errorr"
                // message.
                mView.removeFromFavourite(false,"-1","-1","errorr");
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
    private void RemoveInboxRequest(String id,String lang, String access, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorListener) {
        // The inbox endpoint takes the id as FatwaIDs.
        String lookup_url = REMOVE_INBOX_URL + "UserID=" + access + "&LangID=" + lang + "&FatwaIDs=" + id;
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, lookup_url, successCallback, errorListener);
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        MyApplication.getRequestQueue().add(jsObjRequest);
    }
    /**
     * Mirrors RemoveFavResponse but reports through removeFromInbox. It passes index and id on a
     * "0" Value, a "-1" index otherwise, and "-1" for both on a network error.
     */
    private void RemoveIboxResponse(final String index,final String id) {
        succesResponse3 = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String messgae = response.get("Message").toString();
                    if (response.get("Value").toString().equalsIgnoreCase("0")) {//true
                        mView.removeFromInbox(true,index,id,messgae);
                    }  else {
                        mView.removeFromInbox(false, "-1",id, messgae);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        errorResponse3 = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("", "");
                mView.removeFromInbox(false,"-1","-1","errorr");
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
