package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;

/**
 * Immutable value class for {@link CreateGameAgainstUserDialogData}, written as AutoValue generates it.
 */
public final class AutoValue_CreateGameAgainstUserDialogData extends CreateGameAgainstUserDialogData {

  private final User user;
  private final int dialogType;
  private final LocalizationEvent.Subtype subtype;
  private final GameCreateType createType;
  private final String source;

  /**
   * user, subtype and createType must be non-null. dialogType is an int with no range check, and
   * source may be null.
   */
  public AutoValue_CreateGameAgainstUserDialogData(
      User user,
      int dialogType,
      LocalizationEvent.Subtype subtype,
      GameCreateType createType,
      @Nullable String source) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.dialogType = dialogType;
    if (subtype == null) {
      throw new NullPointerException("Null subtype");
    }
    this.subtype = subtype;
    if (createType == null) {
      throw new NullPointerException("Null createType");
    }
    this.createType = createType;
    this.source = source;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public int dialogType() {
    return dialogType;
  }

  @Override
  public LocalizationEvent.Subtype subtype() {
    return subtype;
  }

  @Override
  public GameCreateType createType() {
    return createType;
  }

  @Nullable
  @Override
  public String source() {
    return source;
  }

  @Override
  public String toString() {
    return "CreateGameAgainstUserDialogData{"
        + "user=" + user + ", "
        + "dialogType=" + dialogType + ", "
        + "subtype=" + subtype + ", "
        + "createType=" + createType + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CreateGameAgainstUserDialogData is compared through its accessors. source matches when
    // both are null or equal.
    if (o instanceof CreateGameAgainstUserDialogData) {
      CreateGameAgainstUserDialogData that = (CreateGameAgainstUserDialogData) o;
      return this.user.equals(that.user())
          && this.dialogType == that.dialogType()
          && this.subtype.equals(that.subtype())
          && this.createType.equals(that.createType())
          && (this.source == null ? that.source() == null : this.source.equals(that.source()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    // dialogType is XORed in as its own hash.
    h$ ^= dialogType;
    h$ *= 1000003;
    h$ ^= subtype.hashCode();
    h$ *= 1000003;
    h$ ^= createType.hashCode();
    h$ *= 1000003;
    // A null source contributes 0, matching equals, which treats two null sources as equal.
    h$ ^= (source == null) ? 0 : source.hashCode();
    return h$;
  }
}
