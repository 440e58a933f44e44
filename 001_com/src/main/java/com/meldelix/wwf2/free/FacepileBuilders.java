package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.domain.AutoValue_XPromoFacepileData;

import com.google.gson.Gson;
import com.meldelix.words2.xpromo.domain.XPromoFacepileData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link XPromoFacepileData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class FacepileBuilders extends XPromoFacepileData {

  private final String name;
  private final String tileDisplayLetter;
  private final String profilePictureUrl;
  private final long userId;

  /**
   * Null is rejected for the three strings, so equals, hashCode and toString never meet a null
   * field. userId is primitive and needs no check.
   */
  public FacepileBuilders(
      String name,
      String tileDisplayLetter,
      String profilePictureUrl,
      long userId) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (tileDisplayLetter == null) {
      throw new NullPointerException("Null tileDisplayLetter");
    }
    this.tileDisplayLetter = tileDisplayLetter;
    if (profilePictureUrl == null) {
      throw new NullPointerException("Null profilePictureUrl");
    }
    this.profilePictureUrl = profilePictureUrl;
    this.userId = userId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String tileDisplayLetter() {
    return tileDisplayLetter;
  }

  @Override
  public String profilePictureUrl() {
    return profilePictureUrl;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String toString() {
    return "XPromoFacepileData{"
        + "name=" + name + ", "
        + "tileDisplayLetter=" + tileDisplayLetter + ", "
        + "profilePictureUrl=" + profilePictureUrl + ", "
        + "userId=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This matches any XPromoFacepileData through its accessors, not only this class, so hashCode
    // must keep the same fields in the same order for equal objects to hash alike.
    if (o instanceof XPromoFacepileData) {
      XPromoFacepileData that = (XPromoFacepileData) o;
      return this.name.equals(that.name())
          && this.tileDisplayLetter.equals(that.tileDisplayLetter())
          && this.profilePictureUrl.equals(that.profilePictureUrl())
          && this.userId == that.userId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= tileDisplayLetter.hashCode();
    h$ *= 1000003;
    h$ ^= profilePictureUrl.hashCode();
    h$ *= 1000003;
    // This folds the long into an int as Long.hashCode does. For userId 0x100000005 the high word
    // 1 xor the low word 5 gives 4.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    return h$;
  }

  public static final class FacepileDataBuilderImpl extends XPromoFacepileData.Builder {
    private String name;
    private String tileDisplayLetter;
    private String profilePictureUrl;
    /**
     * userId is a boxed Long so that null can mean "never set", which build reports as missing.
     */
    private Long userId;

    public FacepileDataBuilderImpl() {
    }

    @Override
    public XPromoFacepileData.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public XPromoFacepileData.Builder setTileDisplayLetter(String tileDisplayLetter) {
      if (tileDisplayLetter == null) {
        throw new NullPointerException("Null tileDisplayLetter");
      }
      this.tileDisplayLetter = tileDisplayLetter;
      return this;
    }

    @Override
    public XPromoFacepileData.Builder setProfilePictureUrl(String profilePictureUrl) {
      if (profilePictureUrl == null) {
        throw new NullPointerException("Null profilePictureUrl");
      }
      this.profilePictureUrl = profilePictureUrl;
      return this;
    }

    @Override
    public XPromoFacepileData.Builder setUserId(long userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Every unset property is collected before throwing, so one IllegalStateException names them
     * all. For example, a builder given neither name nor userId fails with "Missing required
     * properties: name userId".
     */
    @Override
    public XPromoFacepileData build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.tileDisplayLetter == null) {
        missing += " tileDisplayLetter";
      }
      if (this.profilePictureUrl == null) {
        missing += " profilePictureUrl";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_XPromoFacepileData(this.name, this.tileDisplayLetter, this.profilePictureUrl, this.userId);
    }
  }
}
