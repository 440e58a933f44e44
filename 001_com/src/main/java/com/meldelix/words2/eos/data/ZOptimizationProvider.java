/*
 * Implements OptimizationProvider on top of MeldelixApiBaseProvider, which receives the gateway
 * base URL and converter factory. Each call packs the game, bucket, session identifiers,
 * environment name and payload into a request object and sends it through the inherited service,
 * whose type is the one getServiceClass returns. The session's DAPI token goes along as the
 * Authorization header.
 */
package com.meldelix.words2.eos.data;

import androidx.annotation.NonNull;

import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.zlmc.domain.UserSession;
import com.meldelix.wwf2.free.OptimizationAssignRequest;
import com.meldelix.wwf2.free.OptimizationLogEventsRequest;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ZOptimizationProvider extends MeldelixApiBaseProvider<ZOptimizationService> implements OptimizationProvider {

    @Inject
    ZOptimizationProvider(@Named("dapi_base_url") String apiGatewaySensitiveServicesBaseUrl,
            MeldelixApiConverterFactory meldelixApiConverterFactory) {
        super(apiGatewaySensitiveServicesBaseUrl, meldelixApiConverterFactory);
    }

    @Override
    public Class<ZOptimizationService> getServiceClass() {
        return ZOptimizationService.class;
    }

    @Override
    public Observable<EOSAssignUserResponse> fetchOptimizations(int game, int bucket, @NonNull UserSession userSession, @NonNull List<String> experiments, Map<String, Object> attributes, @NonNull OptimizationEnvironment environment) {
        // snid is turned to text and parsed as int, while userId and sessionKey are parsed as
        // long; a non-numeric or out-of-range value throws NumberFormatException right here,
        // before any Observable exists, so it never reaches a subscriber's onError.
        OptimizationAssignRequest request = new OptimizationAssignRequest(game, bucket, Integer.parseInt(userSession.snid.toString()), Long.parseLong(userSession.userId), Long.parseLong(userSession.sessionKey), environment.getValue(), experiments, attributes);
        return service.fetchOptimizations(userSession.getDapiToken(), request);
    }

    @Override
    public Observable<EOSLogEventResponse> logEvents(int game, int bucket, @NonNull UserSession userSession, @NonNull List<Event> events, Map<String, Object> attributes, @NonNull OptimizationEnvironment environment) {
        // Same conversions and header as fetchOptimizations; only the events list and the request
        // type differ.
        OptimizationLogEventsRequest request = new OptimizationLogEventsRequest(game, bucket, Integer.parseInt(userSession.snid.toString()), Long.parseLong(userSession.userId), Long.parseLong(userSession.sessionKey), environment.getValue(), events, attributes);
        return service.logEvents(userSession.getDapiToken(), request);
    }
}
