package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest;

import com.google.gson.Gson;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData.AcknowledgeMilestoneDataRequest;

/**
 * Fields, accessors, equals, hashCode and toString of {@link XPromoRequestBodyData.AcknowledgeMilestoneDataRequest}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class AcknowledgeMilestoneBuilders extends XPromoRequestBodyData.AcknowledgeMilestoneDataRequest {

  private final Long gameId;
  private final Long userId;
  private final Long milestoneId;

  /**
   * All three ids are required. A null throws NullPointerException naming the first null field,
   * checked in the order gameId, userId, milestoneId.
   */
  public AcknowledgeMilestoneBuilders(
      Long gameId,
      Long userId,
      Long milestoneId) {
    if (gameId == null) {
      throw new NullPointerException("Null gameId");
    }
    this.gameId = gameId;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (milestoneId == null) {
      throw new NullPointerException("Null milestoneId");
    }
    this.milestoneId = milestoneId;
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
  public Long milestoneId() {
    return milestoneId;
  }

  @Override
  public String toString() {
    return "AcknowledgeMilestoneDataRequest{"
        + "gameId=" + gameId + ", "
        + "userId=" + userId + ", "
        + "milestoneId=" + milestoneId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AcknowledgeMilestoneDataRequest, not just this class, and compares through its
    // accessors, so equal values match whichever class implements it.
    if (o instanceof XPromoRequestBodyData.AcknowledgeMilestoneDataRequest) {
      XPromoRequestBodyData.AcknowledgeMilestoneDataRequest that = (XPromoRequestBodyData.AcknowledgeMilestoneDataRequest) o;
      return this.gameId.equals(that.gameId())
          && this.userId.equals(that.userId())
          && this.milestoneId.equals(that.milestoneId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over the fields in declaration order. Reordering the steps changes every
    // hash value but leaves equality unchanged.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= gameId.hashCode();
    h$ *= 1000003;
    h$ ^= userId.hashCode();
    h$ *= 1000003;
    h$ ^= milestoneId.hashCode();
    return h$;
  }

  /**
   * Fields start null and every setter rejects null, so in build a null field can only mean it was
   * never set.
   */
  public static final class AcknowledgeMilestoneDataRequestBuilder extends XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder {
    private Long gameId;
    private Long userId;
    private Long milestoneId;

    public AcknowledgeMilestoneDataRequestBuilder() {
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder setGameId(Long gameId) {
      if (gameId == null) {
        throw new NullPointerException("Null gameId");
      }
      this.gameId = gameId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder setUserId(Long userId) {
      if (userId == null) {
        throw new NullPointerException("Null userId");
      }
      this.userId = userId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.Builder setMilestoneId(Long milestoneId) {
      if (milestoneId == null) {
        throw new NullPointerException("Null milestoneId");
      }
      this.milestoneId = milestoneId;
      return this;
    }

    @Override
    public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest build() {
      // Gathers every unset field before failing, so one exception lists them all, e.g. "Missing
      // required properties: gameId milestoneId".
      String missing = "";
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.milestoneId == null) {
        missing += " milestoneId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(this.gameId, this.userId, this.milestoneId);
    }
  }

}
