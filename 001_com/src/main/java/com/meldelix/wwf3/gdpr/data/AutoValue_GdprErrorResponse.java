/*
 * Concrete GdprErrorResponse value handed up to GdprErrorResponseValue, plus its Gson adapter. The
 * adapter resolves one delegate adapter per field when built, write emits the three keys in a
 * fixed order, and read walks the object's keys, overwriting per-field defaults as matching keys
 * arrive. The default setters change state that every later read on the same adapter instance
 * sees, so they must run before parsing to take effect.
 */
package com.meldelix.wwf3.gdpr.data;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.GdprErrorResponseValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_GdprErrorResponse extends GdprErrorResponseValue {
  public AutoValue_GdprErrorResponse(
      @Nullable final String message,
      final long meldelixAccountId,
      @Nullable final String ref) {
    super(message, meldelixAccountId, ref);
  }

  /**
   * Reads and writes the keys "message", "meldelix_account_id" and "ref"; these names must match the
   * SerializedName values on GdprErrorResponse.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GdprErrorResponse> {
    /**
     * Looked up once from Gson in the constructor and reused by every read and write.
     */
    public final TypeAdapter<String> messageAdapter;
    public final TypeAdapter<Long> meldelixAccountIdAdapter;
    public final TypeAdapter<String> refAdapter;
    /**
     * Defaults only affect read; write always uses the object's own values.
     */
    public String defaultMessage = null;
    public long defaultMeldelixAccountId = 0L;
    public String defaultRef = null;

    public GsonTypeAdapter(final Gson gson) {
      this.messageAdapter = gson.getAdapter(String.class);
      this.meldelixAccountIdAdapter = gson.getAdapter(Long.class);
      this.refAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultMessage(final String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultMeldelixAccountId(final long defaultMeldelixAccountId) {
      this.defaultMeldelixAccountId = defaultMeldelixAccountId;
      return this;
    }

    public GsonTypeAdapter setDefaultRef(final String defaultRef) {
      this.defaultRef = defaultRef;
      return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(final JsonWriter jsonWriter, final GdprErrorResponse object)
        throws IOException {
      // A null response is written as JSON null, matching read, which turns JSON null back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("meldelix_account_id");
      meldelixAccountIdAdapter.write(jsonWriter, object.meldelixAccountId());
      jsonWriter.name("ref");
      refAdapter.write(jsonWriter, object.ref());
      jsonWriter.endObject();
    }

    @Override
    public GdprErrorResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Fields start from the configurable defaults, so a key absent from the JSON keeps its
      // default: the account id becomes 0 unless setDefaultMeldelixAccountId changed it.
      String message = defaultMessage;
      long meldelixAccountId = defaultMeldelixAccountId;
      String ref = defaultRef;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null value is consumed and skipped, so the field keeps its default:
        // {"meldelix_account_id": null} still yields 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "meldelix_account_id": {
            // Unboxing cannot meet null here, since null tokens were skipped above.
            meldelixAccountId = meldelixAccountIdAdapter.read(jsonReader);
            break;
          }
          case "ref": {
            ref = refAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, nested objects included, so extra
            // server fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"message":"x","extra":[1]} gives message x, account id 0 and ref null.
      return new AutoValue_GdprErrorResponse(
          message,
          meldelixAccountId,
          ref
      );
    }
  }
}
