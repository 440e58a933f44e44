/*
 * Chooses the Gson type adapter for AutoValue value classes: create tests the requested raw type
 * against each supported class in a fixed order and returns the adapter built by that class's
 * static typeAdapter method with the given Gson. WFGsonAdapterFactory.create returns an instance
 * of this class, which Gson then consults for each type it has to write or read. A type that
 * matches none of the tests gets null, which Gson's factory contract treats as unsupported, so
 * Gson moves on to its other factories.
 */
package com.meldelix.wfframework.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult.BadgeMetaData;
import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.economy.ProductEntity;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas.UseInventoryItemData;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult.BadgeSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult.BadgeUserDataSyncResult;
import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.words2.economy.data.PackagesGrant.PackageProduct;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData.Leader;
import com.meldelix.wwf3.log.data.WFLogRequestBodyData.LogPerformanceRequest;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult.XPromoCellDetailSyncResult;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult.XPromoLinkSyncResult;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData.AcknowledgeMilestoneDataRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData.AcknowledgeMilestonesRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData.ActivateMilestoneRequest;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData.SyncDataRequest;
import com.meldelix.wfframework.performancemetrics.datamodel.WFPerformanceMetric;
import com.meldelix.wfframework.xpromo.datamodel.XPromoCompletedMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoFacepileData;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestone;
import com.meldelix.wfframework.xpromo.datamodel.XPromoMilestoneSyncData;
import com.meldelix.words2.store.data.StoreBannerDataResult;
import com.meldelix.words2.store.data.StoreBannerDataResult.StoreBannerData;
import com.meldelix.words2.store.data.StoreBannerDataResult.StoreBannerData.LanguageData;

public final class AutoValueGson_WFGsonAdapterFactory extends WFGsonAdapterFactory {

  /**
   * The unchecked cast is needed because each typeAdapter method returns an adapter for its own
   * class, which the compiler cannot tie to T; the isAssignableFrom test before each return is the
   * only check behind the cast.
   */
  @SuppressWarnings("unchecked")
  @Override public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
    // Only the raw class is compared, so the generic arguments of the requested type play no part
    // in choosing an adapter.
    Class<? super T> rawType = type.getRawType();
        // isAssignableFrom is true for the class itself and for any subclass, such as a generated
        // AutoValue implementation, so a request for that implementation class also lands here;
        // the first matching test wins, so the order only matters when one listed class extends
        // another.
        if (BadgeMetaDatasSyncResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) BadgeMetaDatasSyncResult.typeAdapter(gson);
      }
        // Nested classes get their own tests because each one is matched by its own class, never
        // through its enclosing result type.
        if (BadgeMetaData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) BadgeMetaData.typeAdapter(gson);
      }
        if (PackageEntity.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) PackageEntity.typeAdapter(gson);
      }
        if (PackagePurchaseResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) PackagePurchaseResult.typeAdapter(gson);
      }
        if (ProductEntity.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) ProductEntity.typeAdapter(gson);
      }
        if (UseInventoryItemDatas.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) UseInventoryItemDatas.typeAdapter(gson);
      }
        if (UseInventoryItemData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) UseInventoryItemData.typeAdapter(gson);
      }
        if (BadgesSyncResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) BadgesSyncResult.typeAdapter(gson);
      }
        if (BadgeSyncResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) BadgeSyncResult.typeAdapter(gson);
      }
        if (BadgeUserDataSyncResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) BadgeUserDataSyncResult.typeAdapter(gson);
      }
        if (PackagesGrant.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) PackagesGrant.typeAdapter(gson);
      }
        if (PackageProduct.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) PackageProduct.typeAdapter(gson);
      }
        if (UseSwapPlusResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) UseSwapPlusResult.typeAdapter(gson);
      }
        if (GameData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) GameData.typeAdapter(gson);
      }
        if (IntermediateState.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) IntermediateState.typeAdapter(gson);
      }
        // This PartialMove is the nested UseSwapPlusResult type imported above, not the
        // local-storage PartialMove model, so it only matches requests for that nested class.
        if (PartialMove.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) PartialMove.typeAdapter(gson);
      }
        if (MetaData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) MetaData.typeAdapter(gson);
      }
        if (LeaderboardData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) LeaderboardData.typeAdapter(gson);
      }
        if (Leader.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) Leader.typeAdapter(gson);
      }
        // Each returned TypeAdapter both writes and reads, so the same entry serves whichever
        // direction Gson needs for the type.
        if (LogPerformanceRequest.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) LogPerformanceRequest.typeAdapter(gson);
      }
        if (WFXPromoSyncResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) WFXPromoSyncResult.typeAdapter(gson);
      }
        if (XPromoCellDetailSyncResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) XPromoCellDetailSyncResult.typeAdapter(gson);
      }
        if (XPromoCompletedMilestoneSyncResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) XPromoCompletedMilestoneSyncResult.typeAdapter(gson);
      }
        if (XPromoLinkSyncResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) XPromoLinkSyncResult.typeAdapter(gson);
      }
        if (SyncDataRequest.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) SyncDataRequest.typeAdapter(gson);
      }
        if (ActivateMilestoneRequest.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) ActivateMilestoneRequest.typeAdapter(gson);
      }
        if (AcknowledgeMilestonesRequest.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) AcknowledgeMilestonesRequest.typeAdapter(gson);
      }
        if (AcknowledgeMilestoneDataRequest.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) AcknowledgeMilestoneDataRequest.typeAdapter(gson);
      }
        if (WFPerformanceMetric.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) WFPerformanceMetric.typeAdapter(gson);
      }
        // Each typeAdapter(gson) call builds its adapter when that test is reached; this factory
        // keeps nothing, so any reuse depends on Gson's own adapter cache.
        if (StoreBannerDataResult.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) StoreBannerDataResult.typeAdapter(gson);
      }
        if (StoreBannerData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) StoreBannerData.typeAdapter(gson);
      }
        if (LanguageData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) LanguageData.typeAdapter(gson);
      }
        if (XPromoCompletedMilestone.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) XPromoCompletedMilestone.typeAdapter(gson);
      }
        if (XPromoFacepileData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) XPromoFacepileData.typeAdapter(gson);
      }
        if (XPromoMilestone.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) XPromoMilestone.typeAdapter(gson);
      }
        if (XPromoMilestoneSyncData.class.isAssignableFrom(rawType)) {
        return (TypeAdapter<T>) XPromoMilestoneSyncData.typeAdapter(gson);
      }
        // Returning null instead of throwing lets Gson fall back to its other factories, such as
        // its reflective adapter, for any type not listed above.
        return null;
  }

}
