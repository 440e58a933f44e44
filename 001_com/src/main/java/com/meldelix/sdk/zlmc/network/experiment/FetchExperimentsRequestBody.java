/*
 * Request payload for the experiment lookup, serialized by Gson using the @SerializedName keys
 * rather than the field names. Note that logWithSnUid is written under the key "logWithSNUid", and
 * as a primitive it is never omitted.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchExperimentsRequestBody {
  @SerializedName("zid")
  Long zid;

  @SerializedName("clientId")
  Integer clientId;

  @SerializedName("partitionId")
  Long partitionId;

  @SerializedName("overrideLookupAppId")
  Integer overrideLookupAppId;

  @SerializedName("logWithSNUid")
  boolean logWithSnUid;

  @SerializedName("experiments")
  List<String> experiments;

  public FetchExperimentsRequestBody(Long zid, Integer clientId, Long partitionId, Integer overrideLookupAppId,
      boolean logWithSnUid, List<String> experiments) {
    this.zid = zid;
    this.clientId = clientId;
    this.partitionId = partitionId;
    this.overrideLookupAppId = overrideLookupAppId;
    this.logWithSnUid = logWithSnUid;
    this.experiments = experiments;
  }
}
