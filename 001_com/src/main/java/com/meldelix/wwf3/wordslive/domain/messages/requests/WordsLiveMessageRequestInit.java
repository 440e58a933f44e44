/*
 * Handles the init handshake from the web view. Checks run in order: the payload must be an
 * object, then sendFunctionName must be present, then it must be a primitive. Before those last
 * two checks, the init-request timing is ended if it is running. The send function name is stored
 * on the live manager. The reply holds the manager's entry data, a nativeInfo object about the app
 * and device, and a gameServiceName when the server base URL matches one fixed host.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.List;

public final class WordsLiveMessageRequestInit extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestInit(final String messageId, JsonElement payload) {
        super(messageId, payload, "InitRequest");
    }

    @Override
    public final WordsLiveMessage processAndBuildResponseMessage(final String response_to) throws JsonParseException {
        if (super.payload == null || !super.payload.isJsonObject()) {
            return new WordsLiveMessageResponseError(response_to, messageId, null, "Missing payload or payload not a dictionary in " + getMessageType(), null);
        }

        //stop the init request timing if it is running
        final WFPerformanceMetricsManager wfPerformanceMetricsManager = W3ComponentProvider.get().provideWFPerformanceMetricsManager();
        // The timing is ended as soon as the payload is known to be an object, before
        // sendFunctionName is checked, so a later validation error still stops it.
        if (wfPerformanceMetricsManager.isTimingActive("analytics_load_time", "words_live_init_request")) {
            wfPerformanceMetricsManager.endTiming("analytics_load_time", "words_live_init_request");
        }

        final JsonElement sendFunctionName = super.payload.getAsJsonObject().get("sendFunctionName");
        if (sendFunctionName == null) {
            return new WordsLiveMessageResponseError(response_to, messageId, null, "Missing sendFunctionName in " + getMessageType(), null);
        }

        // Any primitive passes, not only strings; Gson's getAsString turns a number such as 5 into
        // the text "5" before it is stored.
        if (!sendFunctionName.isJsonPrimitive()) {
            return new WordsLiveMessageResponseError(response_to, messageId, null, "sendFunctionName is not a string in " + getMessageType(), null);
        }

        final WordsLiveManager wordsLiveManager = W3ComponentProvider.get().provideWordsLiveManager();
        wordsLiveManager.setSendFunctionName(sendFunctionName.getAsJsonPrimitive().getAsString());

        final JsonObject result = new JsonObject();
        result.add("entryData", wordsLiveManager.getEntryData());

        final JsonObject nativeInfoObj = new JsonObject();
        final Words3DxComponent wordsComponent = W3ComponentProvider.get();
        final Words2Application application = wordsComponent.provideApplication();

        nativeInfoObj.addProperty("nativeAppId", application.getMeldelixAppId());
        // Both app id fields carry the same value from the application.
        nativeInfoObj.addProperty("trackOverrideAppId", application.getMeldelixAppId());
        final String userAgent = wordsComponent.provideUserAgent().getUserAgent();

        if (!TextUtils.isEmpty(userAgent)) {
            // Only a user agent of exactly two slash-separated parts is used; "Words/1.2.3" gives
            // name "Words" and version "1.2.3", while "A/B/C" splits into three parts and both
            // fields are omitted.
            final String[] uaSplit = userAgent.split("/");
            if (uaSplit.length == 2) {
                nativeInfoObj.addProperty("nativeAppName", uaSplit[0]);
                nativeInfoObj.addProperty("nativeAppVersion", uaSplit[1]);
            }
        }

        final String sku = application.getSku();
        // The literal text "null" is treated like an empty SKU, so it is never sent as CIName.
        if (!TextUtils.isEmpty(sku) && !sku.equals("null")) {
            nativeInfoObj.addProperty("CIName", sku);
        }

        final String deviceId = CurrentDevice.getDeviceIdCompat(WFApplication.getInstance());
        // A device id equal to "unknown" is left out of nativeInfo rather than sent.
        if (!"unknown".equals(deviceId)) {
            nativeInfoObj.addProperty("deviceId", deviceId);
        }

        result.add("nativeInfo", nativeInfoObj);

        // add game service name to the init result
        final String serverBaseUrl = W2ComponentProvider.get().provideServerBaseUrl();
        String gameServiceName = null;

        // The service name is taken only for base URLs containing the fixed host. It is the first
        // path segment, so a path of "/svc/v1" gives "svc". A URL without path segments leaves it
        // null, and then no property is added.
        if (serverBaseUrl.contains("https://api.games.example")) {
            List<String> parts = Uri.parse(serverBaseUrl).getPathSegments();

            if (!ListUtils.isEmpty(parts)) {
                gameServiceName = parts.get(0);
            }
        }

        if (!TextUtils.isEmpty(gameServiceName)) {
            result.addProperty("gameServiceName", gameServiceName);
        }

        return new WordsLiveMessageResponse(response_to, result, messageId, "InitResponse");
    }
}
