package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One redirect target. platform has no SerializedName, so its JSON key is "platform".
 */
public abstract class WFXPromoSyncResult$XPromoLinkSyncResult {
    @SerializedName(value = "package_name")
    public abstract String package_name();
    
    @SerializedName(value = "cta_deep_link")
    public abstract String ctaDeepLink();
    
    public abstract String platform();
    
    public static TypeAdapter<WFXPromoSyncResult$XPromoLinkSyncResult> typeAdapter(final Gson gson) {
        return new AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult$GsonTypeAdapter(gson);
    }
}
