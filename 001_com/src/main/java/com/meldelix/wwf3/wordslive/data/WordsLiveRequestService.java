/*
 * Retrofit interface for fetching the Words Live manifest from an absolute URL with an
 * associatedRNEvent header, emitting the whole HTTP response.
 */
package com.meldelix.wwf3.wordslive.data;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import rx.Single;

public interface WordsLiveRequestService {
    @GET
    Single<Response<WordsLiveManifestGameData>> getWordsLiveManifestData(@Url String url, @Header("associatedRNEvent") String manifestEventHeader);
}
