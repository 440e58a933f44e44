package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_XPromoRequestBodyData_SyncDataRequest: the fields of SyncDataRequest, with equals, hashCode and toString.
 */
abstract class AbstractSyncDataRequest extends XPromoRequestBodyData.SyncDataRequest {

    private final List<Long> gwfIds;

    /**
     * Null is rejected but an empty list is allowed. The list is kept as given, not copied.
     */
    AbstractSyncDataRequest(List<Long> gwfIds) {
        if (gwfIds == null) {
            throw new NullPointerException("Null gwfIds");
        }
        this.gwfIds = gwfIds;
    }

    @Override
    public List<Long> gwfIds() {
        return gwfIds;
    }

    @Override
    public String toString() {
        return "SyncDataRequest{"
                + "gwfIds=" + gwfIds
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XPromoRequestBodyData.SyncDataRequest) {
            XPromoRequestBodyData.SyncDataRequest that = (XPromoRequestBodyData.SyncDataRequest) o;
            // Order and duplicates count: [1, 2] differs from [2, 1] and from [1, 2, 2].
            return this.gwfIds.equals(that.gwfIds());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= gwfIds.hashCode();
        return h;
    }
}
