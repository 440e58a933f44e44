/*
 * Converts a scripted move rule to and from a JSON object with six keys: first, index, word, col,
 * row and down. The outer class forwards the six values to its superclass. The nested adapter does
 * all the JSON work through per-field delegates fetched from Gson when it is built. Reading starts
 * each field at a settable default and replaces it only with non-null values found under the
 * matching key.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ScriptedMoveRule extends $AutoValue_ScriptedMoveRule {
  AutoValue_ScriptedMoveRule(
      @Nullable java.lang.Boolean first,
      int index,
      String word,
      int col,
      int row,
      boolean down) {
    super(first, index, word, col, row, down);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ScriptedMoveRule> {
    private final TypeAdapter<Boolean> firstAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> wordAdapter;
    private final TypeAdapter<Integer> colAdapter;
    private final TypeAdapter<Integer> rowAdapter;
    private final TypeAdapter<Boolean> downAdapter;
    /**
     * These defaults are used for absent or null keys: null for first and word, 0 for index, col
     * and row, and false for down, unless a setter changes them on this instance before read.
     */
    private Boolean defaultFirst = null;
    private int defaultIndex = 0;
    private String defaultWord = null;
    private int defaultCol = 0;
    private int defaultRow = 0;
    private boolean defaultDown = false;

    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.wordAdapter = gson.getAdapter(String.class);
      this.colAdapter = gson.getAdapter(Integer.class);
      this.rowAdapter = gson.getAdapter(Integer.class);
      this.downAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
      this.defaultFirst = defaultFirst;
      return this;
    }

    public GsonTypeAdapter setDefaultIndex(int defaultIndex) {
      this.defaultIndex = defaultIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultWord(String defaultWord) {
      this.defaultWord = defaultWord;
      return this;
    }

    public GsonTypeAdapter setDefaultCol(int defaultCol) {
      this.defaultCol = defaultCol;
      return this;
    }

    public GsonTypeAdapter setDefaultRow(int defaultRow) {
      this.defaultRow = defaultRow;
      return this;
    }

    public GsonTypeAdapter setDefaultDown(boolean defaultDown) {
      this.defaultDown = defaultDown;
      return this;
    }

    /**
     * Writes all six names in a fixed order. The int and boolean getters are boxed for their
     * delegates. A null first or word is emitted or dropped together with its name, according to
     * the writer's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, ScriptedMoveRule object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("first");
      firstAdapter.write(jsonWriter, object.first());
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.index());
      jsonWriter.name("word");
      wordAdapter.write(jsonWriter, object.word());
      jsonWriter.name("col");
      colAdapter.write(jsonWriter, object.col());
      jsonWriter.name("row");
      rowAdapter.write(jsonWriter, object.row());
      jsonWriter.name("down");
      downAdapter.write(jsonWriter, object.down());
      jsonWriter.endObject();
    }

    @Override
    public ScriptedMoveRule read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean first = defaultFirst;
      int index = defaultIndex;
      String word = defaultWord;
      int col = defaultCol;
      int row = defaultRow;
      boolean down = defaultDown;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored, so the four primitive locals are never assigned
        // from a null Integer or Boolean, which would throw NullPointerException on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Example: {"index": 2, "word": "CAT", "col": 7, "row": 7, "down": true, "note": "x"} with
        // no defaults changed yields first null, index 2, word CAT, col 7, row 7 and down true,
        // and note is skipped. A repeated key keeps its last value.
        switch (_name) {
          case "first":
            first = firstAdapter.read(jsonReader);
            break;
          case "index":
            index = indexAdapter.read(jsonReader);
            break;
          case "word":
            word = wordAdapter.read(jsonReader);
            break;
          case "col":
            col = colAdapter.read(jsonReader);
            break;
          case "row":
            row = rowAdapter.read(jsonReader);
            break;
          case "down":
            down = downAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ScriptedMoveRule(first, index, word, col, row, down);
    }
  }
}
