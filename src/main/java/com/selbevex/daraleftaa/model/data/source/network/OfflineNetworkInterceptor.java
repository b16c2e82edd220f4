/*
 * Adds fixed headers to each request and keeps an offline fallback for a set of read endpoints.
 * Successful GET responses whose URL matches isCachableApi are stored through SharedManager, keyed
 * by full URL. When the device has no network, or the call fails with an unknown host or a socket
 * timeout, the stored body for that exact URL comes back as a synthetic 200 response. Any other
 * failure reaches the caller unchanged.
 */
package com.selbevex.daraleftaa.model.data.source.network;

import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class OfflineNetworkInterceptor implements Interceptor
{

    // the filed headers are a map of key,value
    private Map<String, String> headers = new HashMap<String, String>();

    public OfflineNetworkInterceptor(Map<String, String> headers)
    {
        // The map is kept by reference, not copied, so later changes to it apply to later
        // requests. A null map makes every intercept throw NullPointerException.
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {

        okhttp3.Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet())
        {
            // Entries with null values are skipped. header() replaces any header of the same name
            // already on the request rather than adding a second one.
            if (entry.getValue() != null)
                builder.header(entry.getKey(), entry.getValue());

        }
        builder.method(request.method(), request.body());
        Request requestWithHeaders = builder.build();

        Response.Builder responseBuilder = new Response.Builder();
        //check if there is cash value

        if (!AppUtils.isNetworkAvailable()
                && request.method().contentEquals("GET")
                && isCachableApi(request.url().toString())) {


            // Any exception from the cache lookup is treated as having no stored value.
            String cashedValue = null;
            try {
                cashedValue = SharedManager.newInstance().getCashValue(request.url().toString());
            } catch (Exception e) {

            }

            MediaType jsonType = MediaType.parse("application/json");

            // With no stored value, control falls through to chain.proceed. If that fails with
            // UnknownHostException or SocketTimeoutException, the catch blocks look up the same
            // key again and, finding nothing, rethrow.
            if (cashedValue != null) {
                responseBuilder.body(ResponseBody.create(jsonType, cashedValue));
                responseBuilder.code(200);
                responseBuilder.request(request);
                // OkHttp's Response.Builder throws on build unless request, protocol, code and
                // message are all set. The empty message and HTTP_2 protocol are there to satisfy
                // it.
                responseBuilder.protocol(Protocol.HTTP_2);
                responseBuilder.message("");
                return responseBuilder.build();
            }
        } else if (!AppUtils.isNetworkAvailable()
                && request.method().contentEquals("POST")
                && isCachablePostApi(request.url().toString())) {

            return cashRequest(request);

        }

        Response response = null;

        try {
            // The request with the added headers goes to the network, while synthetic responses
            // are built on the original request.
            response = chain.proceed(requestWithHeaders);


        } catch (UnknownHostException ex) {

            // Only these two connection failures fall back to the cache. Other IOExceptions, such
            // as a refused connection, are not caught here.
            if (request.method().contentEquals("POST")
                    && isCachablePostApi(request.url().toString())) {
                return cashRequest(request);
            } else if (request.method().contentEquals("GET")
                    && isCachableApi(request.url().toString())) {

                Response resp = getCashedGetResponse(request);
                if(resp!=null)
                    return resp;
                // nothing cached, so there is no response to continue with
                throw ex;

            } else {
                throw ex;
            }
        } catch (SocketTimeoutException ex) {

            if (request.method().contentEquals("POST")
                    && isCachablePostApi(request.url().toString())) {
                return cashRequest(request);
            } else if (request.method().contentEquals("GET")
                    && isCachableApi(request.url().toString())) {

                Response resp = getCashedGetResponse(request);
                if(resp!=null)
                    return resp;
                // nothing cached, so there is no response to continue with
                throw ex;

            } else {
                throw ex;
            }
        }

        //if the request is success update cash
        if (request.method().contentEquals("GET")
                && isCachableApi(request.url().toString())) {

            // bytes() reads and closes the original body, so every branch below must attach a new
            // body built from source or from the cache.
            okhttp3.MediaType jsonType = response.body().contentType();
            byte [] value= response.body().bytes();
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String source = new String(value);
            //byte value to string
            String url = null;
            // A 200 whose text contains "<html" is handled like an error, so an HTML page returned
            // in place of JSON never overwrites a stored value.
            if(response.code() == 200 && !source.contains("<html"))
            {
                url = response.request().url().toString();

                // The key is the URL of response.request(), query string included, so
                // …GetFavoriteFatwa?Page=2 and …?Page=3 get separate entries.
                SharedManager.newInstance().CashValue(url,source);


                ResponseBody body = ResponseBody.create(jsonType, source);
                response = response.newBuilder()
                        .body(body)
                        .build();
            }else
            {
                //check if there is a cashed value in case of error
                //if there is not cashed value then respond with the resposne.
                String cashedValue = null;
                try {
                    // On an error response the status code stays and only the body changes. A 500
                    // with a stored value reaches the caller as code 500 carrying the last good
                    // JSON.
                    cashedValue = SharedManager.newInstance().getCashValue(response.request().url().toString());
                } catch (Exception e) {

                }


                if (cashedValue != null) {
                    ResponseBody body = ResponseBody.create(jsonType, cashedValue);

                    response = response.newBuilder()
                            .body(body)
                            .build();
                }else
                {
                    // With nothing stored, the original text goes back in a fresh body, because
                    // the first body was consumed.
                    ResponseBody body = ResponseBody.create(jsonType, source);

                    response = response.newBuilder()
                            .body(body)
                            .build();
                }

            }
        }


        return response;
    }

    /**
     * Returns null when nothing is stored, and the catch blocks then rethrow the original
     * exception.
     */
    private Response getCashedGetResponse(Request request) {

        String cashedValue = null;
        Response.Builder responseBuilder = new Response.Builder();
        try {
            cashedValue = SharedManager.newInstance().getCashValue(request.url().toString());
        } catch (Exception e) {

        }

        MediaType jsonType = MediaType.parse("application/json");

        if (cashedValue != null) {
            responseBuilder.body(ResponseBody.create(jsonType, cashedValue));
            responseBuilder.code(200);
            responseBuilder.request(request);
            responseBuilder.protocol(Protocol.HTTP_2);
            responseBuilder.message("");
            return responseBuilder.build();
        } else {
            return null;
        }
    }

    private Response cashRequest(Request request) {

        save(request);
        Response.Builder responseBuilder = new Response.Builder();

        // The synthetic reply has code 500, an empty model and an errors object with Code 1001.
        // The caller sees a failed response rather than a thrown exception.
        responseBuilder.body(ResponseBody.create(MediaType.parse("application/json"), "{\"model\": [],\"metas\": {},\"errors\": {" +
                " \"message\": \"Order Saved To Be Schedualed\", \"Code\": 1001}}"));
        responseBuilder.code(500);
        responseBuilder.request(request);
        responseBuilder.protocol(Protocol.HTTP_2);
        responseBuilder.message("");
        return responseBuilder.build();

    }

    private void save(Request request) {
    }

    private static String bodyToString(final Request request){

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }


    private boolean isCachablePostApi(String url)
    {
        List<String> cashableApis = new ArrayList<>();
        for (String api:cashableApis)
        {

            if(url.toLowerCase().contains(api))
                return true;
        }
        return false;
    }

    /**
     * The list is rebuilt on every call. Both sides are lowercased and matched as substrings
     * anywhere in the URL, query string included. For …/GetAllNotificationCount?LangID=1, the
     * fourth entry, GetAllNotification, already matches and the method returns true.
     */
    private boolean isCachableApi(String Url)
    {
        List<String> cashableApis = new ArrayList<>();


        cashableApis.add("GetProfile");
        cashableApis.add("GetFatwaDetails");
        cashableApis.add("GetScheduledNotification");
        cashableApis.add("GetAllNotification");
        cashableApis.add("GetFatwaByOccasionId");
        cashableApis.add("GetFatwaCategoriesWithFatwaCount");
        cashableApis.add("GetFatwaClasses");
        cashableApis.add("GetFatwaOccasions");
        cashableApis.add("GetFatwaRequestStatus");
        cashableApis.add("GetFavoriteFatwa");
        cashableApis.add("getMetaData");
        cashableApis.add("GetAllNotificationCount");

        cashableApis.add("GetMobileCategory");
        cashableApis.add("GetMobileStaticPages");

        cashableApis.add("SearchFatwa");
        cashableApis.add("GetMyFatwaDetails");


        for (String api:cashableApis)
        {
            if(Url.toLowerCase().contains(api.toLowerCase()))
                return true;
        }
        return false;
    }
}
