/*
 * Immutable value describing a debug-menu destination, built through an AutoValue builder. Only
 * sectionType is required; pageType and pageData stay null unless set.
 */
package com.meldelix.wwf3.debugmenu.ui;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.AutoValue_DebugMenuNavigatorData;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

@AutoValue
public abstract class DebugMenuNavigatorData {
    public abstract DebugMenuSection.SectionType sectionType();
    @Nullable
    public abstract DebugTextPageSection.PageType pageType();
    @Nullable
    public abstract String pageData();

    /**
     * Presetting the nullable properties lets build succeed when only setSectionType is called.
     * Omitting the section type still fails at build.
     */
    public static Builder builder() {
        return new AutoValue_DebugMenuNavigatorData.Builder()
                // Page type and data default to null
                .setPageType(null)
                .setPageData(null);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSectionType(DebugMenuSection.SectionType sectionType);

        public abstract Builder setPageType(DebugTextPageSection.PageType pageType);

        public abstract Builder setPageData(String pageData);

        public abstract DebugMenuNavigatorData build();
    }
}
