/*
 * Converts CoopBoardGB values to and from JSON objects with Gson's streaming API, using the keys
 * game_id, game_mode, seed, game_lang and moves. GsonTypeAdapter looks up one delegate adapter per
 * property from the Gson instance when it is constructed. write then emits the properties in a
 * fixed order, while read fills local variables from whatever keys arrive before building an
 * AutoValue_CoopBoardGB. Each property starts from a per-adapter default that the chained
 * setDefault methods can change, and those defaults affect only reading, never writing.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopMove;

import java.io.IOException;
import java.util.List;

final class AutoValue_CoopBoardGB extends $AutoValue_CoopBoardGB {

  /**
   * Package-private, so instances come from read below or from other code in this package; all
   * five values are passed unchanged to the superclass constructor.
   */
  AutoValue_CoopBoardGB(
      final long gameId,
      final int gameMode,
      final int seed,
      final String gameLang,
      final List<CoopMove> moves) {
    super(gameId, gameMode, seed, gameLang, moves);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopBoardGB> {
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Integer> gameModeAdapter;
    private final TypeAdapter<Integer> seedAdapter;
    private final TypeAdapter<String> gameLangAdapter;
    private final TypeAdapter<List<CoopMove>> movesAdapter;
    /**
     * These are the start values for read when a key is absent or holds JSON null: zero for the
     * numbers and null for the references until a setter changes them.
     */
    private long defaultGameId = 0;
    private int defaultGameMode = 0;
    private int defaultSeed = 0;
    private String defaultGameLang = null;
    private List<CoopMove> defaultMoves = null;

    public GsonTypeAdapter(final Gson gson) {
      gameIdAdapter = gson.getAdapter(Long.class);
      gameModeAdapter = gson.getAdapter(Integer.class);
      seedAdapter = gson.getAdapter(Integer.class);
      gameLangAdapter = gson.getAdapter(String.class);
      // getAdapter with a built TypeToken returns a wildcard-typed adapter, so the cast is needed
      // to keep the CoopMove element type; the list entries go through whatever adapter Gson has
      // for CoopMove.
      movesAdapter = (TypeAdapter<List<CoopMove>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopMove.class));
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CoopBoardGB object)
        throws IOException {
      // A null board is written as a bare JSON null rather than an empty object, and read turns
      // that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_id");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("game_mode");
      gameModeAdapter.write(jsonWriter, object.gameMode());
      jsonWriter.name("seed");
      seedAdapter.write(jsonWriter, object.seed());
      jsonWriter.name("game_lang");
      // A null gameLang or moves is passed to its delegate as null; whether the key then appears
      // with a null value or is dropped depends on the writer's null-serialization setting.
      gameLangAdapter.write(jsonWriter, object.gameLang());
      jsonWriter.name("moves");
      movesAdapter.write(jsonWriter, object.moves());
      jsonWriter.endObject();
    }

    @Override
    public CoopBoardGB read(final JsonReader jsonReader) throws IOException {
      // Returns null for a JSON null in place of the whole object, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long gameId = defaultGameId;
      int gameMode = defaultGameMode;
      int seed = defaultSeed;
      String gameLang = defaultGameLang;
      List<CoopMove> moves = defaultMoves;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // An explicit null value is consumed and ignored, so the property keeps its default; this
        // also keeps a null from being unboxed into gameId, gameMode or seed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may arrive in any order, and if one repeats the later value wins:
        // {"seed":7,"seed":9} gives seed 9.
        switch (name) {
          case "game_id":
            gameId = gameIdAdapter.read(jsonReader);
            break;
          case "game_mode":
            gameMode = gameModeAdapter.read(jsonReader);
            break;
          case "seed":
            seed = seedAdapter.read(jsonReader);
            break;
          case "game_lang":
            gameLang = gameLangAdapter.read(jsonReader);
            break;
          case "moves":
            moves = movesAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped whole, including nested objects and arrays, so extra fields
            // in the payload do not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // No check is made that required values were present: {"game_id":5} yields gameMode 0, seed
      // 0, gameLang null and moves null under the initial defaults.
      return new AutoValue_CoopBoardGB(gameId, gameMode, seed, gameLang, moves);
    }

    /**
     * Each setter returns this so defaults can be chained, as in new
     * GsonTypeAdapter(gson).setDefaultSeed(1).setDefaultMoves(list); a list given here is passed
     * as is to the constructor for every board read without a moves key.
     */
    public GsonTypeAdapter setDefaultGameId(long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public GsonTypeAdapter setDefaultGameMode(int defaultGameMode) {
      this.defaultGameMode = defaultGameMode;
      return this;
    }

    public GsonTypeAdapter setDefaultSeed(int defaultSeed) {
      this.defaultSeed = defaultSeed;
      return this;
    }

    public GsonTypeAdapter setDefaultGameLang(String defaultGameLang) {
      this.defaultGameLang = defaultGameLang;
      return this;
    }

    public GsonTypeAdapter setDefaultMoves(List<CoopMove> defaultMoves) {
      this.defaultMoves = defaultMoves;
      return this;
    }
  }
}
