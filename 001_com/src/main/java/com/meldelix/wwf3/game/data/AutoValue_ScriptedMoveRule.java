/*
 * Converts ScriptedMoveRule values to and from a JSON object with the keys first, index, word,
 * col, row and down. The nested adapter gets Boolean, Integer and String adapters from Gson once.
 * It writes all six keys in that order and reads them in any order, keeping a configurable default
 * for any key that is absent or null. The parsed values go straight to the constructor, which
 * passes them on to the superclass unchanged.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_ScriptedMoveRule extends $AutoValue_ScriptedMoveRule {

  public AutoValue_ScriptedMoveRule(
      @Nullable java.lang.Boolean first,
      int index,
      java.lang.String word,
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
     * These defaults seed each read; until a setter changes them, a missing first or word stays
     * null and a missing index, col, row or down comes out as 0 or false.
     */
    private java.lang.Boolean defaultFirst = null;
    private int defaultIndex = 0;
    private java.lang.String defaultWord = null;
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

    /**
     * The setters return this for chaining and only alter later calls to read.
     */
    public GsonTypeAdapter setDefaultFirst(java.lang.Boolean defaultFirst) {
      this.defaultFirst = defaultFirst;
      return this;
    }

    public GsonTypeAdapter setDefaultIndex(int defaultIndex) {
      this.defaultIndex = defaultIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultWord(java.lang.String defaultWord) {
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

    @Override
    public void write(JsonWriter jsonWriter, ScriptedMoveRule object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always written in the fixed order first to down, whatever order they were read
      // in.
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
      // For example, with no defaults set,
      // {"index":2,"word":"CAT","col":7,"row":7,"down":true,"note":"x"} reads as first null, index
      // 2, word "CAT", col 7, row 7 and down true, and note is skipped.
      java.lang.Boolean first = defaultFirst;
      int index = defaultIndex;
      java.lang.String word = defaultWord;
      int col = defaultCol;
      int row = defaultRow;
      boolean down = defaultDown;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored so that the Integer and Boolean adapters never hand
        // null to the int and boolean locals, where unboxing would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "first": {
            first = firstAdapter.read(jsonReader);
            break;
          }
          case "index": {
            index = indexAdapter.read(jsonReader);
            break;
          }
          case "word": {
            word = wordAdapter.read(jsonReader);
            break;
          }
          case "col": {
            col = colAdapter.read(jsonReader);
            break;
          }
          case "row": {
            row = rowAdapter.read(jsonReader);
            break;
          }
          case "down": {
            down = downAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped with their whole value; when a key repeats, the last
          // value read is the one kept.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ScriptedMoveRule(first, index, word, col, row, down);
    }
  }
}
