package com.meldelix.wfframework.network.xpromo;

import android.support.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_WFXPromoSyncResult: the fields of WFXPromoSyncResult, with equals, hashCode and toString.
 */
abstract class BaseXPromoSyncResult extends WFXPromoSyncResult {

    private final List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails;
    private final List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults;

    /**
     * Both lists are required and may be empty. They are kept by reference, so a caller mutating
     * them later changes this value's equality and hash.
     */
    BaseXPromoSyncResult(List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails, List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults) {
        if (cellDetails == null) {
            throw new NullPointerException("Null cellDetails");
        }
        this.cellDetails = cellDetails;
        if (completedMilestoneSyncResults == null) {
            throw new NullPointerException("Null completedMilestoneSyncResults");
        }
        this.completedMilestoneSyncResults = completedMilestoneSyncResults;
    }

    @Override
    public List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails() {
        return cellDetails;
    }

    @Override
    public List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults() {
        return completedMilestoneSyncResults;
    }

    @Override
    public String toString() {
        return "WFXPromoSyncResult{"
                + "cellDetails=" + cellDetails
                + ", completedMilestoneSyncResults=" + completedMilestoneSyncResults
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any WFXPromoSyncResult with equal lists matches. Elements are compared in order through
        // their own equals.
        if (o instanceof WFXPromoSyncResult) {
            WFXPromoSyncResult that = (WFXPromoSyncResult) o;
            return this.cellDetails.equals(that.cellDetails())
                    && this.completedMilestoneSyncResults.equals(that.completedMilestoneSyncResults());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The order of mixing must follow equals. Swapping the two lines changes every hash.
        int h = 1;
        h *= 1000003;
        h ^= cellDetails.hashCode();
        h *= 1000003;
        h ^= completedMilestoneSyncResults.hashCode();
        return h;
    }
}
