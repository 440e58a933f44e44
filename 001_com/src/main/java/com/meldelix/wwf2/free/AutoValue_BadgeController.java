package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgeType;
import java.util.Map;
import com.meldelix.words2.badge.domain.BadgeController;

/**
 * Immutable value class for {@link BadgeController}, written as AutoValue generates it.
 */
public final class AutoValue_BadgeController extends BadgeController {

  /**
   * All fields are final and set once in the constructor. The map is kept as passed, so later
   * changes made through the caller's reference show up here and change equals and hashCode.
   */
  private final long id;
  private final BadgeType badgeType;
  private final String stringIdentifier;
  private final String imageName;
  private final Map<String, Object> customAttributes;

  /**
   * Every reference property must be non-null, so equals and hashCode can dereference them without
   * checks. id is primitive and needs no check.
   */
  public AutoValue_BadgeController(
      long id,
      BadgeType badgeType,
      String stringIdentifier,
      String imageName,
      Map<String, Object> customAttributes) {
    this.id = id;
    if (badgeType == null) {
      throw new NullPointerException("Null badgeType");
    }
    this.badgeType = badgeType;
    if (stringIdentifier == null) {
      throw new NullPointerException("Null stringIdentifier");
    }
    this.stringIdentifier = stringIdentifier;
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
    if (customAttributes == null) {
      throw new NullPointerException("Null customAttributes");
    }
    this.customAttributes = customAttributes;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public BadgeType badgeType() {
    return badgeType;
  }

  @Override
  public String stringIdentifier() {
    return stringIdentifier;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public Map<String, Object> customAttributes() {
    return customAttributes;
  }

  @Override
  public String toString() {
    return "BadgeController{"
        + "id=" + id + ", "
        + "badgeType=" + badgeType + ", "
        + "stringIdentifier=" + stringIdentifier + ", "
        + "imageName=" + imageName + ", "
        + "customAttributes=" + customAttributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BadgeController, not just this class, and compares through the accessors.
    // Another subclass holding the same values is therefore equal.
    if (o instanceof BadgeController) {
      BadgeController that = (BadgeController) o;
      return this.id == that.id()
          && this.badgeType.equals(that.badgeType())
          && this.stringIdentifier.equals(that.stringIdentifier())
          && this.imageName.equals(that.imageName())
          && this.customAttributes.equals(that.customAttributes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying before each field makes the result depend on field order. Keep this field list
    // matching the one in equals.
    h$ *= 1000003;
    // Folds the 64-bit id into an int by xoring its high and low halves. For example, id = (1L <<
    // 32) | 5 gives 1 ^ 5 = 4.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= badgeType.hashCode();
    h$ *= 1000003;
    h$ ^= stringIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= imageName.hashCode();
    h$ *= 1000003;
    h$ ^= customAttributes.hashCode();
    return h$;
  }

  public static class Builder extends BadgeController.Builder {
    /**
     * Boxed so that null means never set, which lets build tell a missing id apart from an id of
     * 0.
     */
    private Long id;
    private BadgeType badgeType;
    private String stringIdentifier;
    private String imageName;
    private Map<String, Object> customAttributes;

    public Builder() {
    }

    @Override
    public BadgeController.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public BadgeController.Builder badgeType(BadgeType badgeType) {
      if (badgeType == null) {
        throw new NullPointerException("Null badgeType");
      }
      this.badgeType = badgeType;
      return this;
    }

    @Override
    public BadgeController.Builder stringIdentifier(String stringIdentifier) {
      if (stringIdentifier == null) {
        throw new NullPointerException("Null stringIdentifier");
      }
      this.stringIdentifier = stringIdentifier;
      return this;
    }

    @Override
    public BadgeController.Builder imageName(String imageName) {
      if (imageName == null) {
        throw new NullPointerException("Null imageName");
      }
      this.imageName = imageName;
      return this;
    }

    @Override
    public BadgeController.Builder customAttributes(Map<String, Object> customAttributes) {
      if (customAttributes == null) {
        throw new NullPointerException("Null customAttributes");
      }
      this.customAttributes = customAttributes;
      return this;
    }

    @Override
    public BadgeController build() {
      // Collects every unset property before throwing, so one failure reports all of them, as in
      // "Missing required properties: id imageName".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.badgeType == null) {
        missing += " badgeType";
      }
      if (this.stringIdentifier == null) {
        missing += " stringIdentifier";
      }
      if (this.imageName == null) {
        missing += " imageName";
      }
      if (this.customAttributes == null) {
        missing += " customAttributes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BadgeController(this.id,
          this.badgeType,
          this.stringIdentifier,
          this.imageName,
          this.customAttributes);
    }
  }
}
