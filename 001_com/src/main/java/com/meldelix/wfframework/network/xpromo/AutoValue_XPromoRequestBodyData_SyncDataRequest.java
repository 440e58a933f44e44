/*
 * Holds a sync request's list of ids and converts it to and from a JSON object with one key,
 * "gwf_ids". The nested adapter gets a Gson adapter for List<Long> once, at construction, and uses
 * it in both directions. On read it starts from a default list, replaces it when "gwf_ids"
 * appears, skips every other key, and builds a new instance from the result. A null request is
 * written as JSON null, and JSON null reads back as a null request.
 */
package com.meldelix.wfframework.network.xpromo;

import java.util.Collections;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

final class AutoValue_XPromoRequestBodyData_SyncDataRequest extends AbstractSyncDataRequest {

  AutoValue_XPromoRequestBodyData_SyncDataRequest(
      final List<Long> gwfIds) {
    super(gwfIds);
  }

    public final static class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.SyncDataRequest> {
        /**
         * Starts as an empty list. read returns this same list object, not a copy, when the JSON
         * object has no "gwf_ids" key.
         */
        private List<Long> defaultGwfIds;
        private final TypeAdapter<List<Long>> gwfIdsAdapter;

        public GsonTypeAdapter(Gson gson) {
            super();
            this.defaultGwfIds = Collections.emptyList();
            this.gwfIdsAdapter = gson.getAdapter(new TypeToken<List<Long>>() {
            });
        }

        /**
         * Returns this adapter so the call can be chained; the new default affects only later
         * reads.
         */
        public AutoValue_XPromoRequestBodyData_SyncDataRequest.GsonTypeAdapter setDefaultGwfIds(List<Long> gwfIds) {
            this.defaultGwfIds = gwfIds;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final XPromoRequestBodyData.SyncDataRequest object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                jsonWriter.name("gwf_ids");
                this.gwfIdsAdapter.write(jsonWriter, object.gwfIds());
                jsonWriter.endObject();
            }
        }

        @Override
        public XPromoRequestBodyData.SyncDataRequest read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: reading {"other":1} skips "other" and returns a request whose list is the
            // default, which is empty unless setDefaultGwfIds changed it.
            List<Long> gwfIds = this.defaultGwfIds;
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                switch (nextName) {
                    case "gwf_ids": {
                        gwfIds = this.gwfIdsAdapter.read(jsonReader);
                        // continue moves on to the next name in the while loop rather than falling
                        // into the default case.
                        continue;
                    }
                    default: {
                        // skipValue consumes the whole value, nested objects and arrays included,
                        // so the next nextName call lands on a key.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // Consumes the closing brace so that an enclosing reader resumes at the token after
            // this object.
            jsonReader.endObject();
            return new AutoValue_XPromoRequestBodyData_SyncDataRequest(gwfIds);
        }
    }
}
