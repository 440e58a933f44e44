/*
 * Fetches files from arbitrary URLs through a Retrofit service that returns RxJava Observables.
 * The constructor builds the OkHttp client and the Retrofit instance once, against the injected
 * base URL, and keeps only the generated service. Callers choose either the raw ResponseBody or a
 * JsonReader built over the whole body text.
 */
package com.meldelix.wwf3.soloseries.data;

import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

@Singleton
public class SoloSeriesRequestProvider {

    /**
     * Retrofit implementation of SoloSeriesRequestService; it is assigned once in the constructor
     * and shared by both download methods.
     */
    private SoloSeriesRequestService mService;

    @Inject
    public SoloSeriesRequestProvider(@Named("base_url") String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient);

        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        mService = retrofit.create(SoloSeriesRequestService.class);
    }

    /**
     * Reads the whole body into memory before parsing. If the read throws IOException, the error
     * is logged with the URL and the reader parses an empty JSON object instead, so the stream
     * still emits an item rather than an error.
     */
    private static JsonReader readBody(String url, ResponseBody body) {
        String responseString = "{}";
        try {
            responseString = body.string();
        } catch (IOException e) {
            Log.w("W3SoloSeriesRepository", "Attempted downloading from " + url + " resulted in " + e.getMessage());
        }
        return new JsonReader(new StringReader(responseString));
    }

    public Observable<ResponseBody> downloadFileWithDynamicUrl(String fileUrl) {
        return mService.downloadFileWithDynamicUrl(fileUrl);
    }

    /**
     * Each emitted ResponseBody is mapped to a JsonReader. Network errors still reach subscribers
     * as Observable errors, because readBody only catches failures while reading the body.
     */
    public Observable<JsonReader> downloadJsonFromUrl(String fileUrl) {
        return mService.downloadFileWithDynamicUrl(fileUrl)
                .map(responseBody -> {
                    return readBody(fileUrl, responseBody);
                });
    }
}
