package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenterData;

/**
 * Immutable value class for {@link TilesetCompletionDialogPresenterData}, written as AutoValue generates it.
 */
public final class TilesetCompletionDialogPresenterDataImpl extends TilesetCompletionDialogPresenterData {

  private final String tilesetId;
  private final String name;
  private final String rarity;

  public TilesetCompletionDialogPresenterDataImpl(
      String tilesetId,
      String name,
      String rarity) {
    // Each property is rejected on null here as well, so direct construction gives the same
    // guarantee as the builder. equals, hashCode and toString all rely on it.
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String rarity() {
    return rarity;
  }

  @Override
  public String toString() {
    return "TilesetCompletionDialogPresenterData{"
        + "tilesetId=" + tilesetId + ", "
        + "name=" + name + ", "
        + "rarity=" + rarity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TilesetCompletionDialogPresenterData) {
      TilesetCompletionDialogPresenterData that = (TilesetCompletionDialogPresenterData) o;
      // Plain equals calls are enough because the constructor ruled out null. Any
      // TilesetCompletionDialogPresenterData with equal values matches, whatever class implements
      // it.
      return this.tilesetId.equals(that.tilesetId())
          && this.name.equals(that.name())
          && this.rarity.equals(that.rarity());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tilesetId.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= rarity.hashCode();
    return h$;
  }

  public static class Builder extends TilesetCompletionDialogPresenterData.Builder {
    private String tilesetId;
    private String name;
    private String rarity;

    public Builder() {
    }

    @Override
    public TilesetCompletionDialogPresenterData.Builder tilesetId(String tilesetId) {
      // Setters fail at once on null, so the check in build only catches setters that were never
      // called.
      if (tilesetId == null) {
        throw new NullPointerException("Null tilesetId");
      }
      this.tilesetId = tilesetId;
      return this;
    }

    @Override
    public TilesetCompletionDialogPresenterData.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public TilesetCompletionDialogPresenterData.Builder rarity(String rarity) {
      if (rarity == null) {
        throw new NullPointerException("Null rarity");
      }
      this.rarity = rarity;
      return this;
    }

    @Override
    public TilesetCompletionDialogPresenterData build() {
      String missing = "";
      if (this.tilesetId == null) {
        missing += " tilesetId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.rarity == null) {
        missing += " rarity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TilesetCompletionDialogPresenterDataImpl(this.tilesetId,
          this.name,
          this.rarity);
    }
  }
}
