/*
 * Sends a finished move to the server through the service returned by getServiceClass, which the
 * WFBaseProvider base is given. sendMove flattens its arguments into one parameter map, nests it
 * under the key move, and enqueues the request. The response is delivered through a
 * WFServiceCallback that wraps the caller's callback. That wrapper maps HTTP status 412 to
 * InvalidMove and leaves every other code to the base translation.
 */
package com.meldelix.words2.move.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class WFMoveProvider extends WFBaseProvider<WFMoveService> implements MoveProvider {

    @Inject
    public WFMoveProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl,
                          WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    public Class<WFMoveService> getServiceClass() {
        return WFMoveService.class;
    }

    /**
     * The partial moves arrive already converted to maps, for example by PartialMove.toMap, and
     * are placed in the body unchanged.
     */
    @Override
    public void sendMove(long gameId, long userId, int fromX, int toX, int fromY, int toY, String
            text, int boardChecksum, boolean createWinMove, int moveIndex, List<Map<String,
            Object>> partialMoves, Map<String, String> customProperty, IRemoteServiceCallback<Move>
            pCallback) {
        Map<String, Object> moveParams = new HashMap<>();
        moveParams.put("game_id", gameId);
        moveParams.put("from_x", fromX);
        moveParams.put("to_x", toX);
        moveParams.put("from_y", fromY);
        moveParams.put("to_y", toY);
        moveParams.put("text", text);
        moveParams.put("board_checksum", boardChecksum);
        moveParams.put("move_index", moveIndex);
        moveParams.put("user_id", userId);
        moveParams.put("partial_moves", partialMoves);
        moveParams.put("create_win_move", createWinMove);

        // Custom properties are copied after the fixed fields, so a custom key such as text
        // replaces the fixed value. customProperty must be non-null, or this loop throws.
        for (String key: customProperty.keySet()) {
            moveParams.put(key, customProperty.get(key));
        }

        Map<String, Object> params = new HashMap<>();
        // The server receives the fields nested under a single move key, not at the top level of
        // the body.
        params.put("move", moveParams);

        service.sendMove(params).enqueue(new WFServiceCallback<Move>(pCallback) {

            @Override
            public RemoteServiceErrorCode translateServerErrorCode(int pCode) {
                // Only 412 is special-cased, as an invalid move; every other code falls through to
                // the inherited translation.
                switch (pCode) {
                    case 412:
                        return RemoteServiceErrorCode.InvalidMove;
                    default:
                        return super.translateServerErrorCode(pCode);
                }
            }
        });
    }
}
