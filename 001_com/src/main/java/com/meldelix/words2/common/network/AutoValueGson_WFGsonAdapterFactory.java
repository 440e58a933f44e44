/*
 * Maps a requested Gson type to an adapter for one of the app's model classes. create takes the
 * raw class of the type token and tests it against a fixed sequence of model classes, nested ones
 * included. For the first class that is the raw type or one of its supertypes, it returns that
 * class's static typeAdapter, built with the Gson instance that asked. When nothing matches it
 * returns null, leaving the type to other adapters. The factory holds no state, so each call
 * depends only on its two arguments.
 */
package com.meldelix.words2.common.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.achievements.data.responses.AchievementBackfillZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.achievements.data.responses.CoinProductResponse;
import com.meldelix.words2.achievements.data.responses.TierResponse;
import com.meldelix.words2.achievements.data.responses.TierRewardResponse;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.data.PackagePurchaseResult;
import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.words2.economy.data.ProductEntity;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.game.data.CreateGameRequestBody;
import com.meldelix.wwf3.game.data.EmptyTileBagGameOverRule;
import com.meldelix.wwf3.game.data.EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.FixedTileBagRule;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.LocalNotification;
import com.meldelix.wwf3.game.data.MoveCountGameOverRule;
import com.meldelix.wwf3.game.data.RandomTileBagRule;
import com.meldelix.words2.game.data.RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.ScriptedMoveRule;
import com.meldelix.wwf3.gdpr.data.GdprErrorResponse;
import com.meldelix.wwf3.gdpr.data.GdprPinResponse;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;
import com.meldelix.words2.leaderboard.data.LeaderboardData;
import com.meldelix.wwf3.log.data.WFBatchedLogRequestBody;
import com.meldelix.wwf3.log.data.WFLogRequestBodyData;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.store.data.StoreBannerDataResult;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;
import com.meldelix.words2.xpromo.data.XPromoRequestBodyData;
import com.meldelix.words2.xpromo.domain.XPromoCompletedMilestone;
import com.meldelix.words2.xpromo.domain.XPromoFacepileData;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.domain.XPromoMilestoneSyncData;
import com.meldelix.words2.zoom.data.CoopZoomMessage;

/**
 * Extends WFGsonAdapterFactory, and the only behaviour it adds is the overridden create. It
 * declares no fields, so one instance gives the same answer for the same Gson and type however
 * often it is called.
 */
public final class AutoValueGson_WFGsonAdapterFactory extends WFGsonAdapterFactory {

  /**
   * No-argument constructor with nothing to set up, because there are no fields; registering the
   * factory only needs `new AutoValueGson_WFGsonAdapterFactory()`.
   */
  public AutoValueGson_WFGsonAdapterFactory() {
  }

