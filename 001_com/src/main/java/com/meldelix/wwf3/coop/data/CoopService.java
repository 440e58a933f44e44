/*
 * Retrofit interface for the coop REST endpoints; each method returns an RxJava Observable that
 * performs the request when subscribed. Paths are relative to the base URL of the Retrofit
 * instance that creates the service.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.JsonArray;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CoopService {

    String SEND_MOVE = "moves";
    String GET_GAMES_BY_ID = "games/show_multiple";
    String JOIN_ANY_PARTY = "parties/any";
    String GET_PARTY_BY_ID = "parties/{party_id}";
    String LEAVE_PARTY_BY_ID = "parties/{party_id}/leave";

    @GET(GET_PARTY_BY_ID)
    Observable<CoopParty> getPartyDataById(@Path("party_id") long partyId);


    @POST(JOIN_ANY_PARTY)
    Observable<CoopParty> joinAvailableParty (
            @Query("game_type") String gameType,
            @Body JoinPartyRequestBody partyRequestBody);

    @DELETE(LEAVE_PARTY_BY_ID)
    Observable<Response<Void>> leavePartyById(@Path("party_id") long partyId);

    @POST(SEND_MOVE)
    Observable<CoopSendMoveResponse> sendMovePlayed(@Body SendMoveRequestBody moveRequestBody);

    @GET(GET_GAMES_BY_ID)
    Observable<JsonArray> getGameboardDataById(@Query("game_ids") long gameId, @Query("game_type") String gameType,
                                               @Query("include_over") int includeFinishedMovesFlag);
}
