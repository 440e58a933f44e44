package com.meldelix.wfframework.xpromo.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * AutoValue's parent of AutoValue_XPromoCompletedMilestone: the fields of XPromoCompletedMilestone, with equals, hashCode and toString.
 */
abstract class $AutoValue_XPromoCompletedMilestone extends XPromoCompletedMilestone {

    private final long milestoneId;
    private final long gameId;
    private final Integer rewardValue;
    private final XPromoRewardType rewardType;
    private final String title;
    private final String caption;
    private final String rewardTitle;
    private final String rewardCaption;

    /**
     * milestoneId and gameId are primitives and take any value. Every reference argument must be
     * non-null, or construction fails with a NullPointerException naming the first null one in
     * parameter order.
     */
    $AutoValue_XPromoCompletedMilestone(long milestoneId, long gameId, Integer rewardValue, XPromoRewardType rewardType, String title, String caption, String rewardTitle, String rewardCaption) {
        this.milestoneId = milestoneId;
        this.gameId = gameId;
        if (rewardValue == null) {
            throw new NullPointerException("Null rewardValue");
        }
        this.rewardValue = rewardValue;
        if (rewardType == null) {
            throw new NullPointerException("Null rewardType");
        }
        this.rewardType = rewardType;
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
    public Integer rewardValue() {
        return rewardValue;
    }

    @Override
    public XPromoRewardType rewardType() {
        return rewardType;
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
        return "XPromoCompletedMilestone{"
                + "milestoneId=" + milestoneId
                + ", gameId=" + gameId
                + ", rewardValue=" + rewardValue
                + ", rewardType=" + rewardType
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
        // Any XPromoCompletedMilestone can match, not just this class, because the other object's
        // fields are read through its accessors.
        if (o instanceof XPromoCompletedMilestone) {
            XPromoCompletedMilestone that = (XPromoCompletedMilestone) o;
            // rewardValue is an Integer, so it is compared with equals; == would compare the boxes
            // and can differ for equal values outside the small-integer cache.
            return this.milestoneId == that.milestoneId()
                    && this.gameId == that.gameId()
                    && this.rewardValue.equals(that.rewardValue())
                    && this.rewardType.equals(that.rewardType())
                    && this.title.equals(that.title())
                    && this.caption.equals(that.caption())
                    && this.rewardTitle.equals(that.rewardTitle())
                    && this.rewardCaption.equals(that.rewardCaption());
        }
        return false;
    }

    /**
     * Must cover exactly the fields equals compares, so that equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the long into an int by xoring its two halves; for 0x0000_0001_0000_0005 that
        // gives 1 ^ 5 = 4.
        h ^= (int) ((milestoneId >>> 32) ^ milestoneId);
        h *= 1000003;
        h ^= (int) ((gameId >>> 32) ^ gameId);
        h *= 1000003;
        h ^= rewardValue.hashCode();
        h *= 1000003;
        h ^= rewardType.hashCode();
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
