package com.meldelix.wfframework.network.xpromo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest: the fields of ActivateMilestoneRequest, with equals, hashCode and toString.
 */
abstract class AbstractActivateMilestoneRequest extends XPromoRequestBodyData.ActivateMilestoneRequest {

    private final Long gameId;
    private final Long userId;
    private final String milestoneName;
    private final String gameName;

    /**
     * All four fields are required; a null throws NullPointerException naming the field, so later
     * methods need no null checks.
     */
    AbstractActivateMilestoneRequest(Long gameId, Long userId, String milestoneName, String gameName) {
        if (gameId == null) {
            throw new NullPointerException("Null gameId");
        }
        this.gameId = gameId;
        if (userId == null) {
            throw new NullPointerException("Null userId");
        }
        this.userId = userId;
        if (milestoneName == null) {
            throw new NullPointerException("Null milestoneName");
        }
        this.milestoneName = milestoneName;
        if (gameName == null) {
            throw new NullPointerException("Null gameName");
        }
        this.gameName = gameName;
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
    public String milestoneName() {
        return milestoneName;
    }

    @Override
    public String gameName() {
        return gameName;
    }

    @Override
    public String toString() {
        return "ActivateMilestoneRequest{"
                + "gameId=" + gameId
                + ", userId=" + userId
                + ", milestoneName=" + milestoneName
                + ", gameName=" + gameName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XPromoRequestBodyData.ActivateMilestoneRequest) {
            XPromoRequestBodyData.ActivateMilestoneRequest that = (XPromoRequestBodyData.ActivateMilestoneRequest) o;
            return this.gameId.equals(that.gameId())
                    && this.userId.equals(that.userId())
                    && this.milestoneName.equals(that.milestoneName())
                    && this.gameName.equals(that.gameName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then xoring its hash, so swapping
        // milestoneName and gameName changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= gameId.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= milestoneName.hashCode();
        h *= 1000003;
        h ^= gameName.hashCode();
        return h;
    }
}
