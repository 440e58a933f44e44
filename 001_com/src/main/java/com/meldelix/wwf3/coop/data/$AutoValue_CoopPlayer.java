package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopPlayer}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopPlayer extends CoopPlayer {

  private final long id;
  private final long zid;
  private final String firstName;
  private final String lastName;
  private final String name;
  /**
   * gameId, lastMoveId and lastScore are boxed and may be null. teamId is a primitive and always
   * holds a number.
   */
  private final Long gameId;
  private final String gameType;
  private final long teamId;
  private final Long lastMoveId;
  private final Integer lastScore;
  private final boolean isBot;
  private final boolean isPlayerReplacedByBot;
  private final String imageUrl;

  $AutoValue_CoopPlayer(
      long id,
      long zid,
      @Nullable String firstName,
      @Nullable String lastName,
      String name,
      @Nullable Long gameId,
      @Nullable String gameType,
      long teamId,
      @Nullable Long lastMoveId,
      @Nullable Integer lastScore,
      boolean isBot,
      boolean isPlayerReplacedByBot,
      @Nullable String imageUrl) {
    this.id = id;
    this.zid = zid;
    this.firstName = firstName;
    this.lastName = lastName;
    // name is the only object field that must be present. firstName, lastName, gameType and
    // imageUrl may all be null.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.gameId = gameId;
    this.gameType = gameType;
    this.teamId = teamId;
    this.lastMoveId = lastMoveId;
    this.lastScore = lastScore;
    this.isBot = isBot;
    this.isPlayerReplacedByBot = isPlayerReplacedByBot;
    this.imageUrl = imageUrl;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long zid() {
    return zid;
  }

  @Nullable
  @Override
  public String firstName() {
    return firstName;
  }

  @Nullable
  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public Long gameId() {
    return gameId;
  }

  @Nullable
  @Override
  public String gameType() {
    return gameType;
  }

  @Override
  public long teamId() {
    return teamId;
  }

  @Nullable
  @Override
  public Long lastMoveId() {
    return lastMoveId;
  }

  @Nullable
  @Override
  public Integer lastScore() {
    return lastScore;
  }

  @Override
  public boolean isBot() {
    return isBot;
  }

  @Override
  public boolean isPlayerReplacedByBot() {
    return isPlayerReplacedByBot;
  }

  @Nullable
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "CoopPlayer{"
        + "id=" + id + ", "
        + "zid=" + zid + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "name=" + name + ", "
        + "gameId=" + gameId + ", "
        + "gameType=" + gameType + ", "
        + "teamId=" + teamId + ", "
        + "lastMoveId=" + lastMoveId + ", "
        + "lastScore=" + lastScore + ", "
        + "isBot=" + isBot + ", "
        + "isPlayerReplacedByBot=" + isPlayerReplacedByBot + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopPlayer) {
      CoopPlayer that = (CoopPlayer) o;
      // All thirteen fields take part, so a new lastScore, lastMoveId or imageUrl makes an
      // otherwise identical player unequal.
      return this.id == that.id()
          && this.zid == that.zid()
          && (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
          && (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
          && this.name.equals(that.name())
          && (this.gameId == null ? that.gameId() == null : this.gameId.equals(that.gameId()))
          && (this.gameType == null ? that.gameType() == null : this.gameType.equals(that.gameType()))
          && this.teamId == that.teamId()
          && (this.lastMoveId == null ? that.lastMoveId() == null : this.lastMoveId.equals(that.lastMoveId()))
          && (this.lastScore == null ? that.lastScore() == null : this.lastScore.equals(that.lastScore()))
          && this.isBot == that.isBot()
          && this.isPlayerReplacedByBot == that.isPlayerReplacedByBot()
          && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (int) ((zid >>> 32) ^ zid);
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : lastName.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // A boxed Long hashes with the same high/low fold as the primitive ids, so a gameId of 7 adds
    // what a primitive 7 would. null adds 0.
    h$ ^= (gameId == null) ? 0 : gameId.hashCode();
    h$ *= 1000003;
    h$ ^= (gameType == null) ? 0 : gameType.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((teamId >>> 32) ^ teamId);
    h$ *= 1000003;
    h$ ^= (lastMoveId == null) ? 0 : lastMoveId.hashCode();
    h$ *= 1000003;
    h$ ^= (lastScore == null) ? 0 : lastScore.hashCode();
    h$ *= 1000003;
    // true adds 1231 and false adds 1237, the values Boolean.hashCode uses.
    h$ ^= isBot ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isPlayerReplacedByBot ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    return h$;
  }

  /**
   * Returns a builder pre-filled from this player. This lets a caller change a few properties,
   * such as lastScore, and keep the rest.
   */
  @Override
  CoopPlayer.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends CoopPlayer.Builder {
    /**
     * The required properties id, zid, teamId, isBot and isPlayerReplacedByBot are boxed here so
     * that null marks "never set".
     */
    private Long id;
    private Long zid;
    private String firstName;
    private String lastName;
    private String name;
    private Long gameId;
    private String gameType;
    private Long teamId;
    private Long lastMoveId;
    private Integer lastScore;
    private Boolean isBot;
    private Boolean isPlayerReplacedByBot;
    private String imageUrl;

    Builder() {
    }

    /**
     * Fills every field from the source and boxes its primitives. All required checks therefore
     * pass when build() runs without further changes.
     */
    private Builder(CoopPlayer source) {
      this.id = source.id();
      this.zid = source.zid();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.name = source.name();
      this.gameId = source.gameId();
      this.gameType = source.gameType();
      this.teamId = source.teamId();
      this.lastMoveId = source.lastMoveId();
      this.lastScore = source.lastScore();
      this.isBot = source.isBot();
      this.isPlayerReplacedByBot = source.isPlayerReplacedByBot();
      this.imageUrl = source.imageUrl();
    }

    @Override
    public CoopPlayer.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopPlayer.Builder zid(long zid) {
      this.zid = zid;
      return this;
    }

    @Override
    public CoopPlayer.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public CoopPlayer.Builder name(String name) {
      // Fails at once on null, so a copied builder cannot lose its name through this setter.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public CoopPlayer.Builder isBot(boolean isBot) {
      this.isBot = isBot;
      return this;
    }

    @Override
    public CoopPlayer.Builder teamId(long teamId) {
      this.teamId = teamId;
      return this;
    }

    @Override
    public CoopPlayer.Builder gameId(Long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public CoopPlayer.Builder gameType(String gameType) {
      this.gameType = gameType;
      return this;
    }

    @Override
    public CoopPlayer.Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot) {
      this.isPlayerReplacedByBot = isPlayerReplacedByBot;
      return this;
    }

    @Override
    public CoopPlayer.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastScore(Integer lastScore) {
      this.lastScore = lastScore;
      return this;
    }

    @Override
    public CoopPlayer.Builder lastMoveId(Long lastMoveId) {
      this.lastMoveId = lastMoveId;
      return this;
    }

    @Override
    public CoopPlayer build() {
      // A fresh builder given only name fails with "Missing required properties: id zid teamId
      // isBot isPlayerReplacedByBot".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.zid == null) {
        missing += " zid";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.teamId == null) {
        missing += " teamId";
      }
      if (this.isBot == null) {
        missing += " isBot";
      }
      if (this.isPlayerReplacedByBot == null) {
        missing += " isPlayerReplacedByBot";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the required Long and Boolean values is safe here, because each was checked for
      // null above.
      return new AutoValue_CoopPlayer(this.id,
          this.zid,
          this.firstName,
          this.lastName,
          this.name,
          this.gameId,
          this.gameType,
          this.teamId,
          this.lastMoveId,
          this.lastScore,
          this.isBot,
          this.isPlayerReplacedByBot,
          this.imageUrl);
    }
  }
}
