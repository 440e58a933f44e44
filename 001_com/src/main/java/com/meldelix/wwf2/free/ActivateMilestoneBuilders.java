package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest;

import com.google.gson.Gson;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData.ActivateMilestoneRequest;

/**
 * Fields, accessors, equals, hashCode and toString of {@link XPromoRequestBodyData.ActivateMilestoneRequest}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class ActivateMilestoneBuilders extends XPromoRequestBodyData.ActivateMilestoneRequest {

  private final Long gameId;
  private final Long userId;
  private final String milestoneName;
  private final String gameName;

  /**
   * All four fields are required, and a null throws for the first one found, checked in parameter
   * order. Empty strings are accepted for milestoneName and gameName.
   */
  public ActivateMilestoneBuilders(
      Long gameId,
      Long userId,
      String milestoneName,
      String gameName) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (milestoneName == null) {
      throw new NullPointerException("Null milestoneName");
    }
    this.milestoneName = milestoneName;
    if (gameName == null) {
      throw new NullPointerException("Null gameName");
    }
    this.gameName = gameName;
  }

  @Override
  public Long gameId() {
    return gameId;
  }

  @Override
  public Long userId() {
    return userId;
  }

  @Override
  public String milestoneName() {
    return milestoneName;
  }

  @Override
  public String gameName() {
    return gameName;
  }

  @Override
  public String toString() {
    return "ActivateMilestoneRequest{"
        + "gameId=" + gameId + ", "
        + "userId=" + userId + ", "
        + "milestoneName=" + milestoneName + ", "
        + "gameName=" + gameName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData.ActivateMilestoneRequest) {
      XPromoRequestBodyData.ActivateMilestoneRequest that = (XPromoRequestBodyData.ActivateMilestoneRequest) o;
      // Compares through the other object's accessors, so any ActivateMilestoneRequest with equal
      // values matches, whichever class implements it. String fields compare case-sensitively.
      return this.gameId.equals(that.gameId())
          && this.userId.equals(that.userId())
          && this.milestoneName.equals(that.milestoneName())
          && this.gameName.equals(that.gameName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), in declaration order.
    // Because of this order, swapping the values of milestoneName and gameName gives a different
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= gameId.hashCode();
    h$ *= 1000003;
    h$ ^= userId.hashCode();
    h$ *= 1000003;
    h$ ^= milestoneName.hashCode();
    h$ *= 1000003;
    h$ ^= gameName.hashCode();
    return h$;
  }

  /**
   * Fields start null and each setter rejects null, so a null here means the field is unset.
   */
  public static final class ActivateMilestoneRequestBuilder extends XPromoRequestBodyData.ActivateMilestoneRequest.Builder {
    private Long gameId;
    private Long userId;
    private String milestoneName;
    private String gameName;

    public ActivateMilestoneRequestBuilder() {
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setGameId(Long gameId) {
      if (gameId == null) {
        throw new NullPointerException("Null gameId");
      }
      this.gameId = gameId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setUserId(Long userId) {
      if (userId == null) {
        throw new NullPointerException("Null userId");
      }
      this.userId = userId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setMilestoneName(String milestoneName) {
      if (milestoneName == null) {
        throw new NullPointerException("Null milestoneName");
      }
      this.milestoneName = milestoneName;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest.Builder setGameName(String gameName) {
      if (gameName == null) {
        throw new NullPointerException("Null gameName");
      }
      this.gameName = gameName;
      return this;
    }

    @Override
    public XPromoRequestBodyData.ActivateMilestoneRequest build() {
      // Collects all unset names before throwing. For example, with only userId and gameName set,
      // the message is "Missing required properties: gameId milestoneName".
      String missing = "";
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.milestoneName == null) {
        missing += " milestoneName";
      }
      if (this.gameName == null) {
        missing += " gameName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(this.gameId, this.userId, this.milestoneName, this.gameName);
    }
  }

}
