/*
 * Converts a co-op party value to and from a JSON object through Gson, with a subclass whose
 * constructor only forwards its sixteen arguments to the superclass. The nested adapter fetches
 * one delegate adapter per field from the supplied Gson when it is built. Its write method emits
 * every field under its JSON name, and its read method rebuilds a party from whichever names are
 * present. Several JSON names differ from the accessors, such as max_per_team for the team size
 * and participants for the teams. Fallback values for absent or null members are mutable adapter
 * state, so setters should run before the adapter starts reading.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

final class AutoValue_CoopParty extends $AutoValue_CoopParty {
  AutoValue_CoopParty(
      long id,
      @Nullable List<String> gameTypes,
      int teamSize,
      @Nullable Long winnerId,
      CoopGameState gameState,
      @Nullable HashMap<Long, Integer> teamScores,
      String createdAt,
      @Nullable String updatedAt,
      @Nullable String lastPlayedAt,
      @Nullable String closedAt,
      @Nullable String lobbyEndTime,
      boolean active,
      @Nullable String zoomTopic,
      @Nullable CoopGoal coopGoal,
      @Nullable List<CoopTeam> teams,
      @Nullable HashMap<Long, CoopTeamStats> coopResults) {
    // Arguments pass through in declaration order, and read calls this constructor with the same
    // sixteen values in the same order, so adding a field means changing both call sites together.
    super(id, gameTypes, teamSize, winnerId, gameState, teamScores, createdAt, updatedAt, lastPlayedAt, closedAt, lobbyEndTime, active, zoomTopic, coopGoal, teams, coopResults);
  }

  /**
   * Each instance holds its own delegate adapters and its own per-field fallbacks, and a default
   * set on an instance applies to every later read through that instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CoopParty> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<List<String>> gameTypesAdapter;
    private final TypeAdapter<Integer> teamSizeAdapter;
    private final TypeAdapter<Long> winnerIdAdapter;
    private final TypeAdapter<CoopGameState> gameStateAdapter;
    private final TypeAdapter<HashMap<Long, Integer>> teamScoresAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> lastPlayedAtAdapter;
    private final TypeAdapter<String> closedAtAdapter;
    private final TypeAdapter<String> lobbyEndTimeAdapter;
    private final TypeAdapter<Boolean> activeAdapter;
    private final TypeAdapter<String> zoomTopicAdapter;
    private final TypeAdapter<CoopGoal> coopGoalAdapter;
    private final TypeAdapter<List<CoopTeam>> teamsAdapter;
    private final TypeAdapter<HashMap<Long, CoopTeamStats>> coopResultsAdapter;
    /**
     * Starting values for read: a field whose name is missing from the JSON, or present with a
     * null value, keeps its matching default. Primitives start at 0 or false, and every reference
     * field starts at null until a setter changes it.
     */
    private long defaultId = 0L;
    private List<String> defaultGameTypes = null;
    private int defaultTeamSize = 0;
    private Long defaultWinnerId = null;
    private CoopGameState defaultGameState = null;
    private HashMap<Long, Integer> defaultTeamScores = null;
    private String defaultCreatedAt = null;
    private String defaultUpdatedAt = null;
    private String defaultLastPlayedAt = null;
    private String defaultClosedAt = null;
    private String defaultLobbyEndTime = null;
    private boolean defaultActive = false;
    private String defaultZoomTopic = null;
    private CoopGoal defaultCoopGoal = null;
    private List<CoopTeam> defaultTeams = null;
    private HashMap<Long, CoopTeamStats> defaultCoopResults = null;

    /**
     * Delegates are looked up once here rather than on each call. Generic fields need
     * TypeToken.getParameterized so Gson sees their element and key types, and the casts only
     * restore the static type that getAdapter loses for such tokens.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.gameTypesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.teamSizeAdapter = gson.getAdapter(Integer.class);
      this.winnerIdAdapter = gson.getAdapter(Long.class);
      this.gameStateAdapter = gson.getAdapter(CoopGameState.class);
      // Map keys are Long, so a JSON object such as {"12":3} relies on Gson's map adapter turning
      // the member name "12" into the key 12L.
      this.teamScoresAdapter = (TypeAdapter<HashMap<Long, Integer>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, Long.class, Integer.class));
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.lastPlayedAtAdapter = gson.getAdapter(String.class);
      this.closedAtAdapter = gson.getAdapter(String.class);
      this.lobbyEndTimeAdapter = gson.getAdapter(String.class);
      this.activeAdapter = gson.getAdapter(Boolean.class);
      this.zoomTopicAdapter = gson.getAdapter(String.class);
      this.coopGoalAdapter = gson.getAdapter(CoopGoal.class);
      this.teamsAdapter = (TypeAdapter<List<CoopTeam>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopTeam.class));
      this.coopResultsAdapter = (TypeAdapter<HashMap<Long, CoopTeamStats>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, Long.class, CoopTeamStats.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopParty object) throws IOException {
      // A null party is written as a JSON null rather than an empty object, which matches the null
      // check at the top of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every member is written, including nullable ones. A null value goes through its delegate,
      // and whether the name with that null appears in the output depends on the writer's
      // null-serialization setting.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("game_types");
      gameTypesAdapter.write(jsonWriter, object.gameTypes());
      // The JSON names here and the case labels in read must stay identical, because read matches
      // only these exact strings. For example, teamSize travels as max_per_team and lobbyEndTime
      // as will_close_at.
      jsonWriter.name("max_per_team");
      teamSizeAdapter.write(jsonWriter, object.teamSize());
      jsonWriter.name("winner_id");
      winnerIdAdapter.write(jsonWriter, object.winnerId());
      jsonWriter.name("current_state");
      gameStateAdapter.write(jsonWriter, object.gameState());
      jsonWriter.name("team_scores");
      teamScoresAdapter.write(jsonWriter, object.teamScores());
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("updated_at");
      updatedAtAdapter.write(jsonWriter, object.updatedAt());
      jsonWriter.name("last_played_at");
      lastPlayedAtAdapter.write(jsonWriter, object.lastPlayedAt());
      jsonWriter.name("closed_at");
      closedAtAdapter.write(jsonWriter, object.closedAt());
      jsonWriter.name("will_close_at");
      lobbyEndTimeAdapter.write(jsonWriter, object.lobbyEndTime());
      jsonWriter.name("active");
      // The primitive flag is boxed for the Boolean delegate, so a false value is written out as
      // false and is not dropped as a null.
      activeAdapter.write(jsonWriter, object.isActive());
      jsonWriter.name("zoom_topic");
      zoomTopicAdapter.write(jsonWriter, object.zoomTopic());
      jsonWriter.name("win_condition");
      coopGoalAdapter.write(jsonWriter, object.coopGoal());
      jsonWriter.name("participants");
      teamsAdapter.write(jsonWriter, object.teams());
      jsonWriter.name("results");
      coopResultsAdapter.write(jsonWriter, object.coopResults());
      jsonWriter.endObject();
    }

    @Override
    public CoopParty read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null becomes a null party, and the token is consumed so that the reader
      // is positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from the adapter's current default, so a field absent from the JSON
      // keeps that value in the result.
      long id = this.defaultId;
      List<String> gameTypes = this.defaultGameTypes;
      int teamSize = this.defaultTeamSize;
      Long winnerId = this.defaultWinnerId;
      CoopGameState gameState = this.defaultGameState;
      HashMap<Long, Integer> teamScores = this.defaultTeamScores;
      String createdAt = this.defaultCreatedAt;
      String updatedAt = this.defaultUpdatedAt;
      String lastPlayedAt = this.defaultLastPlayedAt;
      String closedAt = this.defaultClosedAt;
      String lobbyEndTime = this.defaultLobbyEndTime;
      boolean active = this.defaultActive;
      String zoomTopic = this.defaultZoomTopic;
      CoopGoal coopGoal = this.defaultCoopGoal;
      List<CoopTeam> teams = this.defaultTeams;
      HashMap<Long, CoopTeamStats> coopResults = this.defaultCoopResults;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is null is consumed and ignored, so its local stays at the default,
        // and the unboxing assignments for id, max_per_team and active are never handed a JSON
        // null. For {"id":7,"max_per_team":null} the result has id 7 and the default team size,
        // which is 0 unless setDefaultTeamSize changed it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a name repeats, the later value overwrites the earlier one, because each case only
        // reassigns its local.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "game_types": {
            gameTypes = gameTypesAdapter.read(jsonReader);
            break;
          }
          case "max_per_team": {
            teamSize = teamSizeAdapter.read(jsonReader);
            break;
          }
          case "winner_id": {
            winnerId = winnerIdAdapter.read(jsonReader);
            break;
          }
          case "current_state": {
            gameState = gameStateAdapter.read(jsonReader);
            break;
          }
          case "team_scores": {
            teamScores = teamScoresAdapter.read(jsonReader);
            break;
          }
          case "created_at": {
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(jsonReader);
            break;
          }
          case "last_played_at": {
            lastPlayedAt = lastPlayedAtAdapter.read(jsonReader);
            break;
          }
          case "closed_at": {
            closedAt = closedAtAdapter.read(jsonReader);
            break;
          }
          case "will_close_at": {
            lobbyEndTime = lobbyEndTimeAdapter.read(jsonReader);
            break;
          }
          case "active": {
            active = activeAdapter.read(jsonReader);
            break;
          }
          case "zoom_topic": {
            zoomTopic = zoomTopicAdapter.read(jsonReader);
            break;
          }
          case "win_condition": {
            coopGoal = coopGoalAdapter.read(jsonReader);
            break;
          }
          case "participants": {
            teams = teamsAdapter.read(jsonReader);
            break;
          }
          case "results": {
            coopResults = coopResultsAdapter.read(jsonReader);
            break;
          }
          // Names not listed above are skipped along with their whole value, nested objects and
          // arrays included, so extra members do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject needs every member to have been consumed, which the loop ensures. The locals
      // then go to the constructor in its parameter order.
      jsonReader.endObject();
      return new AutoValue_CoopParty(
          id,
          gameTypes,
          teamSize,
          winnerId,
          gameState,
          teamScores,
          createdAt,
          updatedAt,
          lastPlayedAt,
          closedAt,
          lobbyEndTime,
          active,
          zoomTopic,
          coopGoal,
          teams,
          coopResults);
    }

    /**
     * Setters return this so that defaults can be chained right after construction. Each one
     * changes a field that later read calls take as a starting value, and there is no
     * synchronization.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    /**
     * The list is kept by reference, and read passes this same reference to the constructor of
     * every party built without game_types.
     */
    public GsonTypeAdapter setDefaultGameTypes(List<String> defaultGameTypes) {
      this.defaultGameTypes = defaultGameTypes;
      return this;
    }

    public GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
      this.defaultTeamSize = defaultTeamSize;
      return this;
    }

    public GsonTypeAdapter setDefaultWinnerId(Long defaultWinnerId) {
      this.defaultWinnerId = defaultWinnerId;
      return this;
    }

    public GsonTypeAdapter setDefaultGameState(CoopGameState defaultGameState) {
      this.defaultGameState = defaultGameState;
      return this;
    }

    public GsonTypeAdapter setDefaultTeamScores(HashMap<Long, Integer> defaultTeamScores) {
      this.defaultTeamScores = defaultTeamScores;
      return this;
    }

    public GsonTypeAdapter setDefaultCreatedAt(String defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdatedAt(String defaultUpdatedAt) {
      this.defaultUpdatedAt = defaultUpdatedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultLastPlayedAt(String defaultLastPlayedAt) {
      this.defaultLastPlayedAt = defaultLastPlayedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultClosedAt(String defaultClosedAt) {
      this.defaultClosedAt = defaultClosedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultLobbyEndTime(String defaultLobbyEndTime) {
      this.defaultLobbyEndTime = defaultLobbyEndTime;
      return this;
    }

    /**
     * This method is named after the isActive accessor, but it sets the fallback for the JSON
     * member active.
     */
    public GsonTypeAdapter setDefaultIsActive(boolean defaultActive) {
      this.defaultActive = defaultActive;
      return this;
    }

    public GsonTypeAdapter setDefaultZoomTopic(String defaultZoomTopic) {
      this.defaultZoomTopic = defaultZoomTopic;
      return this;
    }

    public GsonTypeAdapter setDefaultCoopGoal(CoopGoal defaultCoopGoal) {
      this.defaultCoopGoal = defaultCoopGoal;
      return this;
    }

    public GsonTypeAdapter setDefaultTeams(List<CoopTeam> defaultTeams) {
      this.defaultTeams = defaultTeams;
      return this;
    }

    /**
     * As with the other collection defaults, the map is stored by reference and passed unchanged
     * for each party whose JSON lacks results or has it as null.
     */
    public GsonTypeAdapter setDefaultCoopResults(HashMap<Long, CoopTeamStats> defaultCoopResults) {
      this.defaultCoopResults = defaultCoopResults;
      return this;
    }
  }
}
