/*
 * Source of remote configuration as an Observable, with the plaintext flag sent as a query
 * parameter.
 */
package com.meldelix.wwf3.config.data;
import com.meldelix.words2.config.data.GetConfigCommandResult;

import retrofit2.http.Query;

import rx.Observable;

public interface ConfigProvider {
    Observable<GetConfigCommandResult> fetchConfig(@Query("plaintext") int plaintext);
}
