/*
 * Retrofit GET call whose full target URL is passed on each call through @Url.
 */
package com.meldelix.wwf3.soloseries.data;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface SoloSeriesRequestService {
    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);
}
