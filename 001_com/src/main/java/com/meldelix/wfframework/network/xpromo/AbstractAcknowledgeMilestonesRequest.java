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
 * AutoValue's parent of AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest: the fields of AcknowledgeMilestonesRequest, with equals, hashCode and toString.
 */
abstract class AbstractAcknowledgeMilestonesRequest extends XPromoRequestBodyData.AcknowledgeMilestonesRequest {

    private final List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests;

    /**
     * Null is rejected but an empty list is allowed. The list is kept as given, not copied, so
     * changing it later changes equals and hashCode.
     */
    AbstractAcknowledgeMilestonesRequest(List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests) {
        if (dataRequests == null) {
            throw new NullPointerException("Null dataRequests");
        }
        this.dataRequests = dataRequests;
    }

    @Override
    public List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests() {
        return dataRequests;
    }

    @Override
    public String toString() {
        return "AcknowledgeMilestonesRequest{"
                + "dataRequests=" + dataRequests
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XPromoRequestBodyData.AcknowledgeMilestonesRequest) {
            XPromoRequestBodyData.AcknowledgeMilestonesRequest that = (XPromoRequestBodyData.AcknowledgeMilestonesRequest) o;
            // List equality is element by element and in order, using each data request's equals.
            return this.dataRequests.equals(that.dataRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= dataRequests.hashCode();
        return h;
    }
}
