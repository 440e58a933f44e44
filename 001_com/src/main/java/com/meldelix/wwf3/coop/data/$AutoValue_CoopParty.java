package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopParty}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopParty extends CoopParty {

  private final long id;
  private final List<String> gameTypes;
  private final int teamSize;
  /**
   * Boxed so that a party without a winner holds null rather than zero.
   */
  private final Long winnerId;
  private final CoopGameState gameState;
  /**
   * Lists and maps are kept as passed in, without a copy, and the accessors hand back that same
   * object. Changing one afterwards changes this party's equals and hashCode, which breaks it as a
   * key in any hash-based collection.
   */
  private final HashMap<Long, Integer> teamScores;
  /**
   * Timestamps stay raw strings. Nothing here parses or orders them, and only createdAt must be
   * present.
   */
  private final String createdAt;
  private final String updatedAt;
  private final String lastPlayedAt;
  private final String closedAt;
  private final String lobbyEndTime;
  private final boolean isActive;
  private final String zoomTopic;
  private final CoopGoal coopGoal;
  private final List<CoopTeam> teams;
  private final HashMap<Long, CoopTeamStats> coopResults;

  $AutoValue_CoopParty(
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
      boolean isActive,
      @Nullable String zoomTopic,
      @Nullable CoopGoal coopGoal,
      @Nullable List<CoopTeam> teams,
      @Nullable HashMap<Long, CoopTeamStats> coopResults) {
    this.id = id;
    this.gameTypes = gameTypes;
    this.teamSize = teamSize;
    this.winnerId = winnerId;
    // gameState and createdAt are the only object fields that may not be null. Every other object
    // field is optional.
    if (gameState == null) {
      throw new NullPointerException("Null gameState");
    }
    this.gameState = gameState;
    this.teamScores = teamScores;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.lastPlayedAt = lastPlayedAt;
    this.closedAt = closedAt;
    this.lobbyEndTime = lobbyEndTime;
    this.isActive = isActive;
    this.zoomTopic = zoomTopic;
    this.coopGoal = coopGoal;
    this.teams = teams;
    this.coopResults = coopResults;
  }

  @Override
  public long id() {
    return id;
  }

  @Nullable
  @Override
  public List<String> gameTypes() {
    return gameTypes;
  }

  @Override
  public int teamSize() {
    return teamSize;
  }

  @Nullable
  @Override
  public Long winnerId() {
    return winnerId;
  }

  @Override
  public CoopGameState gameState() {
    return gameState;
  }

  @Nullable
  @Override
  public HashMap<Long, Integer> teamScores() {
    return teamScores;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public String lastPlayedAt() {
    return lastPlayedAt;
  }

  @Nullable
  @Override
  public String closedAt() {
    return closedAt;
  }

  @Nullable
  @Override
  public String lobbyEndTime() {
    return lobbyEndTime;
  }

  @Override
  public boolean isActive() {
    return isActive;
  }

  @Nullable
  @Override
  public String zoomTopic() {
    return zoomTopic;
  }

  @Nullable
  @Override
  public CoopGoal coopGoal() {
    return coopGoal;
  }

  @Nullable
  @Override
  public List<CoopTeam> teams() {
    return teams;
  }

  @Nullable
  @Override
  public HashMap<Long, CoopTeamStats> coopResults() {
    return coopResults;
  }

  @Override
  public String toString() {
    return "CoopParty{"
        + "id=" + id + ", "
        + "gameTypes=" + gameTypes + ", "
        + "teamSize=" + teamSize + ", "
        + "winnerId=" + winnerId + ", "
        + "gameState=" + gameState + ", "
        + "teamScores=" + teamScores + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "lastPlayedAt=" + lastPlayedAt + ", "
        + "closedAt=" + closedAt + ", "
        + "lobbyEndTime=" + lobbyEndTime + ", "
        + "isActive=" + isActive + ", "
        + "zoomTopic=" + zoomTopic + ", "
        + "coopGoal=" + coopGoal + ", "
        + "teams=" + teams + ", "
        + "coopResults=" + coopResults
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopParty) {
      CoopParty that = (CoopParty) o;
      // Every field takes part, timestamps included. Two snapshots of the same party id therefore
      // differ as soon as updatedAt or any score changes.
      return this.id == that.id()
          && (this.gameTypes == null ? that.gameTypes() == null : this.gameTypes.equals(that.gameTypes()))
          && this.teamSize == that.teamSize()
          && (this.winnerId == null ? that.winnerId() == null : this.winnerId.equals(that.winnerId()))
          && this.gameState.equals(that.gameState())
          && (this.teamScores == null ? that.teamScores() == null : this.teamScores.equals(that.teamScores()))
          && this.createdAt.equals(that.createdAt())
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
          && (this.lastPlayedAt == null ? that.lastPlayedAt() == null : this.lastPlayedAt.equals(that.lastPlayedAt()))
          && (this.closedAt == null ? that.closedAt() == null : this.closedAt.equals(that.closedAt()))
          && (this.lobbyEndTime == null ? that.lobbyEndTime() == null : this.lobbyEndTime.equals(that.lobbyEndTime()))
          && this.isActive == that.isActive()
          && (this.zoomTopic == null ? that.zoomTopic() == null : this.zoomTopic.equals(that.zoomTopic()))
          && (this.coopGoal == null ? that.coopGoal() == null : this.coopGoal.equals(that.coopGoal()))
          && (this.teams == null ? that.teams() == null : this.teams.equals(that.teams()))
          && (this.coopResults == null ? that.coopResults() == null : this.coopResults.equals(that.coopResults()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (gameTypes == null) ? 0 : gameTypes.hashCode();
    h$ *= 1000003;
    h$ ^= teamSize;
    h$ *= 1000003;
    h$ ^= (winnerId == null) ? 0 : winnerId.hashCode();
    h$ *= 1000003;
    h$ ^= gameState.hashCode();
    h$ *= 1000003;
    // A null map hashes as 0, the same as an empty map, but equals still tells null apart from
    // empty.
    h$ ^= (teamScores == null) ? 0 : teamScores.hashCode();
    h$ *= 1000003;
    h$ ^= createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (lastPlayedAt == null) ? 0 : lastPlayedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closedAt == null) ? 0 : closedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (lobbyEndTime == null) ? 0 : lobbyEndTime.hashCode();
    h$ *= 1000003;
    // true adds 1231 and false adds 1237, the values Boolean.hashCode uses.
    h$ ^= isActive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (zoomTopic == null) ? 0 : zoomTopic.hashCode();
    h$ *= 1000003;
    h$ ^= (coopGoal == null) ? 0 : coopGoal.hashCode();
    h$ *= 1000003;
    h$ ^= (teams == null) ? 0 : teams.hashCode();
    h$ *= 1000003;
    h$ ^= (coopResults == null) ? 0 : coopResults.hashCode();
    return h$;
  }

  /**
   * Optional properties left unset reach the value as null. Only the five checked in build() are
   * required.
   */
  static class Builder extends CoopParty.Builder {
    /**
     * id, teamSize and isActive are primitives in the value but boxed here, so that null marks a
     * property that was never set.
     */
    private Long id;
    private List<String> gameTypes;
    private Integer teamSize;
    private Long winnerId;
    private CoopGameState gameState;
    private HashMap<Long, Integer> teamScores;
    private String createdAt;
    private String updatedAt;
    private String lastPlayedAt;
    private String closedAt;
    private String lobbyEndTime;
    private Boolean isActive;
    private String zoomTopic;
    private CoopGoal coopGoal;
    private List<CoopTeam> teams;
    private HashMap<Long, CoopTeamStats> coopResults;

    Builder() {
    }

    @Override
    public CoopParty.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopParty.Builder isActive(boolean isActive) {
      this.isActive = isActive;
      return this;
    }

    @Override
    public CoopParty.Builder winnerId(Long winnerId) {
      this.winnerId = winnerId;
      return this;
    }

    @Override
    public CoopParty.Builder zoomTopic(String zoomTopic) {
      this.zoomTopic = zoomTopic;
      return this;
    }

    @Override
    public CoopParty.Builder teamSize(int teamSize) {
      this.teamSize = teamSize;
      return this;
    }

    @Override
    public CoopParty.Builder teams(List<CoopTeam> teams) {
      this.teams = teams;
      return this;
    }

    @Override
    public CoopParty.Builder gameTypes(List<String> gameTypes) {
      this.gameTypes = gameTypes;
      return this;
    }

    @Override
    public CoopParty.Builder createdAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public CoopParty.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public CoopParty.Builder closedAt(String closedAt) {
      this.closedAt = closedAt;
      return this;
    }

    @Override
    public CoopParty.Builder lastPlayedAt(String lastPlayedAt) {
      this.lastPlayedAt = lastPlayedAt;
      return this;
    }

    @Override
    public CoopParty.Builder lobbyEndTime(String lobbyEndTime) {
      this.lobbyEndTime = lobbyEndTime;
      return this;
    }

    @Override
    public CoopParty.Builder coopResults(HashMap<Long, CoopTeamStats> coopResults) {
      this.coopResults = coopResults;
      return this;
    }

    @Override
    public CoopParty.Builder teamScores(HashMap<Long, Integer> teamScores) {
      this.teamScores = teamScores;
      return this;
    }

    @Override
    public CoopParty.Builder coopGoal(CoopGoal coopGoal) {
      this.coopGoal = coopGoal;
      return this;
    }

    @Override
    public CoopParty.Builder gameState(CoopGameState gameState) {
      if (gameState == null) {
        throw new NullPointerException("Null gameState");
      }
      this.gameState = gameState;
      return this;
    }

    @Override
    public CoopParty build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      // With only id and createdAt set, build() fails with "Missing required properties: teamSize
      // gameState isActive".
      if (this.teamSize == null) {
        missing += " teamSize";
      }
      if (this.gameState == null) {
        missing += " gameState";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.isActive == null) {
        missing += " isActive";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing teamSize and isActive cannot throw here, because the checks above ruled out null
      // for both.
      return new AutoValue_CoopParty(this.id,
          this.gameTypes,
          this.teamSize,
          this.winnerId,
          this.gameState,
          this.teamScores,
          this.createdAt,
          this.updatedAt,
          this.lastPlayedAt,
          this.closedAt,
          this.lobbyEndTime,
          this.isActive,
          this.zoomTopic,
          this.coopGoal,
          this.teams,
          this.coopResults);
    }
  }
}
