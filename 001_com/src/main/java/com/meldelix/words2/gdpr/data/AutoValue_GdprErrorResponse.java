/*
 * Concrete GDPR error value plus the Gson adapter that converts it to and from JSON. The
 * constructor passes the three values to BaseGdprErrorResponse. read walks a JSON object key by
 * key: each field starts from the adapter's default, known keys overwrite it and unknown keys are
 * skipped, then a new instance is built. write emits the same three keys in a fixed order. The
 * String and Long delegate adapters are looked up once from the Gson given to the constructor and
 * reused for every read and write.
 */
package com.meldelix.words2.gdpr.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseGdprErrorResponse;

import java.io.IOException;

final class AutoValue_GdprErrorResponse extends BaseGdprErrorResponse {

  AutoValue_GdprErrorResponse(
      @Nullable String message,
      long meldelixAccountId,
      @Nullable String ref) {
    super(message, meldelixAccountId, ref);
  }

  /**
   * Gson adapter using the JSON keys message, meldelix_account_id and ref. The setters below change
   * what a missing key reads as.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GdprErrorResponse> {
    /**
     * Both String fields get their delegate from gson.getAdapter(String.class); the id uses the
     * boxed Long adapter.
     */
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Long> meldelixAccountIdAdapter;
    private final TypeAdapter<String> refAdapter;
    /**
     * Copied into locals at the top of each read, so a setter call affects later reads only.
     */
    private String defaultMessage = null;
    private long defaultMeldelixAccountId = 0L;
    private String defaultRef = null;

    public GsonTypeAdapter(Gson gson) {
      this.messageAdapter = gson.getAdapter(String.class);
      this.meldelixAccountIdAdapter = gson.getAdapter(Long.class);
      this.refAdapter = gson.getAdapter(String.class);
    }

    public final GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public final GsonTypeAdapter setDefaultMeldelixAccountId(long defaultMeldelixAccountId) {
      this.defaultMeldelixAccountId = defaultMeldelixAccountId;
      return this;
    }

    public final GsonTypeAdapter setDefaultRef(String defaultRef) {
      this.defaultRef = defaultRef;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, GdprErrorResponse object) throws IOException {
      // A null object becomes JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always written in the order message, meldelix_account_id, ref.
      jsonWriter.beginObject();
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("meldelix_account_id");
      // The primitive id is boxed to Long for the delegate adapter.
      meldelixAccountIdAdapter.write(jsonWriter, object.meldelixAccountId());
      jsonWriter.name("ref");
      refAdapter.write(jsonWriter, object.ref());
      jsonWriter.endObject();
    }

    @Override
    public final GdprErrorResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response, not an object holding defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws IllegalStateException if the value is, for example, an array or a
      // string.
      jsonReader.beginObject();
      String message = this.defaultMessage;
      long meldelixAccountId = this.defaultMeldelixAccountId;
      String ref = this.defaultRef;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and skipped, so the field keeps its default. For example,
        // "meldelix_account_id": null leaves the id at 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so {"ref":"a","ref":"b"} reads ref as b.
        switch (_name) {
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "meldelix_account_id": {
            // The Long is unboxed here; JSON nulls never reach this line because they were skipped
            // above.
            meldelixAccountId = meldelixAccountIdAdapter.read(jsonReader);
            break;
          }
          case "ref": {
            ref = refAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects included, so extra fields
            // from the server do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Each read builds a new instance; the adapter itself holds no per-read state beyond the
      // defaults.
      return new AutoValue_GdprErrorResponse(
          message,
          meldelixAccountId,
          ref);
    }
  }

}
