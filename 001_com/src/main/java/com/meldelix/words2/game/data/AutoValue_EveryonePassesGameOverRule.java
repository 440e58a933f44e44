package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.$AutoValue_EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.$AutoValue_EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.$AutoValue_EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.$AutoValue_EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.$AutoValue_EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.$AutoValue_EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.$AutoValue_EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.EveryonePassesGameOverRule;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EveryonePassesGameOverRule extends $AutoValue_EveryonePassesGameOverRule {

  public AutoValue_EveryonePassesGameOverRule(
      @Nullable Boolean first) {
    super(first);
  }

  /**
   * Reads and writes the rule as {"first": true/false}; first may be null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EveryonePassesGameOverRule> {

    private final TypeAdapter<Boolean> firstAdapter;
    /**
     * Used when "first" is absent or null in the input; stays null unless set.
     */
    private Boolean defaultFirst = null;

    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
      this.defaultFirst = defaultFirst;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EveryonePassesGameOverRule object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("first");
      // A null first is handed to the Boolean adapter, which decides how it is written.
      firstAdapter.write(jsonWriter, object.first());
      jsonWriter.endObject();
    }

    @Override
    public EveryonePassesGameOverRule read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean first = this.defaultFirst;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null keeps the default rather than overwriting it with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "first": {
            first = firstAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped so extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EveryonePassesGameOverRule(first);
    }
  }
}
