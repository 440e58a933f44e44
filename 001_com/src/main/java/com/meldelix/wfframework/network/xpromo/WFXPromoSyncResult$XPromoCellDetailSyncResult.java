package com.meldelix.wfframework.network.xpromo;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One touchpoint cell. caption and title carry no SerializedName, so their JSON keys are the
 * method names.
 */
public abstract class WFXPromoSyncResult$XPromoCellDetailSyncResult {
    @SerializedName(value = "name")
    public abstract String milestoneName();
    
    @SerializedName(value = "game_id")
    public abstract int gameId();
    
    @SerializedName(value = "xpromo_game")
    public abstract String gameName();
    
    @SerializedName(value = "cell_type")
    public abstract String cellType();
    
    @SerializedName(value = "actionable")
    public abstract boolean isActionable();
    
    public abstract String caption();
    
    public abstract String title();
    
    @SerializedName(value = "links")
    @NonNull
    public abstract List<WFXPromoSyncResult$XPromoLinkSyncResult> redirectLinks();
    
    @SerializedName(value = "icon_url")
    public abstract String iconUrl();
    
    @SerializedName(value = "profiles")
    public abstract List<Long> fbProfilePics();
    
    public static TypeAdapter<WFXPromoSyncResult$XPromoCellDetailSyncResult> typeAdapter(final Gson gson) {
        return new AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult$GsonTypeAdapter(gson);
    }
}
