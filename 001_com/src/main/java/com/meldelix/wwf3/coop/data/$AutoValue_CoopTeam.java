package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopTeam}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopTeam extends CoopTeam {

  private final long id;
  private final String name;
  private final String image_url;
  private final List<CoopPlayer> players;

  $AutoValue_CoopTeam(
      long id,
      String name,
      @Nullable String image_url,
      List<CoopPlayer> players) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // image_url is the only optional property. A null is stored as given, and equals and hashCode
    // handle it separately.
    this.image_url = image_url;
    if (players == null) {
      throw new NullPointerException("Null players");
    }
    this.players = players;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String image_url() {
    return image_url;
  }

  @Override
  public List<CoopPlayer> players() {
    return players;
  }

  @Override
  public String toString() {
    return "CoopTeam{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "image_url=" + image_url + ", "
        + "players=" + players
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeam) {
      CoopTeam that = (CoopTeam) o;
      return this.id == that.id()
          && this.name.equals(that.name())
          && (this.image_url == null ? that.image_url() == null : this.image_url.equals(that.image_url()))
          && this.players.equals(that.players());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low 32 bits. Id -1 folds to 0, the same as
    // id 0.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // A null image_url adds 0, just like a non-null one whose hash is 0. equals still tells the
    // two apart.
    h$ ^= (image_url == null) ? 0 : image_url.hashCode();
    h$ *= 1000003;
    h$ ^= players.hashCode();
    return h$;
  }

  @Override
  public CoopTeam.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends CoopTeam.Builder {
    /**
     * The boxed Long lets an id that was never set stay null, so build() can report it. A
     * primitive would silently default to 0.
     */
    private Long id;
    private String name;
    private String image_url;
    private List<CoopPlayer> players;

    Builder() {
    }

    /**
     * Used by toBuilder(). It copies references, so the new builder holds the same players list
     * that the source returns.
     */
    private Builder(CoopTeam source) {
      this.id = source.id();
      this.name = source.name();
      this.image_url = source.image_url();
      this.players = source.players();
    }

    @Override
    public CoopTeam.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopTeam.Builder players(List<CoopPlayer> players) {
      if (players == null) {
        throw new NullPointerException("Null players");
      }
      this.players = players;
      return this;
    }

    @Override
    public CoopTeam.Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    @Override
    public CoopTeam.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public CoopTeam build() {
      // Collects every unset required property before failing, e.g. "Missing required properties:
      // id players". image_url is not checked, so it may stay null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.players == null) {
        missing += " players";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopTeam(this.id,
          this.name,
          this.image_url,
          this.players);
    }
  }
}
