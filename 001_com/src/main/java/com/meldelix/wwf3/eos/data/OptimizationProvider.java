/*
 * Declares the two network calls, one assigning optimizations and one logging events, each
 * returning an RxJava Observable of the parsed response. Each call carries the major and minor
 * version, the user session, the environment and attributes. Event is the per-event payload, and
 * Gson writes its fields under the keys in their SerializedName annotations.
 */
package com.meldelix.wwf3.eos.data;
import com.meldelix.words2.eos.data.EOSAssignUserResponse;
import com.meldelix.words2.eos.data.EOSLogEventResponse;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.zlmc.domain.UserSession;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface OptimizationProvider {
    Observable<EOSAssignUserResponse> fetchOptimizations(
        final int majorVersion,
        final int minorVersion,
        @NonNull final UserSession userSession,
        @NonNull final List<String> optimizations,
        final Map<String, Object> attributes,
        @NonNull final OptimizationEnvironment environment
    );

    Observable<EOSLogEventResponse> logEvents(
        final int majorVersion,
        final int minorVersion,
        @NonNull final UserSession userSession,
        @NonNull final List<Event> events,
        final Map<String, Object> attributes,
        @NonNull OptimizationEnvironment environment
    );

    /**
     * A holder with public mutable fields. The constructor stores the given references, including
     * the attributes map, without copying them.
     */
    class Event {
        @SerializedName("experiment")
        public String experiment;

        @SerializedName("type")
        public String type;

        @SerializedName("eventPayload")
        public String eventPayload;

        @SerializedName("attributes")
        public Map<String, Object> attributes;

        public Event(final String experiment, final String type, final String eventPayload, final Map<String, Object> attributes) {
            this.experiment = experiment;
            this.type = type;
            this.eventPayload = eventPayload;
            this.attributes = attributes;
        }
    }
}
