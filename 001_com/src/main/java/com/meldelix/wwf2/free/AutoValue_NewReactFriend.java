package com.meldelix.wwf2.free;

import java.util.Date;
import com.meldelix.words2.newreact.domain.NewReactFriend;

/**
 * Immutable value class for {@link NewReactFriend}, written as AutoValue generates it.
 */
public final class AutoValue_NewReactFriend extends NewReactFriend {

  private final String profilePicUrl;
  private final String name;
  private final long gwfId;
  private final Date date;
  private final boolean newFriend;

  public AutoValue_NewReactFriend(
      String profilePicUrl,
      String name,
      long gwfId,
      Date date,
      boolean newFriend) {
    // profilePicUrl, name and date must be non-null. gwfId and newFriend are primitives and need
    // no check.
    if (profilePicUrl == null) {
      throw new NullPointerException("Null profilePicUrl");
    }
    this.profilePicUrl = profilePicUrl;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.gwfId = gwfId;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    // The Date is stored by reference and Date is mutable. A later change to it by the caller
    // alters this object's equals, hashCode and toString.
    this.date = date;
    this.newFriend = newFriend;
  }

  @Override
  public String profilePicUrl() {
    return profilePicUrl;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long gwfId() {
    return gwfId;
  }

  @Override
  public Date date() {
    return date;
  }

  @Override
  public boolean newFriend() {
    return newFriend;
  }

  @Override
  public String toString() {
    return "NewReactFriend{"
        + "profilePicUrl=" + profilePicUrl + ", "
        + "name=" + name + ", "
        + "gwfId=" + gwfId + ", "
        + "date=" + date + ", "
        + "newFriend=" + newFriend
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NewReactFriend) {
      NewReactFriend that = (NewReactFriend) o;
      return this.profilePicUrl.equals(that.profilePicUrl())
          && this.name.equals(that.name())
          && this.gwfId == that.gwfId()
          && this.date.equals(that.date())
          && this.newFriend == that.newFriend();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= profilePicUrl.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit gwfId into an int the same way Long.hashCode does. For gwfId = 5 the upper
    // half is 0, so this contributes 5.
    h$ ^= (int) ((gwfId >>> 32) ^ gwfId);
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= newFriend ? 1231 : 1237;
    return h$;
  }

  public static class Builder extends NewReactFriend.Builder {
    private String profilePicUrl;
    private String name;
    /**
     * Boxed so that null can mean "not yet set". build() relies on this to report a missing gwfId
     * or newFriend, even though their setters take primitives.
     */
    private Long gwfId;
    private Date date;
    private Boolean newFriend;

    public Builder() {
    }

    @Override
    public NewReactFriend.Builder profilePicUrl(String profilePicUrl) {
      if (profilePicUrl == null) {
        throw new NullPointerException("Null profilePicUrl");
      }
      this.profilePicUrl = profilePicUrl;
      return this;
    }

    @Override
    public NewReactFriend.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public NewReactFriend.Builder gwfId(long gwfId) {
      this.gwfId = gwfId;
      return this;
    }

    @Override
    public NewReactFriend.Builder date(Date date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }

    @Override
    public NewReactFriend.Builder newFriend(boolean newFriend) {
      this.newFriend = newFriend;
      return this;
    }

    @Override
    public NewReactFriend build() {
      // Unset properties are appended in field order. For example, with name and date unset the
      // message ends in " name date".
      String missing = "";
      if (this.profilePicUrl == null) {
        missing += " profilePicUrl";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.gwfId == null) {
        missing += " gwfId";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.newFriend == null) {
        missing += " newFriend";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NewReactFriend(this.profilePicUrl,
          this.name,
          this.gwfId,
          this.date,
          this.newFriend);
    }
  }
}
