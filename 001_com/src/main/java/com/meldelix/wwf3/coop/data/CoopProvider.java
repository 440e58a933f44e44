/*
 * Declares the coop network calls as RxJava Observables: fetching, joining and leaving a party,
 * sending a move given as a JSON string, and fetching board data.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.JsonObject;

import retrofit2.Response;

import rx.Observable;

public interface CoopProvider {

    Observable<CoopParty> getPartyDataById(long partyId);

    Observable<CoopParty> joinAvailableParty(int previousGameId);

    Observable<Response<Void>> leavePartyById(long partyId);

    Observable<CoopSendMoveResponse> sendMovePlayed(String moveJson);

    Observable<JsonObject> getGameboardDataById(long id, long party_id);
}
