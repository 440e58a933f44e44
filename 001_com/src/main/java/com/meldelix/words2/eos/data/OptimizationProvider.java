/*
 * Contract for the EOS optimisation service. One call fetches experiment assignments for a user,
 * and the other sends a batch of Event records. Both take game and bucket numbers, the session,
 * request attributes and the environment, and both return an rx Observable of the parsed response.
 */
package com.meldelix.words2.eos.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.zlmc.domain.UserSession;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface OptimizationProvider {

    @SuppressWarnings("unused")
    class Event {
        /**
         * SerializedName fixes the JSON keys Gson uses for these fields, so renaming the Java
         * fields does not change the serialised form.
         */
        @SerializedName("experiment")
        String experiment;
        @SerializedName("type")
        String type;
        @SerializedName("eventPayload")
        String eventPayload;
        @SerializedName("attributes")
        Map<String, Object> attributes;

        public Event(String experiment, String type, String eventPayload, Map<String, Object> attributes) {
            this.experiment = experiment;
            this.type = type;
            this.eventPayload = eventPayload;
            this.attributes = attributes;
        }
    }

    Observable<EOSAssignUserResponse> fetchOptimizations(int game, int bucket, @NonNull UserSession userSession, @NonNull List<String> experiments, Map<String, Object> attributes, @NonNull OptimizationEnvironment environment);

    Observable<EOSLogEventResponse> logEvents(int game, int bucket, @NonNull UserSession userSession, @NonNull List<Event> events, Map<String, Object> attributes, @NonNull OptimizationEnvironment environment);
}
