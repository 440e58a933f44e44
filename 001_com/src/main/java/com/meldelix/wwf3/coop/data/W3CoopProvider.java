/*
 * Implements the co-op network calls on top of the Retrofit service held by WFBaseProvider. Each
 * method issues one service request, optionally adds retries, and attaches side effects that
 * report successes and failures to CoopZLogHelper. Logging happens only when the config flag read
 * at construction was set, and each logged URL is the base URL joined to a literal endpoint path.
 * Party lookups, gameboard lookups and move sends retry; joining and leaving a party do not.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.common.network.utils.RetryWithDelay;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

public class W3CoopProvider extends WFBaseProvider<CoopService> implements CoopProvider {
	private static final String GAME_QUERY = "WordCoopGame";
	private static final int INCLUDE_OVER = 1;
    public static final String PARTY_QUERY = "WordPartyGame";

    private static final int RETRY_DELAY_IN_MILLIS = 4000;
    private static final int MAX_RETRY_COUNT = 2;

	private final Gson mGson;
	private final CoopZLogHelper mZLogHelper;
	private final String mBaseUrl;
	/**
	 * This flag is read once in the constructor, so later changes to CoopEOSConfig do not switch
	 * logging on or off for this instance.
	 */
	private final boolean mIsSplunkEnabled;


	@Inject
	public W3CoopProvider(@Named("game_type") String gameType,
						  @Named("base_url") String baseUrl,
						  @Named("wf_okhttp_client") OkHttpClient client,
						  CoopZLogHelper coopZLogHelper,
						  CoopEOSConfig coopEOSConfig,
						  @Named("w3_autovalue_gson") Gson gson,
						  WFServiceConverterFactory converterFactory) {
		super(client, gameType, baseUrl, converterFactory);
		mZLogHelper = coopZLogHelper;
		mGson = gson;
		mBaseUrl = baseUrl;
		mIsSplunkEnabled = coopEOSConfig.isSplunkLoggingEnabled();
	}

	@Override
	public Observable<CoopParty> joinAvailableParty(int partyPreference) {
        JoinPartyRequestBody requestBody = JoinPartyRequestBody.create(partyPreference);
		return service.joinAvailableParty(PARTY_QUERY, requestBody)
				.doOnNext(party -> zLogNetworkErrorNetworkResponse(party.id(), "parties/any", null, mGson.toJson(party)))
				.doOnError(e -> zLogNetworkErrorNetworkError("parties/any", String.valueOf(partyPreference), e));
	}

	@Override
	public Observable<CoopParty> getPartyDataById(long partyId) {
		// The logging operators sit after retryWhen, so they see only the final outcome; failed
		// attempts that are retried are never logged.
		return service.getPartyDataById(partyId)
				.retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
				.doOnNext(party -> zLogNetworkErrorNetworkResponse(party.id(), "parties/{party_id}", null, mGson.toJson(party)))
				.doOnError(e -> zLogNetworkErrorNetworkError("parties/{party_id}", String.valueOf(partyId), e));
	}

	@Override
    public Observable<JsonObject> getGameboardDataById(long partyId, long gameId) {
        // partyId is used only in the success log, and the request itself is keyed by gameId. The
        // whole response is logged before map picks its first element. Because doOnError sits
        // above map, an exception from get(0) on an empty response, or from getAsJsonObject,
        // reaches the subscriber without being logged.
        return service.getGameboardDataById(gameId, GAME_QUERY, INCLUDE_OVER).retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
				.doOnNext(jsonElements -> zLogNetworkErrorNetworkResponse(partyId, "games/show_multiple", null, mGson.toJson(jsonElements)))
				.doOnError(e -> zLogNetworkErrorNetworkError("games/show_multiple", String.valueOf(gameId), e))
				.map(gameboardData -> gameboardData.get(0).getAsJsonObject());
    }

	@Override
    public Observable<Response<Void>> leavePartyById(long partyId) {
       return service.leavePartyById(partyId)
			   .doOnError(e -> zLogNetworkErrorNetworkError("parties/{party_id}/leave", String.valueOf(partyId), e));
    }

	@Override
    public Observable<CoopSendMoveResponse> sendMovePlayed(String movePayload) {

        // The caller's JSON string is parsed into the request body here, and both log calls record
        // the raw string rather than the parsed object.
        SendMoveRequestBody sendMoveRequestBody = mGson.fromJson(movePayload, SendMoveRequestBody.class);

		return service.sendMovePlayed(sendMoveRequestBody)
				.retryWhen(new RetryWithDelay(MAX_RETRY_COUNT, RETRY_DELAY_IN_MILLIS))
				.doOnNext(coopSendMoveResponse -> zLogNetworkErrorNetworkResponse(coopSendMoveResponse.party().id(), "moves", movePayload, mGson.toJson(coopSendMoveResponse)))
				.doOnError(e -> zLogNetworkErrorNetworkError("moves", movePayload, e));
    }

	/**
	 * apiUrl is appended to mBaseUrl with no separator added, and path templates such as
	 * parties/{party_id} are logged as written, not filled in.
	 */
	private void zLogNetworkErrorNetworkResponse(Long partyId, String apiUrl, @Nullable String requestBody, String responseType) {
		if (mIsSplunkEnabled) {
			mZLogHelper.onSuccessfulNetworkResponse(partyId, mBaseUrl + apiUrl, requestBody, responseType);
		}
	}

	private void zLogNetworkErrorNetworkError(String apiUrl, String requestData, Throwable e) {
		if (mIsSplunkEnabled) {
			mZLogHelper.onHTTPExceptions(mBaseUrl + apiUrl, requestData, e);
		}
	}

	@Override
	public Class<CoopService> getServiceClass() {
		return CoopService.class;
	}
}
