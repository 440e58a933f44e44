/*
 * Carries a co-op message whose board is a raw JsonObject, with an optional party and the board's
 * id pulled out as assignedBoardId.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CoopBoardMessage implements CoopMessage {
    private static final String GAME_ID_KEY = "id";

    @Override
    public abstract CoopMessageType messageType();

    public abstract JsonObject board();
    @Nullable public abstract CoopParty party();

    public abstract long assignedBoardId();

    /**
     * Takes the id from the board's "id" key, so board must hold that key with a numeric value.
     * The party is left null.
     */
    public static CoopBoardMessage create(CoopMessageType messageType, JsonObject board) {
        return new AutoValue_CoopBoardMessage(messageType, board,
                null, board.get(GAME_ID_KEY).getAsLong());
    }

    /**
     * Always tags the message NEW_BOARD_ASSIGNED and takes board and party from the move response.
     * Its game object must also carry a numeric "id".
     */
    public static CoopBoardMessage create(CoopSendMoveResponse moveResponse) {
        return new AutoValue_CoopBoardMessage(CoopMessageType.NEW_BOARD_ASSIGNED, moveResponse.game(),
                moveResponse.party(), moveResponse.game().get(GAME_ID_KEY).getAsLong());
    }

    public static TypeAdapter<CoopBoardMessage> typeAdapter(Gson gson) {
        return new AutoValue_CoopBoardMessage.GsonTypeAdapter(gson);
    }

}
