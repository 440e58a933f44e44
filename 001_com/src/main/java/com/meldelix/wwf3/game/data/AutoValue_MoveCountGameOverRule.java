/*
 * Converts MoveCountGameOverRule values to and from a JSON object with the keys first, move_count,
 * do_not_count_swaps and game_over_delay. The nested adapter takes per-field adapters from a Gson
 * instance when it is built. Its optional default setters change what read fills in for keys that
 * are absent or null. write always emits all four keys. read accepts the keys in any order, skips
 * unknown ones and builds the value through the constructor, which hands the four values on
 * unchanged to its superclass.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This class implements the custom gamerule MoveCountGameOverRule
 */
public final class AutoValue_MoveCountGameOverRule extends $AutoValue_MoveCountGameOverRule {

  /**
   * Takes the rule's four values in declaration order; first and gameOverDelay may be null, while
   * moveCount and doNotCountSwaps are primitives and always hold a value.
   */
  public AutoValue_MoveCountGameOverRule(
      @Nullable java.lang.Boolean first,
      int moveCount,
      boolean doNotCountSwaps,
      @Nullable java.lang.Integer gameOverDelay) {
    super(first, moveCount, doNotCountSwaps, gameOverDelay);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MoveCountGameOverRule> {
    private final TypeAdapter<Boolean> firstAdapter;
    private final TypeAdapter<Integer> moveCountAdapter;
    private final TypeAdapter<Boolean> doNotCountSwapsAdapter;
    private final TypeAdapter<Integer> gameOverDelayAdapter;
    private java.lang.Boolean defaultFirst = null;
    private int defaultMoveCount = 0;
    private boolean defaultDoNotCountSwaps = false;
    private java.lang.Integer defaultGameOverDelay = null;

    /**
     * Looks up the Boolean and Integer adapters once, so each later read and write reuses them
     * instead of asking Gson again for each field.
     */
    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
      this.moveCountAdapter = gson.getAdapter(Integer.class);
      this.doNotCountSwapsAdapter = gson.getAdapter(Boolean.class);
      this.gameOverDelayAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * The default setters return this so calls can be chained; they affect only later reads and
     * have no effect on write.
     */
    public GsonTypeAdapter setDefaultFirst(java.lang.Boolean defaultFirst) {
      this.defaultFirst = defaultFirst;
      return this;
    }

    public GsonTypeAdapter setDefaultMoveCount(int defaultMoveCount) {
      this.defaultMoveCount = defaultMoveCount;
      return this;
    }

    public GsonTypeAdapter setDefaultDoNotCountSwaps(boolean defaultDoNotCountSwaps) {
      this.defaultDoNotCountSwaps = defaultDoNotCountSwaps;
      return this;
    }

    public GsonTypeAdapter setDefaultGameOverDelay(java.lang.Integer defaultGameOverDelay) {
      this.defaultGameOverDelay = defaultGameOverDelay;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MoveCountGameOverRule object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("first");
      firstAdapter.write(jsonWriter, object.first());
      jsonWriter.name("move_count");
      moveCountAdapter.write(jsonWriter, object.moveCount());
      jsonWriter.name("do_not_count_swaps");
      doNotCountSwapsAdapter.write(jsonWriter, object.doNotCountSwaps());
      jsonWriter.name("game_over_delay");
      gameOverDelayAdapter.write(jsonWriter, object.gameOverDelay());
      jsonWriter.endObject();
    }

    @Override
    public MoveCountGameOverRule read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults means a key that is missing or holds JSON null leaves its field
      // at the default; for example, with no setters called,
      // {"move_count":10,"game_over_delay":null,"extra":1} gives first null, moveCount 10,
      // doNotCountSwaps false and gameOverDelay null.
      java.lang.Boolean first = defaultFirst;
      int moveCount = defaultMoveCount;
      boolean doNotCountSwaps = defaultDoNotCountSwaps;
      java.lang.Integer gameOverDelay = defaultGameOverDelay;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here keeps the Integer and Boolean adapters from returning null,
        // which would throw when unboxed into moveCount or doNotCountSwaps.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "first": {
            first = firstAdapter.read(jsonReader);
            break;
          }
          case "move_count": {
            moveCount = moveCountAdapter.read(jsonReader);
            break;
          }
          case "do_not_count_swaps": {
            doNotCountSwaps = doNotCountSwapsAdapter.read(jsonReader);
            break;
          }
          case "game_over_delay": {
            gameOverDelay = gameOverDelayAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, nested objects included, so the
          // reader stays aligned for the next name; if a key repeats, the later value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MoveCountGameOverRule(first, moveCount, doNotCountSwaps, gameOverDelay);
    }
  }
}
