/*
 * Answers the web view's request for the current user. A user id of zero or less is rejected at
 * once. Otherwise a token check runs and a UserResponse is built and sent from whichever callback
 * fires. buildUserJson puts together the person object, tokens, locale and, when present, extra
 * "data" taken from the user's extended data.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.Map;

public final class WordsLiveMessageRequestUser extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestUser(String id, JsonElement payload) {
        super(id, payload, "UserRequest");
    }

    @Override
    public final WordsLiveMessage processAndBuildResponseMessage(final String responseId) throws JsonParseException {
        final Words2UserCenter userCenter = W3ComponentProvider.get().provideUserCenter();
        final long userId = userCenter.getCurrentUserId();

        // A user id of 0 or less gives an immediate error such as "Current user id is invalid: 0",
        // and no token check is started.
        if (userId <= 0) {
            return new WordsLiveMessageResponseError(responseId, this.messageId, null,
                    "Current user id is invalid: " + userId, null);
        }

        W3ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(false, false, new AppModelCallback<Void>() {
            @Override
            public final void onComplete(Void aVoid) {
                sendUserResponse();
            }

            @Override
            public final void onError(AppModelErrorCode errorCode, String errorDescription) {
                sendUserResponse();
            }

            // Success and error both lead here, so the web view always gets a UserResponse and
            // never a token error. The JSON is built at callback time with whatever tokens are
            // current then.
            private void sendUserResponse() {
                W3ComponentProvider.get().provideWordsLiveManager()
                        .sendMessageToWebView(new WordsLiveMessageResponse(responseId, buildUserJson(userCenter, userId),
                                messageId, "UserResponse"));
            }
        });

        // Passing null for the response, because we will be sending it in the callback above.
        return null;
    }

    /**
     * The object starts from the person JSON and then gains "tokens" and "locale" in that order,
     * and "data" only if the stored user has a non-empty "v1_e_data" value.
     */
    private static JsonObject buildUserJson(Words2UserCenter userCenter, long userId) {
        JsonObject userJson = WordsLiveMessageUtils.getPersonJsonObject(userId);

        JsonObject tokensObject = WordsLiveMessageUtils.getTokensObject();
        userJson.add("tokens", tokensObject);

        userJson.addProperty("locale", LocalizationManager.getDeviceDefaultGameLanguage().toLanguageAndCountryCode());

        Map<String, String> extendedData;
        try {
            extendedData = userCenter.getUser(userId).getExtendedData();
        } catch (UserNotFoundException e) {
            // When the user record cannot be found, the person, tokens and locale fields already
            // added are still returned, just without "data".
            return userJson;
        }

        // An empty or missing map, or an empty "v1_e_data" value, leaves "data" out of the
        // response instead of sending an empty string.
        if (!MapUtils.isEmpty(extendedData)) {
            String eData = extendedData.get("v1_e_data");
            if (!TextUtils.isEmpty(eData)) {
                userJson.addProperty("data", eData);
            }
        }

        return userJson;
    }
}
