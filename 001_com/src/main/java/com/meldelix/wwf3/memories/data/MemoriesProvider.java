/*
 * Wraps the Retrofit MemoriesService for the memory endpoints. getServiceClass tells
 * WFBaseProvider which interface to use as the service. That base class takes the named HTTP
 * client, game type, base URL and converter factory from the constructor.
 */
package com.meldelix.wwf3.memories.data;

import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.common.network.utils.RetryWithDelay;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

public class MemoriesProvider extends WFBaseProvider<MemoriesService> {

    @Inject
    MemoriesProvider(@Named("wf_okhttp_client") OkHttpClient client,
                     @Named("game_type") String gameType,
                     @Named("base_url") String baseUrl,
                     WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    public Class<MemoriesService> getServiceClass() {
        return MemoriesService.class;
    }

    public Observable<Memory> getActiveMemory(String userId) {
        // Passed through without retrying, so a failure reaches the subscriber directly.
        return service.getActiveMemory(userId);
    }

    public Observable<Response<Void>> consumeMemory(String memoryId) {
        // Only consuming a memory is retried: a failed call is resubscribed under the
        // RetryWithDelay policy built with 2 and 5000.
        return service.consumeMemory(memoryId).retryWhen(new RetryWithDelay(2, 5000));
    }

}
