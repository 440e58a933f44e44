/*
 * Sends a finished move to the server through the injected service. sendMove copies each argument
 * into a map under the server's field names, merges in optional tracking values, nests the map
 * under one key, and enqueues the request. The result therefore reaches the caller's callback
 * later, on completion. The anonymous callback only changes how one HTTP status maps to an error
 * code and otherwise uses the base translation.
 */
package com.meldelix.wfframework.network.move;

import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Posts moves to the server's "moves" endpoint; the reply's "move" object is parsed by the
 * service converter factory (MoveConverter).
 */
@Singleton
public class WFMoveProvider extends WFBaseProvider<WFMoveService> implements MoveProvider {

    /**
     * All four values are named injections passed unchanged to the base provider, and
     * getServiceClass names the service interface it uses.
     */
    @Inject
    public WFMoveProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl,
                          WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFMoveService> getServiceClass() {
        return WFMoveService.class;
    }

    @Override
    public void sendMove(long gameId, long previousMoveId, int numSwaps, int numTiles, int type, int submitType, String words,
                         int score, int moveNumber, List<Map<String, Object>> moveData, Map<String, String> moveTrackingMap,
                         IRemoteServiceCallback<Move> callback) {
        // Some field names differ from the parameter names: type goes out as move_type and
        // moveNumber as move_index.
        Map<String, Object> moveParams = new HashMap<>();
        moveParams.put("game_id", gameId);
        moveParams.put("previous_move_id", previousMoveId);
        moveParams.put("num_swaps", numSwaps);
        moveParams.put("num_tiles", numTiles);
        moveParams.put("move_type", type);
        moveParams.put("submit_type", submitType);
        moveParams.put("words", words);
        moveParams.put("score", score);
        moveParams.put("move_index", moveNumber);
        // The moveData list is placed in the map by reference, not copied.
        moveParams.put("partial_moves", moveData);
        // The tracking values travel with the move's own fields.
        if (moveTrackingMap != null) {
            // putAll runs after the move fields, so a tracking key equal to a move field name,
            // such as score, replaces that field's value.
            moveParams.putAll(moveTrackingMap);
        }

        // The server expects all move fields nested under a single "move" key.
        Map<String, Object> params = new HashMap<>();
        params.put("move", moveParams);

        // enqueue returns at once, and sendMove itself reports nothing; success or failure arrives
        // only through the callback.
        service.sendMove(params).enqueue(new WFServiceCallback<Move>(callback) {
            @Override
            protected RemoteServiceErrorCode translateServerErrorCode(int httpResponseStatusCode) {
                // 412 from this endpoint means the server rejected the move.
                if (httpResponseStatusCode == HttpURLConnection.HTTP_PRECON_FAILED) {
                    return RemoteServiceErrorCode.InvalidMove;
                }
                // Any other status, including other 4xx codes, falls back to the base translation.
                return super.translateServerErrorCode(httpResponseStatusCode);
            }
        });
    }
}
