package com.meldelix.wfframework.network.xpromo;

import android.support.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult: the fields of XPromoCompletedMilestoneSyncResult, with equals, hashCode and toString.
 */
abstract class AbstractXPromoCompletedMilestoneSyncResult extends WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult {

    private final long milestoneId;
    private final long gameId;
    private final int incentiveValue;
    private final String incentiveType;
    private final String title;
    private final String caption;
    private final String rewardTitle;
    private final String rewardCaption;

    /**
     * Every String argument is checked for null in declaration order, and the first null throws
     * with its name. The ids and incentiveValue are primitives and need no check.
     */
    AbstractXPromoCompletedMilestoneSyncResult(long milestoneId, long gameId, int incentiveValue, String incentiveType, String title, String caption, String rewardTitle, String rewardCaption) {
        this.milestoneId = milestoneId;
        this.gameId = gameId;
        this.incentiveValue = incentiveValue;
        if (incentiveType == null) {
            throw new NullPointerException("Null incentiveType");
        }
        this.incentiveType = incentiveType;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (caption == null) {
            throw new NullPointerException("Null caption");
        }
        this.caption = caption;
        if (rewardTitle == null) {
            throw new NullPointerException("Null rewardTitle");
        }
        this.rewardTitle = rewardTitle;
        if (rewardCaption == null) {
            throw new NullPointerException("Null rewardCaption");
        }
        this.rewardCaption = rewardCaption;
    }

    @Override
    public long milestoneId() {
        return milestoneId;
    }

    @Override
    public long gameId() {
        return gameId;
    }

    @Override
    public int incentiveValue() {
        return incentiveValue;
    }

    @Override
    public String incentiveType() {
        return incentiveType;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String caption() {
        return caption;
    }

    @Override
    public String rewardTitle() {
        return rewardTitle;
    }

    @Override
    public String rewardCaption() {
        return rewardCaption;
    }

    @Override
    public String toString() {
        // Strings are printed unquoted, so a value that contains a comma or a brace cannot be told
        // apart from the field separators.
        return "XPromoCompletedMilestoneSyncResult{"
                + "milestoneId=" + milestoneId
                + ", gameId=" + gameId
                + ", incentiveValue=" + incentiveValue
                + ", incentiveType=" + incentiveType
                + ", title=" + title
                + ", caption=" + caption
                + ", rewardTitle=" + rewardTitle
                + ", rewardCaption=" + rewardCaption
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This compares against the abstract type through its accessors, so any implementation
        // with the same values is equal, not only this subclass.
        if (o instanceof WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult) {
            WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult that = (WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult) o;
            return this.milestoneId == that.milestoneId()
                    && this.gameId == that.gameId()
                    && this.incentiveValue == that.incentiveValue()
                    && this.incentiveType.equals(that.incentiveType())
                    && this.title.equals(that.title())
                    && this.caption.equals(that.caption())
                    && this.rewardTitle.equals(that.rewardTitle())
                    && this.rewardCaption.equals(that.rewardCaption());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in as multiply by 1000003, then XOR. The field order and field set
        // must stay in step with equals, or equal objects could hash differently.
        int h = 1;
        h *= 1000003;
        // This folds the 64-bit id into 32 bits as Long.hashCode does, high half XOR low half. For
        // example, 0x1_00000002 gives 1 ^ 2 = 3.
        h ^= (int) ((milestoneId >>> 32) ^ milestoneId);
        h *= 1000003;
        h ^= (int) ((gameId >>> 32) ^ gameId);
        h *= 1000003;
        h ^= incentiveValue;
        h *= 1000003;
        h ^= incentiveType.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= caption.hashCode();
        h *= 1000003;
        h ^= rewardTitle.hashCode();
        h *= 1000003;
        h ^= rewardCaption.hashCode();
        return h;
    }
}
