package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.userdata.data.UserData;

import java.util.List;
import java.util.Map;

/**
 * Value holder for UserData, with its Builder. extendedData and levelUpDates may be null; the other
 * references are required. UserData itself gives toString.
 */
public abstract class UserDataValue extends UserData {
    public final long totalXP;
    public final long level;
    public final long coins;
    public final String language;
    public final Map<String, String> recentOpponents;
    public final List<String> enabledLocales;
    public final long currentTime;
    public final int userShouldBeFacebookAuthenticated;
    public final Map<String, String> extendedData;
    public final Map<String, String> levelUpDates;

    public UserDataValue(long totalXP, long level, long coins, String language, Map<String, String> recentOpponents, List<String> enabledLocales, long currentTime, int userShouldBeFacebookAuthenticated, @Nullable Map<String, String> extendedData, @Nullable Map<String, String> levelUpDates) {
        this.totalXP = totalXP;
        this.level = level;
        this.coins = coins;
        if (language == null) {
            throw new NullPointerException("Null language");
        }
        this.language = language;
        if (recentOpponents == null) {
            throw new NullPointerException("Null recentOpponents");
        }
        this.recentOpponents = recentOpponents;
        if (enabledLocales == null) {
            throw new NullPointerException("Null enabledLocales");
        }
        this.enabledLocales = enabledLocales;
        this.currentTime = currentTime;
        this.userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
        this.extendedData = extendedData;
        this.levelUpDates = levelUpDates;
    }

    @Override
    @SerializedName("xp")
    public long totalXP() {
        return this.totalXP;
    }

    @Override
    @SerializedName("level")
    public long level() {
        return this.level;
    }

    @Override
    @SerializedName("coin")
    public long coins() {
        return this.coins;
    }

    @Override
    @SerializedName("locale")
    public String language() {
        return this.language;
    }

    @Override
    @SerializedName("recent_opponents")
    public Map<String, String> recentOpponents() {
        return this.recentOpponents;
    }

    @Override
    @SerializedName("enabled_locales")
    public List<String> enabledLocales() {
        return this.enabledLocales;
    }

    @Override
    @SerializedName("current_time")
    public long currentTime() {
        return this.currentTime;
    }

    @Override
    @SerializedName("user_should_be_facebook_authenticated")
    public int userShouldBeFacebookAuthenticated() {
        return this.userShouldBeFacebookAuthenticated;
    }

    @Override
    @Nullable
    public Map<String, String> extendedData() {
        return this.extendedData;
    }

