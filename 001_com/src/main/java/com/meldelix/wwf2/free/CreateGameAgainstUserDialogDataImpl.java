package com.meldelix.wwf2.free;

import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.localization.domain.LocalizationEvent.Subtype;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogData;

/**
 * Immutable value class for {@link CreateGameAgainstUserDialogData}, written as AutoValue generates it.
 */
public final class CreateGameAgainstUserDialogDataImpl extends CreateGameAgainstUserDialogData {
  private final User user;
  private final int dialogType;
  private final Subtype subtype;
  private final CreateType createType;
  private final String source;

  /**
   * Only source may be null. dialogType is a plain int with no range check, so any value is kept.
   */
  public CreateGameAgainstUserDialogDataImpl(User user, int dialogType, Subtype subtype, CreateType createType, String source) {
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
  public Subtype subtype() {
    return subtype;
  }

  @Override
  public CreateType createType() {
    return createType;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String toString() {
    return "CreateGameAgainstUserDialogData{"
        + "user=" + user
        + ", dialogType=" + dialogType
        + ", subtype=" + subtype
        + ", createType=" + createType
        + ", source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CreateGameAgainstUserDialogData through its accessors. The user is compared with
    // its own equals, so two dialogs are equal only as far as User defines it.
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
    // Each property is mixed in, in declared order, by multiplying by 1000003 and XOR-ing its
    // hash. dialogType serves as its own hash, and a null source adds 0. Reordering the steps
    // changes every hash but not equality.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= dialogType;
    h$ *= 1000003;
    h$ ^= subtype.hashCode();
    h$ *= 1000003;
    h$ ^= createType.hashCode();
    h$ *= 1000003;
    h$ ^= (source == null) ? 0 : source.hashCode();
    return h$;
  }
}
