/*
 * Handles a game-start request by reading three optional ids from the JSON payload. It then either
 * opens an existing game or starts a new live game against an opponent. In both cases the
 * navigation is passed as a callback to the live manager's closeWebView, and the handler returns
 * null instead of a response. An error response is built only when the payload is not an object or
 * carries none of the ids.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public class WordsLiveMessageRequestGameStart extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestGameStart(final String messageId, JsonElement payload) {
        super(messageId, payload, "GameStartRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(final String response_to) throws JsonParseException {
        // A missing or non-object payload is rejected before any id is read, because every read
        // below calls getAsJsonObject on the payload.
        if (super.payload == null || !super.payload.isJsonObject()) {
            return new WordsLiveMessageResponseError(response_to, messageId, null, "payload is null or not json object", null);
        }

        final Words3DxComponent lWordsComponent = W3ComponentProvider.get();
        // Each id is kept as a nullable Long, and null is treated below as not supplied.
        final Long gameIdOptional = JsonUtils.getAsLong(super.payload.getAsJsonObject(), "gameId");
        final Long opponentIdOptional = JsonUtils.getAsLong(super.payload.getAsJsonObject(), "opponentId");
        final Long opponentMeldelixAccountId = JsonUtils.getAsLong(super.payload.getAsJsonObject(), "opponentMeldelixAccountId");

        // gameId takes precedence, so the opponent ids are ignored when it is present; for
        // example, a payload with gameId 42 and opponentId 7 opens game 42 and creates nothing.
        if (gameIdOptional != null) {
            lWordsComponent.provideWordsLiveManager().closeWebView(() -> navigateToGame(lWordsComponent, gameIdOptional));
            return null;
        } else if (opponentIdOptional != null || opponentMeldelixAccountId != null) {
            // Either opponent id is enough to start a new game; both values are captured by the
            // lambda and examined again in createGameAgainstOpponent.
            lWordsComponent.provideWordsLiveManager().closeWebView(() -> createGameAgainstOpponent(opponentIdOptional, opponentMeldelixAccountId, lWordsComponent));
            return null;
        }

        // The message names gameId and opponentId but not opponentMeldelixAccountId, because reaching
        // here means all three were absent.
        return new WordsLiveMessageResponseError(response_to, messageId, null, String.format("No valid gameId: %s or opponentId: %s found for message %s", gameIdOptional, opponentIdOptional, getMessageType()), null);
    }

    /**
     * Navigates only when there is a current activity that is not finishing; otherwise the request
     * is dropped without any error reaching the sender.
     */
    private static void navigateToGame(Words3DxComponent component, Long gameId) {
        final Words2UXBaseActivity activity = component.provideApplication().getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            component.provideGameNavigatorFactory().create(activity).execute(gameId);
        }
    }

    private static void createGameAgainstOpponent(Long opponentId, Long opponentMeldelixAccountId, Words3DxComponent component) {
        // opponentId wins when both ids are present; the other branch uses a different create
        // overload with an extra true argument, and both build a WordsLive game in the local
        // user's default language.
        CreateGameAgainstUserData createGameAgainstUserData = opponentId != null
                ? CreateGameAgainstUserData.create(
                opponentId,
                GameCreateType.WordsLive,
                LocalizationManager.getDefaultLanguageForLocalUser(),
                null)
                : CreateGameAgainstUserData.create(
                        opponentMeldelixAccountId,
                        true,
                        GameCreateType.WordsLive,
                        LocalizationManager.getDefaultLanguageForLocalUser(),
                null);

        // Same activity guard as navigateToGame: with no usable activity the prepared data is
        // discarded.
        final Words2UXBaseActivity activity = component.provideApplication().getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                component.provideCreateGameAgainstUserNavigatorFactory().create(activity).execute(createGameAgainstUserData);
            }
    }
}
