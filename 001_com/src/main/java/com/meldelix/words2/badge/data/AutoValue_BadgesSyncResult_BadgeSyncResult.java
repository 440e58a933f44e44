/*
 * Concrete value type for one badge entry of a sync response, namely id, image name, title, type,
 * optional client configs and optional per-user data, together with a Gson TypeAdapter that maps
 * it to a flat JSON object. The per-user part sits under the key "inventory_item" and is parsed by
 * the adapter Gson holds for BadgeUserDataSyncResult. The constructor takes one sub-adapter per
 * field from the supplied Gson; read then accepts members in any order, each starting from a
 * configurable default.
 */
package com.meldelix.words2.badge.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_BadgesSyncResult_BadgeSyncResult;

import java.io.IOException;

final class AutoValue_BadgesSyncResult_BadgeSyncResult extends $AutoValue_BadgesSyncResult_BadgeSyncResult {

  AutoValue_BadgesSyncResult_BadgeSyncResult(
      final long badgeId,
      final String imageName,
      final String title,
      final String type,
      final @Nullable String clientConfigs,
      final @Nullable BadgesSyncResult.BadgeUserDataSyncResult userData) {
    super(badgeId, imageName, title, type, clientConfigs, userData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BadgesSyncResult.BadgeSyncResult> {
    /**
     * Boxed Long adapter; read results are unboxed into the primitive badgeId.
     */
    private final TypeAdapter<Long> badgeIdAdapter;
    private final TypeAdapter<String> imageNameAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> clientConfigsAdapter;
    private final TypeAdapter<BadgesSyncResult.BadgeUserDataSyncResult> userDataAdapter;
    /**
     * An entry with no "badge_id", or a null one, gets id 0 unless setDefaultBadgeId changes it.
     */
    private long defaultBadgeId = 0L;
    private String defaultImageName = null;
    private String defaultTitle = null;
    private String defaultType = null;
    private String defaultClientConfigs = null;
    private BadgesSyncResult.BadgeUserDataSyncResult defaultUserData = null;

    public GsonTypeAdapter(Gson gson) {
      this.badgeIdAdapter = gson.getAdapter(Long.class);
      // One String adapter per field, all taken from the same Gson instance.
      this.imageNameAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.clientConfigsAdapter = gson.getAdapter(String.class);
      this.userDataAdapter = gson.getAdapter(BadgesSyncResult.BadgeUserDataSyncResult.class);
    }

    /**
     * The setters return this so defaults can be chained before the adapter is used; they change
     * only what read substitutes for missing keys, not what write emits.
     */
    public GsonTypeAdapter setDefaultBadgeId(long defaultBadgeId) {
      this.defaultBadgeId = defaultBadgeId;
      return this;
    }

    public GsonTypeAdapter setDefaultImageName(String defaultImageName) {
      this.defaultImageName = defaultImageName;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultClientConfigs(String defaultClientConfigs) {
      this.defaultClientConfigs = defaultClientConfigs;
      return this;
    }

    public GsonTypeAdapter setDefaultUserData(BadgesSyncResult.BadgeUserDataSyncResult defaultUserData) {
      this.defaultUserData = defaultUserData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BadgesSyncResult.BadgeSyncResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("badge_id");
      // Null clientConfigs or userData are passed to their adapters as null and become JSON null;
      // whether such a key then appears in the output depends on the JsonWriter's serializeNulls
      // setting.
      badgeIdAdapter.write(jsonWriter, object.badgeId());
      jsonWriter.name("image_name");
      imageNameAdapter.write(jsonWriter, object.imageName());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("client_configs");
      clientConfigsAdapter.write(jsonWriter, object.clientConfigs());
      jsonWriter.name("inventory_item");
      userDataAdapter.write(jsonWriter, object.userData());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public BadgesSyncResult.BadgeSyncResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default so absent keys fall back to it; for example
      // {"badge_id": 7, "title": "A"} yields id 7, title "A", and defaults (null unless set) for
      // the other four fields.
      long badgeId = this.defaultBadgeId;
      String imageName = this.defaultImageName;
      String title = this.defaultTitle;
      String type = this.defaultType;
      String clientConfigs = this.defaultClientConfigs;
      BadgesSyncResult.BadgeUserDataSyncResult userData = this.defaultUserData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any member is consumed and the default kept, which also keeps the
        // longValue unboxing for badge_id from seeing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "badge_id": {
            badgeId = badgeIdAdapter.read(jsonReader).longValue();
            break;
          }
          case "image_name": {
            imageName = imageNameAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "client_configs": {
            clientConfigs = clientConfigsAdapter.read(jsonReader);
            break;
          }
          // The per-user data lives under "inventory_item" in JSON, not under userData; renaming
          // this key would stop awarded-at data from being read.
          case "inventory_item": {
            userData = userDataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BadgesSyncResult_BadgeSyncResult(badgeId, imageName, title, type, clientConfigs, userData);
    }
  }
}
