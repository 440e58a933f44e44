package com.meldelix.wfframework.network.optimization;

import android.support.annotation.NonNull;

import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The EOS optimization provider over Retrofit. The request bodies carry the session's network id,
 * zid and user id (parsed from the session's strings) and the environment's value.
 */
public class ZOptimizationProvider extends MeldelixApiBaseProvider<ZOptimizationService> implements OptimizationProvider {

    /**
     * Each instance builds its own converter factory.
     */
    public ZOptimizationProvider(String baseUrl) {
        super(baseUrl, new ZOptimizationServiceConverterFactory());
    }

    @Override
    public Class<ZOptimizationService> getServiceClass() {
        return ZOptimizationService.class;
    }

    @Override
    public Observable<EOSAssignUserResponse> fetchOptimizations(int appId,
                                                                int clientId,
                                                                @NonNull UserSession userSession,
                                                                @NonNull List<String> optimizations,
                                                                Map<String, Object> attributes,
                                                                @NonNull OptimizationEnvironment environment) {
        // snid, zid and userId must hold numeric text; otherwise parsing throws
        // NumberFormatException before any request is made. snid goes through toString() first, so
        // a null snid throws NullPointerException.
        FetchOptimizationsRequestBody body = new FetchOptimizationsRequestBody(appId, clientId,
                Integer.parseInt(userSession.snid.toString()), Long.parseLong(userSession.zid),
                Long.parseLong(userSession.userId), optimizations, attributes);
        // The environment is set on the body rather than passed to its constructor.
        body.environment = environment.getValue();
        // The DAPI token is sent as the Authorization header value exactly as returned.
        return service.fetchOptimizations(userSession.getDapiToken(), body);
    }

    @Override
    public Observable<EOSLogEventResponse> logEvents(int appId,
                                                     int clientId,
                                                     @NonNull UserSession userSession,
                                                     @NonNull List<Event> events,
                                                     Map<String, Object> attributes,
                                                     @NonNull OptimizationEnvironment environment) {
        // Same parsing and failures as fetchOptimizations.
        LogEventsRequestBody body = new LogEventsRequestBody(appId, clientId,
                Integer.parseInt(userSession.snid.toString()), Long.parseLong(userSession.zid),
                Long.parseLong(userSession.userId), events, attributes);
        body.environment = environment.getValue();
        return service.logEvents(userSession.getDapiToken(), body);
    }
}
