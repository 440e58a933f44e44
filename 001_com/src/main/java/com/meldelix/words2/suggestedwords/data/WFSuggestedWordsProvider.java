/*
 * Sends found words to a remote service as one POST request. Construction passes the HTTP client,
 * game type, base URL and converter factory to WFBaseProvider, and getServiceClass names the
 * Retrofit interface to use. suggestWord flattens the word map into a JSON string, puts it in the
 * request body with the locale, and calls the inherited service field asynchronously.
 */
package com.meldelix.words2.suggestedwords.data;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class WFSuggestedWordsProvider extends WFBaseProvider<WFSuggestedWordsService> implements SuggestedWordsProvider {
    @Inject
    public WFSuggestedWordsProvider(@Named("wf_okhttp_client") OkHttpClient client,
                                    @Named("game_type") String gameType,
                                    @Named("base_url") String baseUrl,
                                    WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    public Class<WFSuggestedWordsService> getServiceClass() {
        return WFSuggestedWordsService.class;
    }

    @Override
    public void suggestWord(Map<String, String> foundWords, String locale) {
        Map<String, Object> parametersMap = new HashMap<>();

        final JsonObject jsonObject = new JsonObject();
        // Map keys are unique, so each word becomes one JSON property; an empty map produces the
        // string {}.
        for (Map.Entry<String, String> pair : foundWords.entrySet()) {
            jsonObject.addProperty(pair.getKey(), pair.getValue());
        }

        // The words go into the body as a JSON string, not as a nested object. For example, a map
        // with cat mapped to feline is sent as the string {"cat":"feline"} under "words".
        parametersMap.put("words", jsonObject.toString());
        parametersMap.put("locale", locale);

        Call<Void> call = service.submitWord(parametersMap);
        // enqueue returns at once and the request runs on the HTTP client's threads. Both
        // callbacks are empty, so suggestWord returns before the request finishes and no outcome
        // reaches the caller.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }
}
