/*
 * Implements the inventory calls on top of WFBaseProvider, which receives the injected HTTP
 * client, game type, base URL and converter factory. getServiceClass names WFInventoryService as
 * the interface behind the inherited service field, which both calls cast and use. useItem passes
 * its arguments straight to the service's query-parameter POST. sendSwapPlusPartialMove builds a
 * nested body and enqueues the call asynchronously. It maps HTTP 412 to InvalidPartialMove and
 * leaves every other server code to the base callback.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class WFInventoryProvider extends WFBaseProvider<WFInventoryService> implements InventoryProvider {
    @Inject
    public WFInventoryProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType, @Named("base_url") String gameUrl, WFServiceConverterFactory converterFactory) {
        super(client, gameType, gameUrl, converterFactory);
    }

    @Override
    protected Class<WFInventoryService> getServiceClass() {
        return WFInventoryService.class;
    }

    @Override
    public Observable<Response<Void>> useItem(String itemType, long gameId, boolean offlineGame) {
        return ((WFInventoryService) this.service).useItem(itemType, gameId, offlineGame);
    }

    @Override
    public void sendSwapPlusPartialMove(long gameId, int moveIndex, int partialMoveIndex, String tileIds, int checksum, final IRemoteServiceCallback<UseSwapPlusResult> serviceCallback) {
        // Move-specific values go into a nested "data" object, giving a body like
        // {"product_identifier":…, "game_id":42, "offline_game":false, "data":{"tile_ids":…,
        // "move_index":3, "partial_move_index":1, "board_checksum":…}}.
        Map<String, Object> data = new HashMap<>();
        data.put("tile_ids", tileIds);
        data.put("move_index", Integer.valueOf(moveIndex));
        data.put("partial_move_index", Integer.valueOf(partialMoveIndex));
        data.put("board_checksum", Integer.valueOf(checksum));

        Map<String, Object> params = new HashMap<>();
        // The product is fixed to the swap-plus key, and offline_game is always sent as false,
        // whereas useItem lets the caller choose it.
        params.put("product_identifier", InventoryItemType.SWAP_PLUS.getKey());
        params.put("game_id", Long.valueOf(gameId));
        params.put("offline_game", Boolean.valueOf(false));
        params.put("data", data);

        ((WFInventoryService) this.service).sendSwapPlusPartialMove(params).enqueue(new WFServiceCallback<UseSwapPlusResult>(serviceCallback) {
            // Only server-code translation is overridden; delivering results and errors to
            // serviceCallback is left to WFServiceCallback.
            @Override
            protected final RemoteServiceErrorCode translateServerErrorCode(int serverErrorCode) {
                // A 412 answer means the server rejected the partial move.
                if (serverErrorCode != HttpURLConnection.HTTP_PRECON_FAILED) {
                    // Any code other than 412 gets the base callback's mapping.
                    return super.translateServerErrorCode(serverErrorCode);
                }
                return RemoteServiceErrorCode.InvalidPartialMove;
            }
        });
    }
}
