/*
 * Holds one tileset inventory entry for a user (tileset id, collection progress, collection target
 * and completion time) and the Gson adapter that converts it to and from a JSON object. Reading
 * starts from settable defaults of null, 0, 0 and 0L, takes each known key that has a non-null
 * value, and ignores other keys and JSON nulls. Writing emits all four keys in a fixed order under
 * the same names read accepts.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseCustomTilesetUserDataInventoryResponse;

import java.io.IOException;

/**
 * Package-private value class; only the tileset id is a reference type, and the three numbers are
 * primitives that cannot be null.
 */
final class AutoValue_CustomTilesetUserDataInventoryResponse extends BaseCustomTilesetUserDataInventoryResponse {

  AutoValue_CustomTilesetUserDataInventoryResponse(
      String tilesetId,
      int collectionProgress,
      int collectionTarget,
      long completedAt) {
    super(tilesetId, collectionProgress, collectionTarget, completedAt);
  }

  /**
   * Gson adapter for an inventory entry; the three numeric fields use the boxed Integer and Long
   * adapters and are unboxed when read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomTilesetUserDataInventoryResponse> {
    private final TypeAdapter<String> tilesetIdAdapter;
    private final TypeAdapter<Integer> collectionProgressAdapter;
    private final TypeAdapter<Integer> collectionTargetAdapter;
    private final TypeAdapter<Long> completedAtAdapter;
    /**
     * Fallbacks for missing or null keys. A missing completed_at, for example, gives completedAt
     * 0L unless setDefaultCompletedAt was called first.
     */
    private String defaultTilesetId = null;
    private int defaultCollectionProgress = 0;
    private int defaultCollectionTarget = 0;
    private long defaultCompletedAt = 0L;

    /**
     * Delegates come from the supplied Gson once, so its registered adapters for String, Integer
     * and Long govern how these fields are parsed and printed.
     */
    public GsonTypeAdapter(Gson gson) {
      this.tilesetIdAdapter = gson.getAdapter(String.class);
      this.collectionProgressAdapter = gson.getAdapter(Integer.class);
      this.collectionTargetAdapter = gson.getAdapter(Integer.class);
      this.completedAtAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomTilesetUserDataInventoryResponse object) throws IOException {
      // A null entry becomes JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All four fields are always written, the numbers boxed for their delegates, and the key
      // names must match the case labels in read.
      jsonWriter.beginObject();
      jsonWriter.name("tileset_id");
      tilesetIdAdapter.write(jsonWriter, object.tilesetId());
      jsonWriter.name("collection_progress");
      collectionProgressAdapter.write(jsonWriter, object.collectionProgress());
      jsonWriter.name("collection_target");
      collectionTargetAdapter.write(jsonWriter, object.collectionTarget());
      jsonWriter.name("completed_at");
      completedAtAdapter.write(jsonWriter, object.completedAt());
      jsonWriter.endObject();
    }

    @Override
    public CustomTilesetUserDataInventoryResponse read(JsonReader jsonReader) throws IOException {
      // A top-level null is consumed and returned as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local begins at the current default, so absent keys leave those defaults in the built
      // entry.
      String tilesetId = this.defaultTilesetId;
      int collectionProgress = this.defaultCollectionProgress;
      int collectionTarget = this.defaultCollectionTarget;
      long completedAt = this.defaultCompletedAt;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the default stays in place, and the Integer and
        // Long reads below only run on non-null tokens before unboxing. For example,
        // {"tileset_id": "x", "collection_progress": 3, "completed_at": null} yields progress 3,
        // target 0 and completedAt 0L.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Exact, case-sensitive key match; if a key repeats, its last value wins.
        switch (_name) {
          case "tileset_id": {
            tilesetId = this.tilesetIdAdapter.read(jsonReader);
            break;
          }
          case "collection_progress": {
            collectionProgress = this.collectionProgressAdapter.read(jsonReader);
            break;
          }
          case "collection_target": {
            collectionTarget = this.collectionTargetAdapter.read(jsonReader);
            break;
          }
          case "completed_at": {
            // Unboxed into the primitive long field.
            completedAt = this.completedAtAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with any nested content.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Ends the object so the reader is left just after it for the enclosing parse.
      jsonReader.endObject();
      return new AutoValue_CustomTilesetUserDataInventoryResponse(
          tilesetId,
          collectionProgress,
          collectionTarget,
          completedAt);
    }

    /**
     * Chainable default setter; like the others here, it affects only later reads on this adapter
     * instance.
     */
    public GsonTypeAdapter setDefaultTilesetId(String tilesetId) {
      this.defaultTilesetId = tilesetId;
      return this;
    }

    public GsonTypeAdapter setDefaultCollectionProgress(int collectionProgress) {
      this.defaultCollectionProgress = collectionProgress;
      return this;
    }

    public GsonTypeAdapter setDefaultCollectionTarget(int collectionTarget) {
      this.defaultCollectionTarget = collectionTarget;
      return this;
    }

    /**
     * Sets the completion time used when completed_at is absent or null; it stays 0L if never
     * called.
     */
    public GsonTypeAdapter setDefaultCompletedAt(long completedAt) {
      this.defaultCompletedAt = completedAt;
      return this;
    }
  }
}
