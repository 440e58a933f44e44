/*
 * Fetches remote config as an Observable, passing a plaintext query flag.
 */
package com.meldelix.words2.config.data;

import retrofit2.http.Query;

import rx.Observable;

public interface ConfigProvider {
    Observable<GetConfigCommandResult> fetchConfig(@Query("plaintext") int isPlaintext);
}
