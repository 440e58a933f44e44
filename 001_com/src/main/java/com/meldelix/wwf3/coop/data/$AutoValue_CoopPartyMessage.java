package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;
import com.google.gson.Gson;

/**
 * Fields, accessors, equals, hashCode and toString of {@link CoopPartyMessage}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
abstract class $AutoValue_CoopPartyMessage extends CoopPartyMessage {

  private final CoopParty party;
  private final CoopMessageType messageType;
  /**
   * Holds one of three states: null when the flag was never given, true, or false. equals treats
   * null and false as different.
   */
  private final Boolean isFromPolling;

  $AutoValue_CoopPartyMessage(
      CoopParty party,
      CoopMessageType messageType,
      @Nullable Boolean isFromPolling) {
    if (party == null) {
      throw new NullPointerException("Null party");
    }
    this.party = party;
    if (messageType == null) {
      throw new NullPointerException("Null messageType");
    }
    this.messageType = messageType;
    this.isFromPolling = isFromPolling;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public CoopMessageType messageType() {
    return messageType;
  }

  @Nullable
  @Override
  public Boolean isFromPolling() {
    return isFromPolling;
  }

  @Override
  public String toString() {
    return "CoopPartyMessage{"
        + "party=" + party + ", "
        + "messageType=" + messageType + ", "
        + "isFromPolling=" + isFromPolling
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopPartyMessage) {
      CoopPartyMessage that = (CoopPartyMessage) o;
      return this.party.equals(that.party())
          && this.messageType.equals(that.messageType())
          && (this.isFromPolling == null ? that.isFromPolling() == null : this.isFromPolling.equals(that.isFromPolling()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= party.hashCode();
    h$ *= 1000003;
    h$ ^= messageType.hashCode();
    h$ *= 1000003;
    h$ ^= (isFromPolling == null) ? 0 : isFromPolling.hashCode();
    return h$;
  }

  /**
   * Returns a builder pre-filled with this message's values. The party object is shared with the
   * new builder, not copied.
   */
  @Override
  CoopPartyMessage.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends CoopPartyMessage.Builder {
    private CoopParty party;
    private CoopMessageType messageType;
    private Boolean isFromPolling;

    Builder() {
    }

    /**
     * Takes all three values straight from the source. Calling build() on an untouched copy passes
     * its checks and yields an equal message, and the source keeps its final fields unchanged.
     */
    private Builder(CoopPartyMessage source) {
      this.party = source.party();
      this.messageType = source.messageType();
      this.isFromPolling = source.isFromPolling();
    }

    @Override
    public CoopPartyMessage.Builder party(CoopParty party) {
      if (party == null) {
        throw new NullPointerException("Null party");
      }
      this.party = party;
      return this;
    }

    @Override
    public CoopPartyMessage.Builder messageType(CoopMessageType messageType) {
      if (messageType == null) {
        throw new NullPointerException("Null messageType");
      }
      this.messageType = messageType;
      return this;
    }

    @Override
    public CoopPartyMessage.Builder isFromPolling(Boolean isFromPolling) {
      // Accepts null, which puts the flag back to its unset state.
      this.isFromPolling = isFromPolling;
      return this;
    }

    @Override
    public CoopPartyMessage build() {
      // Only party and messageType are required, so isFromPolling may stay null.
      String missing = "";
      if (this.party == null) {
        missing += " party";
      }
      if (this.messageType == null) {
        missing += " messageType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopPartyMessage(this.party,
          this.messageType,
          this.isFromPolling);
    }
  }
}
