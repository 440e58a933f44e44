/*
 * Converts one partial move of a swap-plus intermediate state to and from JSON. The class forwards
 * type, creation time, id, board checksum and metadata to UseSwapPlusResultPartialMoveValue, with
 * every reference field marked nullable. Its nested Gson adapter maps these to the JSON names
 * type, ts, id, board_checksum and metadata, and writes all five. On read it starts from
 * per-instance defaults, overwrites them from matching non-null fields and skips unknown ones.
 * Metadata goes through the adapter Gson resolves for the MetaData type.
 */
package com.meldelix.words2.inventory.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.UseSwapPlusResultPartialMoveValue;

import java.io.IOException;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove extends UseSwapPlusResultPartialMoveValue {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove(@Nullable String type,
      long createdAt, @Nullable String partialMoveId, int boardChecksum,
      @Nullable UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
    super(
        type,
        createdAt,
        partialMoveId,
        boardChecksum,
        metaData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove> {

    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<Long> createdAtAdapter;
    private final TypeAdapter<String> partialMoveIdAdapter;
    private final TypeAdapter<Integer> boardChecksumAdapter;
    private final TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData> metaDataAdapter;
    /**
     * The three reference defaults start as null and the two primitive ones as 0. A partial move
     * with only an id therefore reads back with a null type and metadata, a createdAt of 0 and a
     * board checksum of 0.
     */
    private String typeDefault = null;
    private long createdAtDefault = 0L;
    private String partialMoveIdDefault = null;
    private int boardChecksumDefault = 0;
    private UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaDataDefault = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(Long.class);
      this.partialMoveIdAdapter = gson.getAdapter(String.class);
      this.boardChecksumAdapter = gson.getAdapter(Integer.class);
      this.metaDataAdapter = gson.getAdapter(UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData.class);
    }

    /**
     * Setters return the adapter so defaults can be chained; they take effect only for read calls
     * made after them.
     */
    public GsonTypeAdapter setDefaultType(@Nullable String type) {
      this.typeDefault = type;
      return this;
    }

    public GsonTypeAdapter setDefaultCreatedAt(long createdAt) {
      this.createdAtDefault = createdAt;
      return this;
    }

    public GsonTypeAdapter setDefaultPartialMoveId(@Nullable String partialMoveId) {
      this.partialMoveIdDefault = partialMoveId;
      return this;
    }

    public GsonTypeAdapter setDefaultBoardChecksum(int boardChecksum) {
      this.boardChecksumDefault = boardChecksum;
      return this;
    }

    public GsonTypeAdapter setDefaultMetaData(@Nullable UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
      this.metaDataDefault = metaData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter,
        UseSwapPlusResult.GameData.IntermediateState.PartialMove object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      // The JSON names differ from the Java ones here: createdAt is written as ts and
      // partialMoveId as id. Read uses the same names, so both sides must change together.
      jsonWriter.name("ts");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("id");
      partialMoveIdAdapter.write(jsonWriter, object.partialMoveId());
      jsonWriter.name("board_checksum");
      boardChecksumAdapter.write(jsonWriter, object.boardChecksum());
      jsonWriter.name("metadata");
      metaDataAdapter.write(jsonWriter, object.metaData());
      jsonWriter.endObject();
    }

    @Override
    public UseSwapPlusResult.GameData.IntermediateState.PartialMove read(JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = typeDefault;
      long createdAt = createdAtDefault;
      String partialMoveId = partialMoveIdDefault;
      int boardChecksum = boardChecksumDefault;
      UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData = metaDataDefault;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens leaves the default in place and keeps a null Long or Integer from
        // being unboxed into createdAt or boardChecksum.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          // For example {"ts": 1500, "id": "m1"} sets createdAt to 1500 and partialMoveId to "m1",
          // leaving the other three fields at their defaults.
          case "ts": {
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "id": {
            partialMoveId = partialMoveIdAdapter.read(jsonReader);
            break;
          }
          case "board_checksum": {
            boardChecksum = boardChecksumAdapter.read(jsonReader);
            break;
          }
          case "metadata": {
            metaData = metaDataAdapter.read(jsonReader);
            break;
          }
          // Any other name is skipped without error, including a differently cased one such as
          // "TS", since the match is exact.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove(type, createdAt, partialMoveId, boardChecksum, metaData);
    }
  }

}