    @Override
    @SerializedName("level_up_dates")
    @Nullable
    public Map<String, String> levelUpDates() {
        return this.levelUpDates;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserData) {
            UserData that = (UserData) o;
            return this.totalXP == that.totalXP()
                    && this.level == that.level()
                    && this.coins == that.coins()
                    && this.language.equals(that.language())
                    && this.recentOpponents.equals(that.recentOpponents())
                    && this.enabledLocales.equals(that.enabledLocales())
                    && this.currentTime == that.currentTime()
                    && this.userShouldBeFacebookAuthenticated == that.userShouldBeFacebookAuthenticated()
                    && (this.extendedData == null ? that.extendedData() == null : this.extendedData.equals(that.extendedData()))
                    && (this.levelUpDates == null ? that.levelUpDates() == null : this.levelUpDates.equals(that.levelUpDates()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((this.totalXP >>> 32) ^ this.totalXP);
        h *= 1000003;
        h ^= (int) ((this.level >>> 32) ^ this.level);
        h *= 1000003;
        h ^= (int) ((this.coins >>> 32) ^ this.coins);
        h *= 1000003;
        h ^= this.language.hashCode();
        h *= 1000003;
        h ^= this.recentOpponents.hashCode();
        h *= 1000003;
        h ^= this.enabledLocales.hashCode();
        h *= 1000003;
        h ^= (int) ((this.currentTime >>> 32) ^ this.currentTime);
        h *= 1000003;
        h ^= this.userShouldBeFacebookAuthenticated;
        h *= 1000003;
        h ^= (this.extendedData == null ? 0 : this.extendedData.hashCode());
        h *= 1000003;
        h ^= (this.levelUpDates == null ? 0 : this.levelUpDates.hashCode());
        return h;
    }

    @Override
    public UserData.Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends UserData.Builder {
        public Long totalXP;
        public Long level;
        public Long coins;
        public String language;
        public Map<String, String> recentOpponents;
        public List<String> enabledLocales;
        public Long currentTime;
        public Integer userShouldBeFacebookAuthenticated;
        public Map<String, String> extendedData;
        public Map<String, String> levelUpDates;

        public Builder() {
        }

        public Builder(UserData source) {
            this.totalXP = source.totalXP();
            this.level = source.level();
            this.coins = source.coins();
            this.language = source.language();
            this.recentOpponents = source.recentOpponents();
            this.enabledLocales = source.enabledLocales();
            this.currentTime = source.currentTime();
            this.userShouldBeFacebookAuthenticated = source.userShouldBeFacebookAuthenticated();
            this.extendedData = source.extendedData();
            this.levelUpDates = source.levelUpDates();
        }

        @Override
        public UserData.Builder totalXP(long value) {
            this.totalXP = value;
            return this;
        }

        @Override
        public UserData.Builder level(long value) {
            this.level = value;
            return this;
        }

        @Override
        public UserData.Builder coins(long value) {
            this.coins = value;
            return this;
        }

        @Override
        public UserData.Builder language(String value) {
            if (value == null) {
                throw new NullPointerException("Null language");
            }
            this.language = value;
            return this;
        }

        @Override
        public UserData.Builder recentOpponents(Map<String, String> value) {
            if (value == null) {
                throw new NullPointerException("Null recentOpponents");
            }
            this.recentOpponents = value;
            return this;
        }

        @Override
        public UserData.Builder enabledLocales(List<String> value) {
            if (value == null) {
                throw new NullPointerException("Null enabledLocales");
            }
            this.enabledLocales = value;
            return this;
        }

        @Override
        public UserData.Builder currentTime(long value) {
            this.currentTime = value;
            return this;
        }

        @Override
        public UserData.Builder userShouldBeFacebookAuthenticated(int value) {
            this.userShouldBeFacebookAuthenticated = value;
            return this;
        }

        @Override
        public UserData.Builder extendedData(@Nullable Map<String, String> value) {
            this.extendedData = value;
            return this;
        }

        @Override
        public UserData.Builder levelUpDates(@Nullable Map<String, String> value) {
            this.levelUpDates = value;
            return this;
        }

        /**
         * Every property but extendedData and levelUpDates must have been set; the names of the missing
         * ones make up the exception's message.
         */
        @Override
        public UserData build() {
            String missing = "";
            if (this.totalXP == null) {
                missing = CommonUtils.concatPlain(missing, " totalXP");
            }
            if (this.level == null) {
                missing = CommonUtils.concatPlain(missing, " level");
            }
            if (this.coins == null) {
                missing = CommonUtils.concatPlain(missing, " coins");
            }
            if (this.language == null) {
                missing = CommonUtils.concatPlain(missing, " language");
            }
            if (this.recentOpponents == null) {
                missing = CommonUtils.concatPlain(missing, " recentOpponents");
            }
            if (this.enabledLocales == null) {
                missing = CommonUtils.concatPlain(missing, " enabledLocales");
            }
            if (this.currentTime == null) {
                missing = CommonUtils.concatPlain(missing, " currentTime");
            }
            if (this.userShouldBeFacebookAuthenticated == null) {
                missing = CommonUtils.concatPlain(missing, " userShouldBeFacebookAuthenticated");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", missing));
            }
            return new com.meldelix.wwf3.userdata.data.AutoValue_UserData(this.totalXP, this.level, this.coins, this.language, this.recentOpponents, this.enabledLocales, this.currentTime, this.userShouldBeFacebookAuthenticated, this.extendedData, this.levelUpDates);
        }
    }
}
