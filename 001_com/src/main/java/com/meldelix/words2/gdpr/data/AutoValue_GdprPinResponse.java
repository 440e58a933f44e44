/*
 * Concrete GDPR pin reply plus its Gson adapter. The constructor passes a status code, optional
 * error text and the nested data object to BaseGdprPinResponse. read fills each field from its
 * default, overwrites it from the keys status_code, error_date and data, and skips anything else.
 * The nested data object is parsed by whatever adapter the given Gson returns for
 * GdprPinResponseData. write emits those three keys in a fixed order through the same delegates.
 */
package com.meldelix.words2.gdpr.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseGdprPinResponse;

import java.io.IOException;

final class AutoValue_GdprPinResponse extends BaseGdprPinResponse {

  AutoValue_GdprPinResponse(
      int statusCode,
      @Nullable String errorData,
      GdprPinResponse.GdprPinResponseData data) {
    super(statusCode, errorData, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GdprPinResponse> {
    private final TypeAdapter<Integer> statusCodeAdapter;
    private final TypeAdapter<String> errorDataAdapter;
    /**
     * Obtained from the Gson instance rather than from the nested typeAdapter method, so its
     * behaviour follows how that Gson was configured.
     */
    private final TypeAdapter<GdprPinResponse.GdprPinResponseData> dataAdapter;
    /**
     * With no setter calls, a missing status_code reads as 0 and missing error text or data reads
     * as null.
     */
    private int defaultStatusCode = 0;
    private String defaultErrorData = null;
    private GdprPinResponse.GdprPinResponseData defaultData = null;

    public GsonTypeAdapter(Gson gson) {
      this.statusCodeAdapter = gson.getAdapter(Integer.class);
      this.errorDataAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(GdprPinResponse.GdprPinResponseData.class);
    }

    public final GsonTypeAdapter setDefaultStatusCode(int defaultStatusCode) {
      this.defaultStatusCode = defaultStatusCode;
      return this;
    }

    public final GsonTypeAdapter setDefaultErrorData(String defaultErrorData) {
      this.defaultErrorData = defaultErrorData;
      return this;
    }

    public final GsonTypeAdapter setDefaultData(GdprPinResponse.GdprPinResponseData defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, GdprPinResponse object) throws IOException {
      // A null response is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status_code");
      statusCodeAdapter.write(jsonWriter, object.statusCode());
      // The error text uses the key error_date both here and in read, so a write followed by a
      // read keeps it.
      jsonWriter.name("error_date");
      errorDataAdapter.write(jsonWriter, object.errorData());
      jsonWriter.name("data");
      // A null data object is handed to the nested adapter as is, which decides how to write it.
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public final GdprPinResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns null without building a response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int statusCode = this.defaultStatusCode;
      String errorData = this.defaultErrorData;
      GdprPinResponse.GdprPinResponseData data = this.defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key, data included, leaves that field at its default;
        // {"data":null} therefore gives defaultData, which is null unless setDefaultData was
        // called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status_code": {
            // The boxed Integer is unboxed into the int; nulls were already skipped, so no null
            // reaches here.
            statusCode = statusCodeAdapter.read(jsonReader);
            break;
          }
          case "error_date": {
            errorData = errorDataAdapter.read(jsonReader);
            break;
          }
          case "data": {
            // The nested object is parsed recursively by the data adapter.
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their full value skipped, nested structures included.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A new response is built on every read, so defaults set through the setters are shared and
      // the parsed values are not.
      return new AutoValue_GdprPinResponse(
          statusCode,
          errorData,
          data);
    }
  }

}
