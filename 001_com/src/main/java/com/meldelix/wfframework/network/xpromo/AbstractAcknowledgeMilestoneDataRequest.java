package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest: the fields of AcknowledgeMilestoneDataRequest, with equals, hashCode and toString.
 */
abstract class AbstractAcknowledgeMilestoneDataRequest extends XPromoRequestBodyData.AcknowledgeMilestoneDataRequest {

    private final Long gameId;
    private final Long userId;
    private final Long milestoneId;

    /**
     * All three ids are required; a null throws NullPointerException naming the field, which lets
     * equals and hashCode dereference them without checks.
     */
    AbstractAcknowledgeMilestoneDataRequest(Long gameId, Long userId, Long milestoneId) {
        if (gameId == null) {
            throw new NullPointerException("Null gameId");
        }
        this.gameId = gameId;
        if (userId == null) {
            throw new NullPointerException("Null userId");
        }
        this.userId = userId;
        if (milestoneId == null) {
            throw new NullPointerException("Null milestoneId");
        }
        this.milestoneId = milestoneId;
    }

    @Override
    public Long gameId() {
        return gameId;
    }

    @Override
    public Long userId() {
        return userId;
    }

    @Override
    public Long milestoneId() {
        return milestoneId;
    }

    @Override
    public String toString() {
        return "AcknowledgeMilestoneDataRequest{"
                + "gameId=" + gameId
                + ", userId=" + userId
                + ", milestoneId=" + milestoneId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XPromoRequestBodyData.AcknowledgeMilestoneDataRequest) {
            XPromoRequestBodyData.AcknowledgeMilestoneDataRequest that = (XPromoRequestBodyData.AcknowledgeMilestoneDataRequest) o;
            // Boxed Longs are compared with equals, because == on Long is an identity check
            // outside the small cached range.
            return this.gameId.equals(that.gameId())
                    && this.userId.equals(that.userId())
                    && this.milestoneId.equals(that.milestoneId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then xoring its hash, so swapping
        // two equal-typed values changes the result.
        int h = 1;
        h *= 1000003;
        h ^= gameId.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= milestoneId.hashCode();
        return h;
    }
}
