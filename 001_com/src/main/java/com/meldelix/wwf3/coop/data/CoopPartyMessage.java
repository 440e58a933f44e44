/*
 * A party-state event wrapping a CoopParty, with a type and a flag for whether it came from
 * polling. The Gson adapter defaults the type to PARTY_DATA_SYNC and the flag to FALSE when the
 * JSON lacks them. create also sets the flag to FALSE, but a builder from builder() leaves it null
 * unless it is set.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
abstract public class CoopPartyMessage
  implements CoopMessage
{
  public static CoopPartyMessage.Builder builder()
  {
    return new AutoValue_CoopPartyMessage.Builder();
  }

  public static TypeAdapter<CoopPartyMessage> typeAdapter(Gson gson)
  {
    return new AutoValue_CoopPartyMessage
            .GsonTypeAdapter(gson)
            .setDefaultMessageType(CoopMessageType.PARTY_DATA_SYNC)
            .setDefaultIsFromPolling(Boolean.FALSE);
  }

  @SerializedName("party")
  abstract public CoopParty party();

  /**
   * Nullable because a message built directly through builder() without isFromPolling has no value
   * here.
   */
  @Nullable
  @SerializedName("isFromPolling")
  abstract public Boolean isFromPolling();

  @SerializedName("event")
  abstract public CoopMessageType messageType();

  /**
   * Generated by AutoValue and used only to copy a message with one changed property.
   */
  abstract Builder toBuilder();

  /**
   * Returns a new message; the original is unchanged. Example: m.setIsFromPolling(true) gives a
   * copy with the same party and type and isFromPolling TRUE, while m still reports its old value.
   */
  public CoopPartyMessage setIsFromPolling(boolean isFromPolling) {
    return toBuilder().isFromPolling(isFromPolling).build();
  }

  /**
   * Sets isFromPolling to FALSE explicitly, so messages made here never carry null for that flag.
   */
  public static CoopPartyMessage create(CoopParty party, CoopMessageType messageType)
  {
    return builder()
          .party(party)
          .messageType(messageType)
          .isFromPolling(Boolean.FALSE)
          .build();
  }

  @AutoValue.Builder
  abstract public static class Builder
  {
    public abstract Builder party(CoopParty party);
    public abstract Builder messageType(CoopMessageType messageType);
    public abstract Builder isFromPolling(Boolean isFromPolling);

    public abstract CoopPartyMessage build();
  }
}
