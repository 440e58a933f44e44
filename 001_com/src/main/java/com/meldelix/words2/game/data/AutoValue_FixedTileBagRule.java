package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.$AutoValue_FixedTileBagRule;
import com.meldelix.wwf3.game.data.$AutoValue_FixedTileBagRule;
import com.meldelix.wwf3.game.data.$AutoValue_FixedTileBagRule;
import com.meldelix.wwf3.game.data.$AutoValue_FixedTileBagRule;
import com.meldelix.wwf3.game.data.$AutoValue_FixedTileBagRule;
import com.meldelix.wwf3.game.data.$AutoValue_FixedTileBagRule;
import com.meldelix.wwf3.game.data.$AutoValue_FixedTileBagRule;
import com.meldelix.wwf3.game.data.FixedTileBagRule;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_FixedTileBagRule extends $AutoValue_FixedTileBagRule {

  public AutoValue_FixedTileBagRule(
      @Nullable Boolean first,
      List<String> letters) {
    super(first, letters);
  }

  /**
   * Reads and writes {"first": ..., "letters": [...]}; each key in the input is optional.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FixedTileBagRule> {

    private final TypeAdapter<Boolean> firstAdapter;
    private final TypeAdapter<List<String>> lettersAdapter;
    private Boolean defaultFirst = null;
    /**
     * Used when "letters" is absent or null; the default list is shared, not copied, into each
     * result.
     */
    private List<String> defaultLetters = null;

    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
      // A TypeToken keeps the List<String> element type for Gson.
      this.lettersAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    public GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
      this.defaultFirst = defaultFirst;
      return this;
    }

    public GsonTypeAdapter setDefaultLetters(List<String> defaultLetters) {
      this.defaultLetters = defaultLetters;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FixedTileBagRule object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("first");
      firstAdapter.write(jsonWriter, object.first());
      jsonWriter.name("letters");
      lettersAdapter.write(jsonWriter, object.letters());
      jsonWriter.endObject();
    }

    @Override
    public FixedTileBagRule read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean first = this.defaultFirst;
      List<String> letters = this.defaultLetters;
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
          case "letters": {
            letters = lettersAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped so extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FixedTileBagRule(first, letters);
    }
  }
}
