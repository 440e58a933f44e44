/*
 * Immutable value describing one store tab: its tab type, a map from each subtab to the item
 * presenters listed under it, the total package count and the count of packages not yet seen.
 * AutoValue supplies the implementation, equality and builder. New tabs come from create or the
 * builder, and changed copies come from toBuilder.
 */
package com.meldelix.words2.store.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf2.free.AutoValue_StoreTab;

import java.util.List;
import java.util.Map;

@AutoValue
public abstract class StoreTab {
    public abstract StoreTabEnum storeTabType();

    public abstract Map<StoreSubtab, List<StoreItemPresenter>> subtabs();

    public abstract int numPackages();

    public abstract int numUnseenPackages();

    /**
     * storeTabType and subtabs are not marked nullable, so AutoValue rejects null for either of
     * them during building.
     */
    public static StoreTab create(StoreTabEnum storeTabType, Map<StoreSubtab, List<StoreItemPresenter>> subtabs,
            int numPackages, int numUnseenPackages) {
        return builder()
                .storeTabType(storeTabType)
                .subtabs(subtabs)
                .numPackages(numPackages)
                .numUnseenPackages(numUnseenPackages)
                .build();
    }

    /**
     * Returns a copy in which only the unseen count differs; the same type, subtabs map and
     * package count carry over, and this instance is unchanged.
     */
    public StoreTab withNewNumUnseenPackages(int numUnseenPackages) {
        return toBuilder().numUnseenPackages(numUnseenPackages).build();
    }

    protected abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_StoreTab.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder storeTabType(StoreTabEnum storeTabType);

        public abstract Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs);

        public abstract Builder numPackages(int numPackages);

        public abstract Builder numUnseenPackages(int numUnseenPackages);

        public abstract StoreTab build();
    }
}
