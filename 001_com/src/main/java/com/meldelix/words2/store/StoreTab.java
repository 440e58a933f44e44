/*
 * Abstract value type for one store tab that holds the tab type, its items grouped by subtab, and
 * counts of all packages and of unseen packages. Instances are made through a Builder whose
 * concrete class is StoreTabBuilder.
 */
package com.meldelix.words2.store;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.wwf2.free.StoreTabBuilder;

import java.util.List;
import java.util.Map;

public abstract class StoreTab {
  public abstract StoreTabEnum storeTabType();

  public abstract Map<StoreSubtab, List<StoreItemPresenter>> subtabs();

  public abstract int numPackages();

  public abstract int numUnseenPackages();

  public abstract StoreTab.Builder toBuilder();

  /**
   * Sets all four fields in one call, and any checks are those done by the builder's build.
   */
  public static StoreTab create(
      final StoreTabEnum storeTabType,
      final Map<StoreSubtab, List<StoreItemPresenter>> subtabs,
      final int numPackages,
      final int numUnseenPackages) {
    return builder()
        .storeTabType(storeTabType)
        .subtabs(subtabs)
        .numPackages(numPackages)
        .numUnseenPackages(numUnseenPackages)
        .build();
  }

  /**
   * Copies every other field through toBuilder and changes only the unseen count, so a tab with 5
   * unseen packages becomes one with 0 when called with 0.
   */
  public StoreTab withNewNumUnseenPackages(final int numUnseenPackages) {
    return this.toBuilder().numUnseenPackages(numUnseenPackages).build();
  }

  public static StoreTab.Builder builder() {
    return new StoreTabBuilder();
  }

    public abstract static class Builder {

      public abstract Builder storeTabType(StoreTabEnum storeTabType);

      public abstract Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs);

      public abstract Builder numPackages(int numPackages);

      public abstract Builder numUnseenPackages(int numUnseenPackages);

      public abstract StoreTab build();
    }
}
