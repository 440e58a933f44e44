/*
 * An immutable value that holds a debug menu section type, plus an optional page type and optional
 * page data, with equality, hashing and string form based on those values. The nested Builder
 * gathers the three values before one build() call. sectionType is required: setSectionType
 * rejects null at once, and build() throws IllegalStateException if it was never set. pageType and
 * pageData may stay null. Equality accepts any DebugMenuNavigatorData and reads the other side
 * through its accessor methods rather than its fields.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

public final class AutoValue_DebugMenuNavigatorData extends DebugMenuNavigatorData {
    public final DebugMenuSection.SectionType sectionType;
    public final DebugTextPageSection.PageType pageType;
    public final String pageData;

    /**
     * No null check happens here; equals and hashCode call methods on sectionType directly, so
     * callers going through the Builder are what keep it non-null.
     */
    public AutoValue_DebugMenuNavigatorData(DebugMenuSection.SectionType sectionType, @Nullable DebugTextPageSection.PageType pageType, @Nullable String pageData) {
        this.sectionType = sectionType;
        this.pageType = pageType;
        this.pageData = pageData;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            return true;
        }
        // The other object is read only through sectionType(), pageType() and pageData(), so any
        // DebugMenuNavigatorData with the same three values counts as equal.
        if (o instanceof DebugMenuNavigatorData) {
            DebugMenuNavigatorData debugMenuNavigatorData = (DebugMenuNavigatorData) o;
            if (this.sectionType.equals(debugMenuNavigatorData.sectionType())) {
                DebugTextPageSection.PageType pageType2 = this.pageType;
                // Two null pageTypes match, while null against non-null does not; pageData on the
                // next check follows the same rule.
                if (pageType2 == null ? debugMenuNavigatorData.pageType() == null : pageType2.equals(debugMenuNavigatorData.pageType())) {
                    String str = this.pageData;
                    if (str == null ? debugMenuNavigatorData.pageData() == null : str.equals(debugMenuNavigatorData.pageData())) {
                        z = true;
                    }
                }
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 1000003 and XOR, and a null field
        // adds 0; for a null pageType the step is ((h1 ^ 1000003) * 1000003 ^ 0) * 1000003, and
        // int overflow simply wraps.
        int hashCode = (((this.sectionType.hashCode() ^ 1000003) * 1000003) ^ (this.pageType == null ? 0 : this.pageType.hashCode())) * 1000003;
        String str = this.pageData;
        return hashCode ^ (str != null ? str.hashCode() : 0);
    }

    @Override
    @Nullable
    public String pageData() {
        return this.pageData;
    }

    @Override
    @Nullable
    public DebugTextPageSection.PageType pageType() {
        return this.pageType;
    }

    @Override
    public DebugMenuSection.SectionType sectionType() {
        return this.sectionType;
    }

    @Override
    public String toString() {
        return CommonUtils.appendTwoStringsToString(CommonUtils.newBuilderWith("DebugMenuNavigatorData{sectionType=").append(this.sectionType).append(", pageType=").append(this.pageType).append(", pageData="), this.pageData, "}");
    }

    public static final class Builder extends DebugMenuNavigatorData.Builder {
        public DebugMenuSection.SectionType sectionType;
        public DebugTextPageSection.PageType pageType;
        public String pageData;

        @Override
        public DebugMenuNavigatorData.Builder setSectionType(DebugMenuSection.SectionType sectionType2) {
            // Null is refused at set time, so the NullPointerException points at the caller that
            // passed it rather than surfacing later in build().
            if (sectionType2 != null) {
                this.sectionType = sectionType2;
                return this;
            }
            throw new NullPointerException("Null sectionType");
        }

        @Override
        public DebugMenuNavigatorData.Builder setPageType(@Nullable DebugTextPageSection.PageType pageType2) {
            // Optional property, so null is stored as given.
            this.pageType = pageType2;
            return this;
        }

        @Override
        public DebugMenuNavigatorData.Builder setPageData(@Nullable String str) {
            this.pageData = str;
            return this;
        }

        @Override
        public DebugMenuNavigatorData build() {
            // str collects the names of unset required properties, each with a leading space;
            // sectionType is the only required one, so str is either empty or " sectionType".
            String str = "";
            if (this.sectionType == null) {
                str = " sectionType";
            }
            if (str.isEmpty()) {
                return new AutoValue_DebugMenuNavigatorData(this.sectionType, this.pageType, this.pageData);
            }
            throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", str));
        }
    }
}
