/*
 * Converts a CoopPlayer to and from one flat JSON object with thirteen keys, several of which
 * differ from the accessor names. The nested GsonTypeAdapter gets a Gson adapter for each field
 * type once, at construction. write emits every key in a fixed order. read accepts the keys in any
 * order and starts each field from a per-adapter default that the chained setDefault methods can
 * change. Because the key mapping lives in both write and read, renaming a key in one without the
 * other breaks round trips.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopPlayer extends $AutoValue_CoopPlayer {
  /**
   * Package-private; read builds instances through it, passing the primitive fields already
   * unboxed.
   */
  AutoValue_CoopPlayer(
      final long id,
      final long zid,
      final @Nullable String firstName,
      final @Nullable String lastName,
      final String name,
      final @Nullable Long gameId,
      final @Nullable String gameType,
      final long teamId,
      final @Nullable Long lastMoveId,
      final @Nullable Integer lastScore,
      final boolean isBot,
      final boolean replaceByBot,
      final @Nullable String imageUrl) {
    super(id, zid, firstName, lastName, name, gameId, gameType, teamId, lastMoveId, lastScore, isBot, replaceByBot, imageUrl);
  }

  /**
   * The default fields are instance state that read copies at the start of each call, so a
   * setDefault call affects only reads that begin after it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CoopPlayer> {
    /**
     * The primitive defaults of 0 and false are what read returns for a key that is absent or JSON
     * null.
     */
    private long defaultId = 0;
    private long defaultZid = 0;
    private String defaultFirstName = null;
    private String defaultLastName = null;
    private String defaultName = null;
    private Long defaultGameId = null;
    private String defaultGameType = null;
    private long defaultTeamId = 0;
    private Long defaultLastMoveId = null;
    private Integer defaultLastScore = null;
    private boolean defaultIsBot = false;
    private boolean defaultReplacedUserAsBot = false;
    private String defaultImageUrl = null;
    /**
     * One adapter per field, fetched in the constructor and reused by every read and write; write
     * autoboxes the primitive accessors into the Long and Boolean these adapters take.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> zidAdapter;
    private final TypeAdapter<String> firstNameAdapter;
    private final TypeAdapter<String> lastNameAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<String> gameTypeAdapter;
    private final TypeAdapter<Long> teamIdAdapter;
    private final TypeAdapter<Long> lastMoveIdAdapter;
    private final TypeAdapter<Integer> lastScoreAdapter;
    private final TypeAdapter<Boolean> isBotAdapter;
    private final TypeAdapter<Boolean> replacedUserAsBotAdapter;
    private final TypeAdapter<String> imageUrlAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.zidAdapter = gson.getAdapter(Long.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.gameIdAdapter = gson.getAdapter(Long.class);
      this.gameTypeAdapter = gson.getAdapter(String.class);
      this.teamIdAdapter = gson.getAdapter(Long.class);
      this.lastMoveIdAdapter = gson.getAdapter(Long.class);
      this.lastScoreAdapter = gson.getAdapter(Integer.class);
      this.isBotAdapter = gson.getAdapter(Boolean.class);
      this.replacedUserAsBotAdapter = gson.getAdapter(Boolean.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes JSON null for a null player, otherwise one object with all thirteen keys in this
     * order. Nullable fields such as first_name go to their adapters as null, and whether such a
     * key then appears follows the writer's serializeNulls setting.
     */
    public final void write(final JsonWriter jsonWriter, final CoopPlayer value) throws IOException {
      if (value == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, value.id());
      // The JSON key differs from the accessor name; read must use the same "meldelix_account_id" or
      // a round trip loses zid.
      jsonWriter.name("meldelix_account_id");
      this.zidAdapter.write(jsonWriter, value.zid());
      jsonWriter.name("first_name");
      this.firstNameAdapter.write(jsonWriter, value.firstName());
      jsonWriter.name("last_name");
      this.lastNameAdapter.write(jsonWriter, value.lastName());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, value.name());
      jsonWriter.name("game_id");
      this.gameIdAdapter.write(jsonWriter, value.gameId());
      jsonWriter.name("game_type");
      this.gameTypeAdapter.write(jsonWriter, value.gameType());
      // teamId goes out under party_participant_id, and read maps that key back to teamId.
      jsonWriter.name("party_participant_id");
      this.teamIdAdapter.write(jsonWriter, value.teamId());
      jsonWriter.name("last_move_id");
      this.lastMoveIdAdapter.write(jsonWriter, value.lastMoveId());
      jsonWriter.name("last_score");
      this.lastScoreAdapter.write(jsonWriter, value.lastScore());
      // isBot is written as bot and isPlayerReplacedByBot as replaced_user_as_bot; read pairs them
      // the same way.
      jsonWriter.name("bot");
      this.isBotAdapter.write(jsonWriter, value.isBot());
      jsonWriter.name("replaced_user_as_bot");
      this.replacedUserAsBotAdapter.write(jsonWriter, value.isPlayerReplacedByBot());
      // imageUrl uses the short key image.
      jsonWriter.name("image");
      this.imageUrlAdapter.write(jsonWriter, value.imageUrl());
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise each local starts at its default and is overwritten
     * when its key arrives, so a repeated key keeps its last value.
     */
    public final CoopPlayer read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A field whose key never appears keeps this default. Example: {"id": 7} yields id 7, zid 0,
      // null name and false isBot when no setDefault method was called.
      long id = this.defaultId;
      long zid = this.defaultZid;
      String firstName = this.defaultFirstName;
      String lastName = this.defaultLastName;
      String name = this.defaultName;
      Long gameId = this.defaultGameId;
      String gameType = this.defaultGameType;
      long teamId = this.defaultTeamId;
      Long lastMoveId = this.defaultLastMoveId;
      Integer lastScore = this.defaultLastScore;
      boolean isBot = this.defaultIsBot;
      boolean replacedUserAsBot = this.defaultReplacedUserAsBot;
      String imageUrl = this.defaultImageUrl;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is consumed and treated like an absent key. The unboxing calls below rely on
        // this: {"bot": null} leaves isBot at its default instead of calling booleanValue on a
        // null Boolean.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader).longValue();
            break;
          }
          case "meldelix_account_id": {
            zid = this.zidAdapter.read(jsonReader).longValue();
            break;
          }
          case "first_name": {
            firstName = this.firstNameAdapter.read(jsonReader);
            break;
          }
          case "last_name": {
            lastName = this.lastNameAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            gameId = this.gameIdAdapter.read(jsonReader);
            break;
          }
          case "game_type": {
            gameType = this.gameTypeAdapter.read(jsonReader);
            break;
          }
          case "party_participant_id": {
            teamId = this.teamIdAdapter.read(jsonReader).longValue();
            break;
          }
          case "last_move_id": {
            lastMoveId = this.lastMoveIdAdapter.read(jsonReader);
            break;
          }
          case "last_score": {
            lastScore = this.lastScoreAdapter.read(jsonReader);
            break;
          }
          case "bot": {
            isBot = this.isBotAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "replaced_user_as_bot": {
            replacedUserAsBot = this.replacedUserAsBotAdapter.read(jsonReader).booleanValue();
            break;
          }
          case "image": {
            imageUrl = this.imageUrlAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields do
          // not stop parsing; as the last case it needs no break.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader just past this player so an enclosing
      // members array can read the next element.
      jsonReader.endObject();
      return new AutoValue_CoopPlayer(
      id,
      zid,
      firstName,
      lastName,
      name,
      gameId,
      gameType,
      teamId,
      lastMoveId,
      lastScore,
      isBot,
      replacedUserAsBot,
      imageUrl);
    }

    /**
     * Setters return this for chaining, e.g. new
     * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultIsBot(true); they change read only, never
     * write.
     */
    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultId(final long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultZid(final long defaultZid) {
      this.defaultZid = defaultZid;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultFirstName(final String defaultFirstName) {
      this.defaultFirstName = defaultFirstName;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultLastName(final String defaultLastName) {
      this.defaultLastName = defaultLastName;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultGameId(final Long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultGameType(final String defaultGameType) {
      this.defaultGameType = defaultGameType;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultTeamId(final long defaultTeamId) {
      this.defaultTeamId = defaultTeamId;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultLastMoveId(final Long defaultLastMoveId) {
      this.defaultLastMoveId = defaultLastMoveId;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultLastScore(final Integer defaultLastScore) {
      this.defaultLastScore = defaultLastScore;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultIsBot(final boolean defaultIsBot) {
      this.defaultIsBot = defaultIsBot;
      return this;
    }

    /**
     * Sets the fallback for the replaced_user_as_bot key, kept in defaultReplacedUserAsBot.
     */
    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultIsPlayerReplacedByBot(final boolean defaultReplacedUserAsBot) {
      this.defaultReplacedUserAsBot = defaultReplacedUserAsBot;
      return this;
    }

    public final com.meldelix.wwf3.coop.data.AutoValue_CoopPlayer.GsonTypeAdapter setDefaultImageUrl(final String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }
  }
}
