/*
 * Sends EOS assignment and event-log requests through the Retrofit service that the constructor
 * builds from a base URL. Each call parses the session's SNID, user id and session key into
 * numbers. It packs these with the versions, the environment string, the payload list and the
 * attributes into a request object, and passes the session's token as the authorization value. The
 * Observable comes straight from the service with no scheduler or error handling added here, so
 * the caller sets both.
 */
package com.meldelix.wwf3.eos.data;
import com.meldelix.words2.eos.data.EOSAssignUserResponse;
import com.meldelix.words2.eos.data.EOSLogEventResponse;
import com.meldelix.words2.eos.data.ZOptimizationService;

import androidx.annotation.NonNull;

import com.meldelix.wwf2.free.OptimizationAssignRequest;
import com.meldelix.wwf2.free.OptimizationLogEventsRequest;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.words2.zlmc.domain.UserSession;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ZOptimizationProvider extends MeldelixApiBaseProvider<ZOptimizationService> implements OptimizationProvider {

    /**
     * Constructor, builds a Retrofit service using the provided base url and the standard connector
     *
     * @param baseUrl the base url for the Retrofit service.
     * @param converterFactory the converter factory to use for the Retrofit instance
     */
    @Inject
    public ZOptimizationProvider(
        @Named("dapi_base_url") String baseUrl,
        MeldelixApiConverterFactory converterFactory
    ) {
        // baseUrl is the injected dapi_base_url value, and it goes to the base class together with
        // the converter factory.
        super(baseUrl, converterFactory);
    }

    @Override
    public Class<ZOptimizationService> getServiceClass() {
        // Names the interface whose methods this.service exposes.
        return ZOptimizationService.class;
    }

    @Override
    public Observable<EOSAssignUserResponse> fetchOptimizations(
        final int majorVersion,
        final int minorVersion,
        @NonNull final UserSession userSession,
        @NonNull final List<String> optimizations,
        final Map<String, Object> attributes,
        @NonNull final OptimizationEnvironment environment
    ) {
        // snid, userId and sessionKey are parsed from strings here; a non-numeric value throws
        // NumberFormatException before any request is sent.
        final OptimizationAssignRequest fetchOptimizations = new OptimizationAssignRequest(
            majorVersion,
            minorVersion,
            Integer.parseInt(userSession.snid.toString()),
            Long.parseLong(userSession.userId),
            Long.parseLong(userSession.sessionKey),
            environment.getValue(),
            optimizations,
            attributes
        );

        // The environment is sent as its lowercase string; for example, STAGING is sent as
        // staging.
        return this.service.fetchOptimizations(userSession.getDapiToken(), fetchOptimizations);
    }

    @Override
    public Observable<EOSLogEventResponse> logEvents(
        final int majorVersion,
        final int minorVersion,
        @NonNull final UserSession userSession,
        @NonNull final List<OptimizationProvider.Event> events,
        final Map<String, Object> attributes,
        @NonNull OptimizationEnvironment environment
    ) {
        // Uses the same numeric conversions as the assignment request, so a non-numeric session
        // value fails here in the same way before any call is made.
        final OptimizationLogEventsRequest logEvents = new OptimizationLogEventsRequest(
            majorVersion,
            minorVersion,
            Integer.parseInt(userSession.snid.toString()),
            Long.parseLong(userSession.userId),
            Long.parseLong(userSession.sessionKey),
            environment.getValue(),
            events,
            attributes
        );

        // The events list and attributes are forwarded as given, without copying.
        return this.service.logEvents(userSession.getDapiToken(), logEvents);
    }
}
