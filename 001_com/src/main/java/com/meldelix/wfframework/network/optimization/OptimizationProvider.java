package com.meldelix.wfframework.network.optimization;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * EOS optimizations (experiments): assigns the named ones to the session's user and logs events
 * against them. Attributes may be null.
 */
public interface OptimizationProvider {

    /**
     * Requests the listed optimizations for the session's user in the given environment; the
     * response carries the assignments.
     */
    Observable<EOSAssignUserResponse> fetchOptimizations(int appId,
                                                         int clientId,
                                                         @NonNull UserSession userSession,
                                                         @NonNull List<String> optimizations,
                                                         Map<String, Object> attributes,
                                                         @NonNull OptimizationEnvironment environment);

    /**
     * Sends the events for the session's user in the given environment.
     */
    Observable<EOSLogEventResponse> logEvents(int appId,
                                              int clientId,
                                              @NonNull UserSession userSession,
                                              @NonNull List<Event> events,
                                              Map<String, Object> attributes,
                                              @NonNull OptimizationEnvironment environment);

    /**
     * One logged event; the serialized names are the wire keys.
     */
    class Event {
        @SerializedName("experiment")
        public String experiment;

        @SerializedName("type")
        public String type;

        /**
         * Sent as a plain string, so a structured payload must already be serialized by the
         * caller.
         */
        @SerializedName("eventPayload")
        public String eventPayload;

        /**
         * Per-event attributes, separate from the request-level attributes passed to logEvents.
         */
        @SerializedName("attributes")
        public Map<String, Object> attributes;

        /**
         * Stores the map as given, not a copy, so later changes to the caller's map show up in the
         * event.
         */
        public Event(final String experiment, final String type, final String eventPayload, final Map<String, Object> attributes) {
            this.experiment = experiment;
            this.type = type;
            this.eventPayload = eventPayload;
            this.attributes = attributes;
        }
    }
}
