package com.meldelix.wwf2.free;

import java.util.Date;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.BadgeController;

/**
 * Immutable value class for {@link BadgeUserDataController}, written as AutoValue generates it.
 */
public final class AutoValue_BadgeUserDataController extends BadgeUserDataController {

  private final long userId;
  private final BadgeController badgeController;
  /**
   * The Date is stored and returned without copying. Mutating it after construction changes equals
   * and hashCode for this instance.
   */
  private final Date dateAwardedAt;
  private final boolean isUnseen;

  public AutoValue_BadgeUserDataController(
      long userId,
      BadgeController badgeController,
      Date dateAwardedAt,
      boolean isUnseen) {
    this.userId = userId;
    if (badgeController == null) {
      throw new NullPointerException("Null badgeController");
    }
    this.badgeController = badgeController;
    if (dateAwardedAt == null) {
      throw new NullPointerException("Null dateAwardedAt");
    }
    this.dateAwardedAt = dateAwardedAt;
    this.isUnseen = isUnseen;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public BadgeController badgeController() {
    return badgeController;
  }

  @Override
  public Date dateAwardedAt() {
    return dateAwardedAt;
  }

  @Override
  public boolean isUnseen() {
    return isUnseen;
  }

  @Override
  public String toString() {
    return "BadgeUserDataController{"
        + "userId=" + userId + ", "
        + "badgeController=" + badgeController + ", "
        + "dateAwardedAt=" + dateAwardedAt + ", "
        + "isUnseen=" + isUnseen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeUserDataController) {
      BadgeUserDataController that = (BadgeUserDataController) o;
      return this.userId == that.userId()
          && this.badgeController.equals(that.badgeController())
          && this.dateAwardedAt.equals(that.dateAwardedAt())
          && this.isUnseen == that.isUnseen();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    // Hashing delegates to the nested BadgeController, so every badge property, including its
    // attribute map, affects this hash.
    h$ ^= badgeController.hashCode();
    h$ *= 1000003;
    h$ ^= dateAwardedAt.hashCode();
    h$ *= 1000003;
    // Maps true to 1231 and false to 1237, the same values Boolean.hashCode uses.
    h$ ^= isUnseen ? 1231 : 1237;
    return h$;
  }

  /**
   * The returned builder has all four properties set, so build succeeds without calling any
   * setter. The badge and Date are shared with this instance, not copied.
   */
  @Override
  public BadgeUserDataController.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends BadgeUserDataController.Builder {
    private Long userId;
    private BadgeController badgeController;
    private Date dateAwardedAt;
    /**
     * Boxed so that an explicit false is distinguishable from never set when build checks for
     * missing properties.
     */
    private Boolean isUnseen;

    public Builder() {
    }

    /**
     * Takes values through the source's accessors and does not check them for null. Any null
     * reaches the constructor's checks only when build is called.
     */
    private Builder(BadgeUserDataController source) {
      this.userId = source.userId();
      this.badgeController = source.badgeController();
      this.dateAwardedAt = source.dateAwardedAt();
      this.isUnseen = source.isUnseen();
    }

    @Override
    public BadgeUserDataController.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public BadgeUserDataController.Builder badgeController(BadgeController badgeController) {
      if (badgeController == null) {
        throw new NullPointerException("Null badgeController");
      }
      this.badgeController = badgeController;
      return this;
    }

    @Override
    public BadgeUserDataController.Builder dateAwardedAt(Date dateAwardedAt) {
      if (dateAwardedAt == null) {
        throw new NullPointerException("Null dateAwardedAt");
      }
      this.dateAwardedAt = dateAwardedAt;
      return this;
    }

    @Override
    public BadgeUserDataController.Builder isUnseen(boolean isUnseen) {
      this.isUnseen = isUnseen;
      return this;
    }

    @Override
    public BadgeUserDataController build() {
      // Lists every unset property before throwing, as in "Missing required properties:
      // dateAwardedAt isUnseen".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.badgeController == null) {
        missing += " badgeController";
      }
      if (this.dateAwardedAt == null) {
        missing += " dateAwardedAt";
      }
      if (this.isUnseen == null) {
        missing += " isUnseen";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BadgeUserDataController(this.userId,
          this.badgeController,
          this.dateAwardedAt,
          this.isUnseen);
    }
  }
}
