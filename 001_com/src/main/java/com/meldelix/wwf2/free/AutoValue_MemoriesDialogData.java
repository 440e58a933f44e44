package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.memories.data.Memory;
import com.meldelix.wwf3.memories.ui.MemoriesDialogData;

/**
 * Immutable value class for {@link MemoriesDialogData}, written as AutoValue generates it.
 */
public final class AutoValue_MemoriesDialogData extends MemoriesDialogData {

  /**
   * currentUser, opponent and memory are required. The two bitmaps are optional and may be null.
   */
  private final User currentUser;
  private final User opponent;
  private final Memory memory;
  private final Bitmap currentUserBitmap;
  private final Bitmap opponentBitmap;

  public AutoValue_MemoriesDialogData(
      User currentUser,
      User opponent,
      Memory memory,
      @Nullable Bitmap currentUserBitmap,
      @Nullable Bitmap opponentBitmap) {
    if (currentUser == null) {
      throw new NullPointerException("Null currentUser");
    }
    this.currentUser = currentUser;
    if (opponent == null) {
      throw new NullPointerException("Null opponent");
    }
    this.opponent = opponent;
    if (memory == null) {
      throw new NullPointerException("Null memory");
    }
    this.memory = memory;
    this.currentUserBitmap = currentUserBitmap;
    this.opponentBitmap = opponentBitmap;
  }

  @Override
  public User currentUser() {
    return currentUser;
  }

  @Override
  public User opponent() {
    return opponent;
  }

  @Override
  public Memory memory() {
    return memory;
  }

  @Nullable
  @Override
  public Bitmap currentUserBitmap() {
    return currentUserBitmap;
  }

  @Nullable
  @Override
  public Bitmap opponentBitmap() {
    return opponentBitmap;
  }

  @Override
  public String toString() {
    return "MemoriesDialogData{"
        + "currentUser=" + currentUser + ", "
        + "opponent=" + opponent + ", "
        + "memory=" + memory + ", "
        + "currentUserBitmap=" + currentUserBitmap + ", "
        + "opponentBitmap=" + opponentBitmap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MemoriesDialogData) {
      MemoriesDialogData that = (MemoriesDialogData) o;
      // Two null bitmaps count as equal, and a null never equals a non-null bitmap.
      return this.currentUser.equals(that.currentUser())
          && this.opponent.equals(that.opponent())
          && this.memory.equals(that.memory())
          && (this.currentUserBitmap == null ? that.currentUserBitmap() == null : this.currentUserBitmap.equals(that.currentUserBitmap()))
          && (this.opponentBitmap == null ? that.opponentBitmap() == null : this.opponentBitmap.equals(that.opponentBitmap()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= currentUser.hashCode();
    h$ *= 1000003;
    h$ ^= opponent.hashCode();
    h$ *= 1000003;
    h$ ^= memory.hashCode();
    h$ *= 1000003;
    // A null bitmap contributes 0, matching the null-tolerant equals.
    h$ ^= (currentUserBitmap == null) ? 0 : currentUserBitmap.hashCode();
    h$ *= 1000003;
    h$ ^= (opponentBitmap == null) ? 0 : opponentBitmap.hashCode();
    return h$;
  }

  /**
   * The returned builder starts with all five values of this instance, so a caller can change one
   * property and build a new value. This instance is not changed.
   */
  @Override
  public MemoriesDialogData.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends MemoriesDialogData.Builder {
    private User currentUser;
    private User opponent;
    private Memory memory;
    private Bitmap currentUserBitmap;
    private Bitmap opponentBitmap;

    public Builder() {
    }

    /**
     * Values are copied through the source's accessors without null checks. A source missing a
     * required value is still caught by build().
     */
    private Builder(MemoriesDialogData source) {
      this.currentUser = source.currentUser();
      this.opponent = source.opponent();
      this.memory = source.memory();
      this.currentUserBitmap = source.currentUserBitmap();
      this.opponentBitmap = source.opponentBitmap();
    }

    @Override
    public MemoriesDialogData.Builder currentUser(User currentUser) {
      if (currentUser == null) {
        throw new NullPointerException("Null currentUser");
      }
      this.currentUser = currentUser;
      return this;
    }

    @Override
    public MemoriesDialogData.Builder opponent(User opponent) {
      if (opponent == null) {
        throw new NullPointerException("Null opponent");
      }
      this.opponent = opponent;
      return this;
    }

    @Override
    public MemoriesDialogData.Builder memory(Memory memory) {
      if (memory == null) {
        throw new NullPointerException("Null memory");
      }
      this.memory = memory;
      return this;
    }

    /**
     * Null is accepted, which clears a bitmap that was set earlier or copied by toBuilder.
     */
    @Override
    public MemoriesDialogData.Builder currentUserBitmap(Bitmap currentUserBitmap) {
      this.currentUserBitmap = currentUserBitmap;
      return this;
    }

    @Override
    public MemoriesDialogData.Builder opponentBitmap(Bitmap opponentBitmap) {
      this.opponentBitmap = opponentBitmap;
      return this;
    }

    @Override
    public MemoriesDialogData build() {
      // Only the three required properties are checked. With all three unset the message is
      // "Missing required properties: currentUser opponent memory".
      String missing = "";
      if (this.currentUser == null) {
        missing += " currentUser";
      }
      if (this.opponent == null) {
        missing += " opponent";
      }
      if (this.memory == null) {
        missing += " memory";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MemoriesDialogData(this.currentUser,
          this.opponent,
          this.memory,
          this.currentUserBitmap,
          this.opponentBitmap);
    }
  }
}
