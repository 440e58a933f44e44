package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the network_data sync call: {"gwf_ids": [...]}.
 */
public abstract class XPromoRequestBodyData$SyncDataRequest {
    @SerializedName(value = "gwf_ids")
    public abstract List<Long> gwfIds();
    
    public static TypeAdapter<XPromoRequestBodyData$SyncDataRequest> typeAdapter(final Gson gson) {
        return new AutoValue_XPromoRequestBodyData_SyncDataRequest$GsonTypeAdapter(gson);
    }
    
    /**
     * Wraps the list as given. Reading uses the adapter's default list when the key is absent.
     */
    public static XPromoRequestBodyData$SyncDataRequest create(final List<Long> gwfIds) {
        return new AutoValue_XPromoRequestBodyData_SyncDataRequest(gwfIds);
    }
}
