package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the network_data call. The cell details come from the JSON key "ui_touchpoints", not
 * a key named after the method.
 */
public abstract class WFXPromoSyncResult {

  @SerializedName("ui_touchpoints")
  public abstract List<WFXPromoSyncResult$XPromoCellDetailSyncResult> cellDetails();

  @SerializedName("completed_milestones")
  public abstract List<WFXPromoSyncResult$XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults();

  public static TypeAdapter<WFXPromoSyncResult> typeAdapter(Gson gson) {
    return new AutoValue_WFXPromoSyncResult$GsonTypeAdapter(gson);
  }
}
