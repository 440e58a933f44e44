/*
 * Sends suggested words to the server. suggestWord packs the word map and locale into a body map
 * and posts it asynchronously through the inherited service field. getServiceClass names
 * WFSuggestedWordsService as the Retrofit interface this provider pairs with.
 */
package com.meldelix.wfframework.network.suggestedwords;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceConverterFactory;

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
    public WFSuggestedWordsProvider(@Named("wf_okhttp_client") OkHttpClient httpClient,
                                    @Named("game_type") String gameType,
                                    @Named("base_url") String baseUrl,
                                    WFServiceConverterFactory converterFactory) {
        // The named qualifiers choose which bound OkHttpClient, game type string and base URL
        // string Dagger supplies; all four go straight to the base class.
        super(httpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFSuggestedWordsService> getServiceClass() {
        return WFSuggestedWordsService.class;
    }

    @Override
    public void suggestWord(Map<String, String> words, String locale) {
        Map<String, Object> postParams = new HashMap<>();

        // Each entry becomes one property of a JSON object, and that object is then turned into
        // text, so "words" carries a JSON string rather than a nested object. For example, {"a":
        // "b"} becomes the string {"a":"b"}, and an empty map gives "{}".
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : words.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue());
        }
        postParams.put("words", json.toString());
        postParams.put("locale", locale);

        // enqueue returns at once, and both callback methods are empty, so the caller learns
        // nothing of the outcome.
        service.submitWord(postParams).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }
}
