/*
 * Serializes SendMoveRequestBody as a flat JSON object and parses it back with Gson. It holds
 * seven numeric fields (board_checksum, from_x, from_y, to_x, to_y, game_id and move_index) and
 * three string fields (points, text and words), each written in that fixed order under a
 * snake_case key. The nested GsonTypeAdapter keeps one delegate and one default per field. Read
 * copies all defaults into locals and overwrites each one whose key appears with a non-null value.
 * It skips everything else and passes the ten values to the constructor.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
final class AutoValue_SendMoveRequestBody extends $AutoValue_SendMoveRequestBody {

  AutoValue_SendMoveRequestBody(
      final int boardChecksum,
      final int fromX,
      final int fromY,
      final int toX,
      final int toY,
      final long gameId,
      final int moveIndex,
      final String points,
      final String text,
      final String words) {
    super(boardChecksum, fromX, fromY, toX, toY, gameId, moveIndex, points, text, words);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SendMoveRequestBody> {
    private final TypeAdapter<Integer> boardChecksumAdapter;
    private final TypeAdapter<Integer> fromXAdapter;
    private final TypeAdapter<Integer> fromYAdapter;
    private final TypeAdapter<Integer> toXAdapter;
    private final TypeAdapter<Integer> toYAdapter;
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Integer> moveIndexAdapter;
    private final TypeAdapter<String> pointsAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> wordsAdapter;

    /**
     * Read defaults: the seven numeric fields fall back to 0 and the three strings to null when
     * their key is missing or holds JSON null.
     */
    private int defaultBoardChecksum = 0;
    private int defaultFromX = 0;
    private int defaultFromY = 0;
    private int defaultToX = 0;
    private int defaultToY = 0;
    private long defaultGameId = 0L;
    private int defaultMoveIndex = 0;
    private String defaultPoints = null;
    private String defaultText = null;
    private String defaultWords = null;

    /**
     * The Integer, Long and String adapters come from the given Gson, so any adapters registered
     * there for those types govern how these fields are written and parsed.
     */
    public GsonTypeAdapter(Gson gson) {
      this.boardChecksumAdapter = gson.getAdapter(Integer.class);
      this.fromXAdapter = gson.getAdapter(Integer.class);
      this.fromYAdapter = gson.getAdapter(Integer.class);
      this.toXAdapter = gson.getAdapter(Integer.class);
      this.toYAdapter = gson.getAdapter(Integer.class);
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.moveIndexAdapter = gson.getAdapter(Integer.class);
      this.pointsAdapter = gson.getAdapter(String.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.wordsAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter stores a default on this adapter instance and returns this, so calls can be
     * chained, e.g. setDefaultGameId(7).setDefaultMoveIndex(1). A changed default only affects
     * reads made afterwards.
     */
    public GsonTypeAdapter setDefaultBoardChecksum(int defaultBoardChecksum) {
      this.defaultBoardChecksum = defaultBoardChecksum;
      return this;
    }

    public GsonTypeAdapter setDefaultFromX(int defaultFromX) {
      this.defaultFromX = defaultFromX;
      return this;
    }

    public GsonTypeAdapter setDefaultFromY(int defaultFromY) {
      this.defaultFromY = defaultFromY;
      return this;
    }

    public GsonTypeAdapter setDefaultToX(int defaultToX) {
      this.defaultToX = defaultToX;
      return this;
    }

    public GsonTypeAdapter setDefaultToY(int defaultToY) {
      this.defaultToY = defaultToY;
      return this;
    }

    public GsonTypeAdapter setDefaultGameId(long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public GsonTypeAdapter setDefaultMoveIndex(int defaultMoveIndex) {
      this.defaultMoveIndex = defaultMoveIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultPoints(String defaultPoints) {
      this.defaultPoints = defaultPoints;
      return this;
    }

    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    public GsonTypeAdapter setDefaultWords(String defaultWords) {
      this.defaultWords = defaultWords;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SendMoveRequestBody object) throws IOException {
      // A null body is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Null String fields go through their delegate like any other value. Whether they then
      // appear as null or are dropped depends on the JsonWriter's serializeNulls setting.
      jsonWriter.name("board_checksum");
      boardChecksumAdapter.write(jsonWriter, object.boardChecksum());
      jsonWriter.name("from_x");
      fromXAdapter.write(jsonWriter, object.fromX());
      jsonWriter.name("from_y");
      fromYAdapter.write(jsonWriter, object.fromY());
      jsonWriter.name("to_x");
      toXAdapter.write(jsonWriter, object.toX());
      jsonWriter.name("to_y");
      toYAdapter.write(jsonWriter, object.toY());
      jsonWriter.name("game_id");
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("move_index");
      moveIndexAdapter.write(jsonWriter, object.moveIndex());
      jsonWriter.name("points");
      pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.text());
      jsonWriter.name("words");
      wordsAdapter.write(jsonWriter, object.words());
      jsonWriter.endObject();
    }

    @Override
    public SendMoveRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int boardChecksum = defaultBoardChecksum;
      int fromX = defaultFromX;
      int fromY = defaultFromY;
      int toX = defaultToX;
      int toY = defaultToY;
      long gameId = defaultGameId;
      int moveIndex = defaultMoveIndex;
      String points = defaultPoints;
      String text = defaultText;
      String words = defaultWords;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key leaves that field's default in place. For the primitive fields,
        // this also keeps a null Integer or Long from being unboxed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "board_checksum": {
            boardChecksum = boardChecksumAdapter.read(jsonReader);
            break;
          }
          case "from_x": {
            fromX = fromXAdapter.read(jsonReader);
            break;
          }
          case "from_y": {
            fromY = fromYAdapter.read(jsonReader);
            break;
          }
          case "to_x": {
            toX = toXAdapter.read(jsonReader);
            break;
          }
          case "to_y": {
            toY = toYAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            // game_id is read as a Long, so a value beyond the int range, such as 3000000000,
            // still fits.
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "move_index": {
            moveIndex = moveIndexAdapter.read(jsonReader);
            break;
          }
          case "points": {
            points = pointsAdapter.read(jsonReader);
            break;
          }
          case "text": {
            text = textAdapter.read(jsonReader);
            break;
          }
          case "words": {
            words = wordsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value. Example:
          // {"game_id":42,"from_x":3,"extra":[1,2]} reads as gameId 42 and fromX 3, with the other
          // numbers 0, the strings null and extra ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order, not the order in which the keys
      // arrived.
      return new AutoValue_SendMoveRequestBody(
          boardChecksum,
          fromX,
          fromY,
          toX,
          toY,
          gameId,
          moveIndex,
          points,
          text,
          words);
    }
  }
}
