/*
 * Concrete GdprPinResponse value handed to GdprPinResponseValue, with a Gson adapter that reads
 * and writes status_code, error_date and data. The nested data object is delegated to whatever
 * adapter Gson returns for GdprPinResponseData, so its key handling lives there. As in the other
 * response adapters, read starts from per-field defaults that the setters can change on this
 * adapter instance.
 */
package com.meldelix.wwf3.gdpr.data;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.GdprPinResponseValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_GdprPinResponse extends GdprPinResponseValue {
  public AutoValue_GdprPinResponse(
      final int statusCode,
      @Nullable final String errorData,
      final GdprPinResponse.GdprPinResponseData data) {
    super(statusCode, errorData, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GdprPinResponse> {
    public final TypeAdapter<Integer> statusCodeAdapter;
    public final TypeAdapter<String> errorDataAdapter;
    /**
     * Resolved through Gson rather than built here, so the data format follows the adapter Gson
     * holds for GdprPinResponseData.
     */
    public final TypeAdapter<GdprPinResponse.GdprPinResponseData> dataAdapter;
    /**
     * Read falls back to these when a key is absent or null; the status code starts at 0.
     */
    public int defaultStatusCode = 0;
    public String defaultErrorData = null;
    public GdprPinResponse.GdprPinResponseData defaultData = null;

    public GsonTypeAdapter(final Gson gson) {
      this.statusCodeAdapter = gson.getAdapter(Integer.class);
      this.errorDataAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(GdprPinResponse.GdprPinResponseData.class);
    }

    public GsonTypeAdapter setDefaultStatusCode(final int defaultStatusCode) {
      this.defaultStatusCode = defaultStatusCode;
      return this;
    }

    public GsonTypeAdapter setDefaultErrorData(final String defaultErrorData) {
      this.defaultErrorData = defaultErrorData;
      return this;
    }

    public GsonTypeAdapter setDefaultData(final GdprPinResponse.GdprPinResponseData defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(final JsonWriter jsonWriter, final GdprPinResponse object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status_code");
      statusCodeAdapter.write(jsonWriter, object.statusCode());
      // The JSON key is error_date, not error_data; read below matches the same spelling, so both
      // places must change together.
      jsonWriter.name("error_date");
      errorDataAdapter.write(jsonWriter, object.errorData());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public GdprPinResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int statusCode = defaultStatusCode;
      String errorData = defaultErrorData;
      GdprPinResponse.GdprPinResponseData data = defaultData;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Explicit nulls keep the default, so {"data": null} leaves data as defaultData.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status_code": {
            // Unboxed from Integer; null tokens were already skipped above.
            statusCode = statusCodeAdapter.read(jsonReader);
            break;
          }
          case "error_date": {
            errorData = errorDataAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped along with its full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"status_code":200} gives statusCode 200, errorData null and data null.
      return new AutoValue_GdprPinResponse(
          statusCode,
          errorData,
          data
      );
    }
  }
}
