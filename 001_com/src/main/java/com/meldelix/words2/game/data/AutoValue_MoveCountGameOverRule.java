/*
 * Converts a move-count game-over rule to and from a JSON object with the keys first, move_count,
 * do_not_count_swaps and game_over_delay. The outer class only passes its four values to its
 * superclass, and the nested adapter does all the JSON work. That adapter takes one delegate per
 * field from the Gson instance when it is built and keeps a mutable default for each field. Read
 * starts every field at that default and then overwrites it from whatever keys the stream holds,
 * so any setDefault calls must come before read to take effect.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MoveCountGameOverRule extends $AutoValue_MoveCountGameOverRule {
  AutoValue_MoveCountGameOverRule(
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
    /**
     * Defaults apply to keys that are absent or explicitly null. They live on the adapter
     * instance, so changing one affects every later read through that same instance.
     */
    private Boolean defaultFirst = null;
    private int defaultMoveCount = 0;
    private boolean defaultDoNotCountSwaps = false;
    private Integer defaultGameOverDelay = null;

    public GsonTypeAdapter(Gson gson) {
      this.firstAdapter = gson.getAdapter(Boolean.class);
      this.moveCountAdapter = gson.getAdapter(Integer.class);
      this.doNotCountSwapsAdapter = gson.getAdapter(Boolean.class);
      this.gameOverDelayAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultFirst(Boolean defaultFirst) {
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

    public GsonTypeAdapter setDefaultGameOverDelay(Integer defaultGameOverDelay) {
      this.defaultGameOverDelay = defaultGameOverDelay;
      return this;
    }

    /**
     * Writes all four names on every call. For the nullable first and game_over_delay, a null
     * value is emitted or dropped together with its name, according to the writer's serializeNulls
     * setting.
     */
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
      Boolean first = defaultFirst;
      int moveCount = defaultMoveCount;
      boolean doNotCountSwaps = defaultDoNotCountSwaps;
      Integer gameOverDelay = defaultGameOverDelay;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a null value keeps the field's default. For move_count and do_not_count_swaps
        // it also avoids unboxing a null into a primitive local, which would throw
        // NullPointerException. Example: {"move_count": null, "game_over_delay": 3} with no
        // defaults set gives moveCount 0 and gameOverDelay 3.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "first":
            first = firstAdapter.read(jsonReader);
            break;
          case "move_count":
            moveCount = moveCountAdapter.read(jsonReader);
            break;
          case "do_not_count_swaps":
            doNotCountSwaps = doNotCountSwapsAdapter.read(jsonReader);
            break;
          case "game_over_delay":
            gameOverDelay = gameOverDelayAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are consumed and ignored. A repeated key is read again, and the last
            // value wins.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_MoveCountGameOverRule(first, moveCount, doNotCountSwaps, gameOverDelay);
    }
  }
}