  /**
   * Each branch casts the adapter of a concrete model class to TypeAdapter<T>. Java cannot check
   * that cast because T is erased, so the warning is suppressed. The if blocks run top to bottom
   * and the method returns on the first match, so for any rawType the result is fixed by the order
   * of the blocks, not by which class fits best.
   */
  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class takes part in the tests, so any type arguments carried by the token play
    // no role in choosing an adapter. Example: TypeToken.get(String.class) gives rawType String.
    // No listed class is String or a supertype of it, so every test fails and control reaches the
    // final return null.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom is true when rawType is the listed class itself or extends or implements
    // it. A subclass of AchievementBackfillZoomMessage therefore also stops here and receives the
    // adapter built for the listed class.
    if (AchievementBackfillZoomMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementBackfillZoomMessage.typeAdapter(gson);
    }
    if (AchievementCompletedZoomMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementCompletedZoomMessage.typeAdapter(gson);
    }
    // A nested class such as Rewards is a class of its own, and matching the outer
    // AchievementCompletedZoomMessage does not cover it. Every nested model that Gson must read or
    // write needs its own branch.
    if (AchievementCompletedZoomMessage.Rewards.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementCompletedZoomMessage.Rewards.typeAdapter(gson);
    }
    // This is two levels deep; the qualified name Rewards.CoinProducts is what separates this
    // class from any other type with the same simple name.
    if (AchievementCompletedZoomMessage.Rewards.CoinProducts.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementCompletedZoomMessage.Rewards.CoinProducts.typeAdapter(gson);
    }
    if (AchievementLevels.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementLevels.typeAdapter(gson);
    }
    // Level and Grant are siblings nested in AchievementLevels and are tested one after the other.
    // Neither is reached through the outer class's branch unless it is also a subtype of
    // AchievementLevels.
    if (AchievementLevels.Level.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementLevels.Level.typeAdapter(gson);
    }
    if (AchievementLevels.Grant.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementLevels.Grant.typeAdapter(gson);
    }
    // Each matching branch calls typeAdapter(gson) again rather than reusing an earlier adapter.
    // Gson keeps the adapter it receives for each type, so in normal use a given type runs through
    // this chain about once per Gson instance.
    if (AchievementResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementResponse.typeAdapter(gson);
    }
    if (AchievementResponse.Description.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementResponse.Description.typeAdapter(gson);
    }
    // This LanguageData belongs to AchievementResponse.Description. It is a different class from
    // StoreBannerDataResult.StoreBannerData.LanguageData further down, and each has its own
    // branch.
    if (AchievementResponse.Description.LanguageData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementResponse.Description.LanguageData.typeAdapter(gson);
    }
    if (AchievementsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AchievementsResponse.typeAdapter(gson);
    }
    if (CoinProductResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoinProductResponse.typeAdapter(gson);
    }
    if (TierResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TierResponse.typeAdapter(gson);
    }
    if (TierRewardResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TierRewardResponse.typeAdapter(gson);
    }
    if (BadgeMetaDatasSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgeMetaDatasSyncResult.typeAdapter(gson);
    }
    if (BadgeMetaDatasSyncResult.BadgeMetaData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgeMetaDatasSyncResult.BadgeMetaData.typeAdapter(gson);
    }
    if (BadgesSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgesSyncResult.typeAdapter(gson);
    }
    if (BadgesSyncResult.BadgeSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgesSyncResult.BadgeSyncResult.typeAdapter(gson);
    }
    if (BadgesSyncResult.BadgeUserDataSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BadgesSyncResult.BadgeUserDataSyncResult.typeAdapter(gson);
    }
    if (ClaimableClaimResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ClaimableClaimResult.typeAdapter(gson);
    }
    // Only the nested UserLevelUpdate of ExtendedClaimResult is named here. A request for
    // ExtendedClaimResult itself gets an adapter from this method only if that class is a subtype
    // of some other listed class.
    if (ExtendedClaimResult.UserLevelUpdate.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ExtendedClaimResult.UserLevelUpdate.typeAdapter(gson);
    }
    if (CustomTilesetMetaDataDatabaseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomTilesetMetaDataDatabaseModel.typeAdapter(gson);
    }
    if (CustomTilesetUserDataDatabaseModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CustomTilesetUserDataDatabaseModel.typeAdapter(gson);
    }
    if (PackageEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackageEntity.typeAdapter(gson);
    }
    if (PackagePurchaseResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackagePurchaseResult.typeAdapter(gson);
    }
    if (PackagesGrant.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackagesGrant.typeAdapter(gson);
    }
    if (PackagesGrant.PackageProduct.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackagesGrant.PackageProduct.typeAdapter(gson);
    }
    // ProductEntity is tested before Product. If one listed class extends another, the more
    // specific one has to come first. Otherwise the supertype's block matches first and the
    // subclass never reaches its own adapter.
    if (ProductEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProductEntity.typeAdapter(gson);
    }
    if (Product.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Product.typeAdapter(gson);
    }
    if (CreateGameRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateGameRequestBody.typeAdapter(gson);
    }
    if (CreateGameRequestBody.CreateGameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateGameRequestBody.CreateGameData.typeAdapter(gson);
    }
    // Classes from the com.meldelix.wwf3 packages share this chain with those from words2. The
    // package plays no part; only class identity and the subtype relation decide a match.
    if (EmptyTileBagGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EmptyTileBagGameOverRule.typeAdapter(gson);
    }
    if (EveryonePassesGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EveryonePassesGameOverRule.typeAdapter(gson);
    }
    if (FixedTileBagRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FixedTileBagRule.typeAdapter(gson);
    }
    // This GameData is com.meldelix.wwf3.game.data.GameData. UseItemWithTileIdsResult.GameData and
    // UseSwapPlusResult.GameData further down are separate classes and are matched only by their
    // own branches.
    if (GameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GameData.typeAdapter(gson);
    }
    if (LocalNotification.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocalNotification.typeAdapter(gson);
    }
    if (MoveCountGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MoveCountGameOverRule.typeAdapter(gson);
    }
    if (RandomTileBagRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RandomTileBagRule.typeAdapter(gson);
    }
    // RuleDefinitionUnion is tested before ScriptedMoveRule. Any rule class tested after this
    // point that is also a subtype of RuleDefinitionUnion would stop here and never reach its own
    // block.
    if (RuleDefinitionUnion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RuleDefinitionUnion.typeAdapter(gson);
    }
    if (ScriptedMoveRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ScriptedMoveRule.typeAdapter(gson);
    }
    if (GdprErrorResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GdprErrorResponse.typeAdapter(gson);
    }
    if (GdprPinResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GdprPinResponse.typeAdapter(gson);
    }
    // GdprPinResponseData sits inside GdprPinResponse. The outer response and its data payload
    // each get their own adapter, because matching one class never covers another.
    if (GdprPinResponse.GdprPinResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GdprPinResponse.GdprPinResponseData.typeAdapter(gson);
    }
    if (InventoryItemsResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InventoryItemsResult.typeAdapter(gson);
    }
    if (InventoryItemsResult.ClaimableItemResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InventoryItemsResult.ClaimableItemResult.typeAdapter(gson);
    }
    if (InventoryItemsResult.ClaimableItemResult.Data.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InventoryItemsResult.ClaimableItemResult.Data.typeAdapter(gson);
    }
    if (UseInventoryItemDatas.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseInventoryItemDatas.typeAdapter(gson);
    }
    if (UseInventoryItemDatas.UseInventoryItemData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseInventoryItemDatas.UseInventoryItemData.typeAdapter(gson);
    }
    if (UseItemWithTileIdsResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.typeAdapter(gson);
    }
    // The nested chain GameData, IntermediateState, PartialMove and MetaData is listed level by
    // level, outermost first. Each level gets its own adapter from its own static typeAdapter
    // method.
    if (UseItemWithTileIdsResult.GameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.GameData.typeAdapter(gson);
    }
    if (UseItemWithTileIdsResult.GameData.IntermediateState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.GameData.IntermediateState.typeAdapter(gson);
    }
    if (UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.typeAdapter(gson);
    }
    if (UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData.typeAdapter(gson);
    }
    if (UseSwapPlusResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseSwapPlusResult.typeAdapter(gson);
    }
    // UseSwapPlusResult reuses the same nested names as UseItemWithTileIdsResult above, but the
    // classes are distinct. Both chains need full, separate branches, and a type from one chain
    // never matches a block from the other.
    if (UseSwapPlusResult.GameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseSwapPlusResult.GameData.typeAdapter(gson);
    }
    if (UseSwapPlusResult.GameData.IntermediateState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseSwapPlusResult.GameData.IntermediateState.typeAdapter(gson);
    }
    if (UseSwapPlusResult.GameData.IntermediateState.PartialMove.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseSwapPlusResult.GameData.IntermediateState.PartialMove.typeAdapter(gson);
    }
    if (UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData.typeAdapter(gson);
    }
    if (LeaderboardData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LeaderboardData.typeAdapter(gson);
    }
    if (LeaderboardData.Leader.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LeaderboardData.Leader.typeAdapter(gson);
    }
    if (WFBatchedLogRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFBatchedLogRequestBody.typeAdapter(gson);
    }
    // Of WFLogRequestBodyData, only the nested LogPerformanceRequest has a branch.
    // WFBatchedLogRequestBody, just above, is a separate top-level class with its own adapter.
    if (WFLogRequestBodyData.LogPerformanceRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFLogRequestBodyData.LogPerformanceRequest.typeAdapter(gson);
    }
    if (WFPerformanceMetric.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFPerformanceMetric.typeAdapter(gson);
    }
    if (WFRivalryStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFRivalryStats.typeAdapter(gson);
    }
    if (StoreBannerDataResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreBannerDataResult.typeAdapter(gson);
    }
    if (StoreBannerDataResult.StoreBannerData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreBannerDataResult.StoreBannerData.typeAdapter(gson);
    }
    // Three levels deep under StoreBannerDataResult. This LanguageData is unrelated to the
    // AchievementResponse one with the same simple name.
    if (StoreBannerDataResult.StoreBannerData.LanguageData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreBannerDataResult.StoreBannerData.LanguageData.typeAdapter(gson);
    }
    if (StoreBonusTagsDataResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreBonusTagsDataResult.typeAdapter(gson);
    }
    if (StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.typeAdapter(gson);
    }
    if (StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.typeAdapter(gson);
    }
    if (OffersConfigData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersConfigData.typeAdapter(gson);
    }
    if (OffersConfigData.PackageData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersConfigData.PackageData.typeAdapter(gson);
    }
    if (OffersConfigData.PackageData.PackageConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersConfigData.PackageData.PackageConfig.typeAdapter(gson);
    }
    // The deepest nesting in the chain, at four levels under OffersConfigData.
    // ConfigFeatureCarousel and ConfigStore below are nested one level further inside
    // LocalizedPackageDataEN.
    if (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.typeAdapter(gson);
    }
    if (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel.typeAdapter(gson);
    }
    if (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore.typeAdapter(gson);
    }
    if (UserData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserData.typeAdapter(gson);
    }
    if (WFXPromoSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFXPromoSyncResult.typeAdapter(gson);
    }
    if (WFXPromoSyncResult.XPromoCellDetailSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFXPromoSyncResult.XPromoCellDetailSyncResult.typeAdapter(gson);
    }
    if (WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult.typeAdapter(gson);
    }
    if (WFXPromoSyncResult.XPromoLinkSyncResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFXPromoSyncResult.XPromoLinkSyncResult.typeAdapter(gson);
    }
    // Only the nested request classes of XPromoRequestBodyData are listed, each with its own
    // block; the outer class has no branch of its own.
    if (XPromoRequestBodyData.SyncDataRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XPromoRequestBodyData.SyncDataRequest.typeAdapter(gson);
    }
    if (XPromoRequestBodyData.ActivateMilestoneRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XPromoRequestBodyData.ActivateMilestoneRequest.typeAdapter(gson);
    }
    if (XPromoRequestBodyData.AcknowledgeMilestonesRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XPromoRequestBodyData.AcknowledgeMilestonesRequest.typeAdapter(gson);
    }
    if (XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.typeAdapter(gson);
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
    // This is the last match in the chain. A new model class needs its own if block here, placed
    // before the block of any listed supertype it has, or the supertype's block will match it
    // first.
    if (CoopZoomMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoopZoomMessage.typeAdapter(gson);
    }
    // Reached when no listed class is rawType or a supertype of it, for example String,
    // collections or primitive types. Under Gson's TypeAdapterFactory contract, which this create
    // signature follows, null means the factory declines and Gson turns to its other factories and
    // built-in adapters.
    return null;
  }
}
