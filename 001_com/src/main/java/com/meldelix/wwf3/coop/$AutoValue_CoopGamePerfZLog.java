package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopGamePerfZLog}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopGamePerfZLog extends CoopGamePerfZLog {

  /**
   * Every field except jsonValue is required and non-null, enforced in the constructor and in each
   * setter. That is why equals and hashCode call them without null checks.
   */
  private final Long partyId;
  /**
   * Kept as passed, with no copy made here, so later changes to the list alter equals, hashCode
   * and toString.
   */
  private final List<Long> movePlayedIntervals;
  private final Integer gwfPollOnPartyCount;
  private final String level;
  private final String filter;
  private final JsonObject jsonValue;

  $AutoValue_CoopGamePerfZLog(
      Long partyId,
      List<Long> movePlayedIntervals,
      Integer gwfPollOnPartyCount,
      String level,
      String filter,
      @Nullable JsonObject jsonValue) {
    // Required fields are checked in declaration order; the first null throws and names only that
    // field.
    if (partyId == null) {
      throw new NullPointerException("Null partyId");
    }
    this.partyId = partyId;
    if (movePlayedIntervals == null) {
      throw new NullPointerException("Null movePlayedIntervals");
    }
    this.movePlayedIntervals = movePlayedIntervals;
    if (gwfPollOnPartyCount == null) {
      throw new NullPointerException("Null gwfPollOnPartyCount");
    }
    this.gwfPollOnPartyCount = gwfPollOnPartyCount;
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
    if (filter == null) {
      throw new NullPointerException("Null filter");
    }
    this.filter = filter;
    this.jsonValue = jsonValue;
  }

  @Override
  public Long partyId() {
    return partyId;
  }

  @Override
  public List<Long> movePlayedIntervals() {
    return movePlayedIntervals;
  }

  @Override
  public Integer gwfPollOnPartyCount() {
    return gwfPollOnPartyCount;
  }

  @Override
  public String level() {
    return level;
  }

  @Override
  public String filter() {
    return filter;
  }

  @Nullable
  @Override
  public JsonObject jsonValue() {
    return jsonValue;
  }

  @Override
  public String toString() {
    return "CoopGamePerfZLog{"
        + "partyId=" + partyId + ", "
        + "movePlayedIntervals=" + movePlayedIntervals + ", "
        + "gwfPollOnPartyCount=" + gwfPollOnPartyCount + ", "
        + "level=" + level + ", "
        + "filter=" + filter + ", "
        + "jsonValue=" + jsonValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CoopGamePerfZLog implementation compares equal through its accessors, not only this
    // class.
    if (o instanceof CoopGamePerfZLog) {
      CoopGamePerfZLog that = (CoopGamePerfZLog) o;
      return this.partyId.equals(that.partyId())
          && this.movePlayedIntervals.equals(that.movePlayedIntervals())
          && this.gwfPollOnPartyCount.equals(that.gwfPollOnPartyCount())
          && this.level.equals(that.level())
          && this.filter.equals(that.filter())
          && (this.jsonValue == null ? that.jsonValue() == null : this.jsonValue.equals(that.jsonValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003 and then XOR in each field's hash, in declaration order. Only jsonValue
    // can be null, and then it contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= partyId.hashCode();
    h$ *= 1000003;
    h$ ^= movePlayedIntervals.hashCode();
    h$ *= 1000003;
    h$ ^= gwfPollOnPartyCount.hashCode();
    h$ *= 1000003;
    h$ ^= level.hashCode();
    h$ *= 1000003;
    h$ ^= filter.hashCode();
    h$ *= 1000003;
    h$ ^= (jsonValue == null) ? 0 : jsonValue.hashCode();
    return h$;
  }

  @Override
  CoopGamePerfZLog.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends CoopGamePerfZLog.Builder {
    private Long partyId;
    private List<Long> movePlayedIntervals;
    private Integer gwfPollOnPartyCount;
    private String level;
    private String filter;
    private JsonObject jsonValue;

    Builder() {
    }

    /**
     * Copies field references, so the builder shares the list and the JsonObject with the source.
     */
    private Builder(CoopGamePerfZLog source) {
      this.partyId = source.partyId();
      this.movePlayedIntervals = source.movePlayedIntervals();
      this.gwfPollOnPartyCount = source.gwfPollOnPartyCount();
      this.level = source.level();
      this.filter = source.filter();
      this.jsonValue = source.jsonValue();
    }

    /**
     * Setters reject null at once, so the checks in build only catch properties never set.
     */
    @Override
    public CoopGamePerfZLog.Builder partyId(Long partyId) {
      if (partyId == null) {
        throw new NullPointerException("Null partyId");
      }
      this.partyId = partyId;
      return this;
    }

    @Override
    public CoopGamePerfZLog.Builder movePlayedIntervals(List<Long> movePlayedIntervals) {
      if (movePlayedIntervals == null) {
        throw new NullPointerException("Null movePlayedIntervals");
      }
      this.movePlayedIntervals = movePlayedIntervals;
      return this;
    }

    @Override
    public CoopGamePerfZLog.Builder gwfPollOnPartyCount(Integer gwfPollOnPartyCount) {
      if (gwfPollOnPartyCount == null) {
        throw new NullPointerException("Null gwfPollOnPartyCount");
      }
      this.gwfPollOnPartyCount = gwfPollOnPartyCount;
      return this;
    }

    @Override
    public CoopGamePerfZLog.Builder level(String level) {
      if (level == null) {
        throw new NullPointerException("Null level");
      }
      this.level = level;
      return this;
    }

    @Override
    public CoopGamePerfZLog.Builder filter(String filter) {
      if (filter == null) {
        throw new NullPointerException("Null filter");
      }
      this.filter = filter;
      return this;
    }

    /**
     * Accepts null, which clears a value carried over by toBuilder.
     */
    @Override
    public CoopGamePerfZLog.Builder jsonValue(JsonObject jsonValue) {
      this.jsonValue = jsonValue;
      return this;
    }

    @Override
    public CoopGamePerfZLog build() {
      // All unset required properties go into one message, e.g. "Missing required properties:
      // level filter".
      String missing = "";
      if (this.partyId == null) {
        missing += " partyId";
      }
      if (this.movePlayedIntervals == null) {
        missing += " movePlayedIntervals";
      }
      if (this.gwfPollOnPartyCount == null) {
        missing += " gwfPollOnPartyCount";
      }
      if (this.level == null) {
        missing += " level";
      }
      if (this.filter == null) {
        missing += " filter";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor order. level and filter are both String, so a swap
      // would still compile.
      return new AutoValue_CoopGamePerfZLog(this.partyId,
          this.movePlayedIntervals,
          this.gwfPollOnPartyCount,
          this.level,
          this.filter,
          this.jsonValue);
    }
  }
}
