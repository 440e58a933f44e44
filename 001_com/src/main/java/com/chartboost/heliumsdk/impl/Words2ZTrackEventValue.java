package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;

/**
 * Value class of Words2ZTrackEvent, with its Builder; counter and includeTimestamp are required.
 */
public final class Words2ZTrackEventValue extends Words2ZTrackEvent {
    public final String kingdom;
    public final String phylum;
    public final String clazz;
    public final String family;
    public final String genus;
    public final String value;
    public final String counter;
    public final String milestone;
    public final boolean includeTimestamp;

    /**
     * Only counter is null-checked. The other strings may be null, and equals, hashCode and
     * toString all allow for that.
     */
    public Words2ZTrackEventValue(@Nullable String kingdom, @Nullable String phylum, @Nullable String clazz, @Nullable String family, @Nullable String genus, @Nullable String value, String counter, @Nullable String milestone, boolean includeTimestamp) {
        this.kingdom = kingdom;
        this.phylum = phylum;
        this.clazz = clazz;
        this.family = family;
        this.genus = genus;
        this.value = value;
        if (counter == null) {
            throw new NullPointerException("Null counter");
        }
        this.counter = counter;
        this.milestone = milestone;
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    @Nullable
    public String kingdom() {
        return this.kingdom;
    }

    @Override
    @Nullable
    public String phylum() {
        return this.phylum;
    }

    @Override
    @Nullable
    public String clazz() {
        return this.clazz;
    }

    @Override
    @Nullable
    public String family() {
        return this.family;
    }

    @Override
    @Nullable
    public String genus() {
        return this.genus;
    }

    @Override
    @Nullable
    public String value() {
        return this.value;
    }

    @Override
    public String counter() {
        return this.counter;
    }

    @Override
    @Nullable
    public String milestone() {
        return this.milestone;
    }

    @Override
    public boolean includeTimestamp() {
        return this.includeTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Words2ZTrackEvent can match. Each nullable field counts as equal when both values
        // are null or both are equal.
        if (o instanceof Words2ZTrackEvent) {
            Words2ZTrackEvent that = (Words2ZTrackEvent) o;
            return (this.kingdom == null ? that.kingdom() == null : this.kingdom.equals(that.kingdom()))
                    && (this.phylum == null ? that.phylum() == null : this.phylum.equals(that.phylum()))
                    && (this.clazz == null ? that.clazz() == null : this.clazz.equals(that.clazz()))
                    && (this.family == null ? that.family() == null : this.family.equals(that.family()))
                    && (this.genus == null ? that.genus() == null : this.genus.equals(that.genus()))
                    && (this.value == null ? that.value() == null : this.value.equals(that.value()))
                    && this.counter.equals(that.counter())
                    && (this.milestone == null ? that.milestone() == null : this.milestone.equals(that.milestone()))
                    && this.includeTimestamp == that.includeTimestamp();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; a
        // null field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (this.kingdom == null ? 0 : this.kingdom.hashCode());
        h *= 1000003;
        h ^= (this.phylum == null ? 0 : this.phylum.hashCode());
        h *= 1000003;
        h ^= (this.clazz == null ? 0 : this.clazz.hashCode());
        h *= 1000003;
        h ^= (this.family == null ? 0 : this.family.hashCode());
        h *= 1000003;
        h ^= (this.genus == null ? 0 : this.genus.hashCode());
        h *= 1000003;
        h ^= (this.value == null ? 0 : this.value.hashCode());
        h *= 1000003;
        h ^= this.counter.hashCode();
        h *= 1000003;
        h ^= (this.milestone == null ? 0 : this.milestone.hashCode());
        h *= 1000003;
        // 1231 and 1237 are the values that Boolean.hashCode gives for true and false.
        h ^= (this.includeTimestamp ? 1231 : 1237);
        return h;
    }

    @Override
    public String toString() {
        return new StringBuilder("Words2ZTrackEvent{kingdom=").append(this.kingdom).append(", phylum=").append(this.phylum).append(", clazz=").append(this.clazz).append(", family=").append(this.family).append(", genus=").append(this.genus).append(", value=").append(this.value).append(", counter=").append(this.counter).append(", milestone=").append(this.milestone).append(", includeTimestamp=").append(this.includeTimestamp).append("}").toString();
    }

    /**
     * Setters return this for chaining. Every field starts null, and only build checks the
     * required ones.
     */
    public static final class Builder extends Words2ZTrackEvent.Builder {
        public String kingdom;
        public String phylum;
        public String clazz;
        public String family;
        public String genus;
        public String value;
        public String counter;
        public String milestone;
        /**
         * Boxed so that build can tell an unset includeTimestamp (null) from false.
         */
        public Boolean includeTimestamp;

        @Override
        public Words2ZTrackEvent.Builder kingdom(@Nullable String value) {
            this.kingdom = value;
            return this;
        }

        @Override
        public Words2ZTrackEvent.Builder phylum(@Nullable String value) {
            this.phylum = value;
            return this;
        }

        @Override
        public Words2ZTrackEvent.Builder clazz(@Nullable String value) {
            this.clazz = value;
            return this;
        }

        @Override
        public Words2ZTrackEvent.Builder family(@Nullable String value) {
            this.family = value;
            return this;
        }

        @Override
        public Words2ZTrackEvent.Builder genus(@Nullable String value) {
            this.genus = value;
            return this;
        }

        @Override
        public Words2ZTrackEvent.Builder value(@Nullable String value) {
            this.value = value;
            return this;
        }

        /**
         * Null is rejected here at once, so build only reports counter as missing when counter was
         * never called.
         */
        @Override
        public Words2ZTrackEvent.Builder counter(String value) {
            if (value == null) {
                throw new NullPointerException("Null counter");
            }
            this.counter = value;
            return this;
        }

        @Override
        public Words2ZTrackEvent.Builder milestone(@Nullable String value) {
            this.milestone = value;
            return this;
        }

        /**
         * Autoboxed, so once this is called includeTimestamp counts as set, even when the value is
         * false.
         */
        @Override
        public Words2ZTrackEvent.Builder includeTimestamp(boolean value) {
            this.includeTimestamp = value;
            return this;
        }

        /**
         * The names of the required properties that were never set make up the exception's message.
         */
        @Override
        public Words2ZTrackEvent build() {
            String missing = "";
            // Each missing name is appended with a leading space. With neither set, the message
            // reads "Missing required properties: counter includeTimestamp".
            if (this.counter == null) {
                missing += " counter";
            }
            if (this.includeTimestamp == null) {
                missing += " includeTimestamp";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // includeTimestamp is unboxed here; the check above guarantees it is not null.
            return new Words2ZTrackEventValue(this.kingdom, this.phylum, this.clazz, this.family, this.genus, this.value, this.counter, this.milestone, this.includeTimestamp);
        }
    }
}
