/*
 * Creates the Retrofit ApiService used for network calls. It reads the saved token, puts it into
 * an Authorization header map, and hands that map to OfflineNetworkInterceptor on a new
 * OkHttpClient with 30-second timeouts. It then builds Retrofit on Constants.BASE_URL with Gson
 * conversion and RxJava2 call adapters. Each call builds a new client, so a token saved later
 * takes effect only in services built after it.
 */
package com.selbevex.daraleftaa.model.data.source.network;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.selbevex.daraleftaa.model.data.dto.TokenDTO;
import com.selbevex.daraleftaa.model.data.source.preferences.SharedManager;
import com.selbevex.daraleftaa.utils.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper {

    /**
     * Builds the service with the token stored at this moment. The token is read through
     * SharedManager: DataManager calls this from its constructor, so DataManager.getInstance()
     * would recurse.
     */
    public static ApiService getRetrofit() {
        TokenDTO token = SharedManager.newInstance().getObject("token", TokenDTO.class);
        Map<String, String> headers = new HashMap<>();
        // With no stored token the map still holds the Authorization key, with a null value, and
        // the interceptor receives it that way.
        headers.put("Authorization", token == null ? null : "Bearer " + token.getAccessToken());

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OfflineNetworkInterceptor(headers))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
