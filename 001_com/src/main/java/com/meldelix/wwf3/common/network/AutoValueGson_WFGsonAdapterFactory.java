/*
 * A Gson adapter factory that maps each supported model type to the adapter returned by that
 * type's static typeAdapter(gson) method, and returns null for any type it does not list. Checks
 * run in a fixed order and use isAssignableFrom, so a requested type that is a listed class or a
 * subtype of one gets that class's adapter, and the first match wins.
 */
package com.meldelix.wwf3.common.network;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.game.data.EmptyTileBagGameOverRule;
import com.meldelix.wwf3.game.data.EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.FixedTileBagRule;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.game.data.MoveCountGameOverRule;
import com.meldelix.wwf3.game.data.RandomTileBagRule;
import com.meldelix.words2.game.data.RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.ScriptedMoveRule;
import com.meldelix.wwf3.gdpr.data.GdprErrorResponse;
import com.meldelix.wwf3.gdpr.data.GdprPinResponse;
import com.meldelix.wwf3.inventory.data.UseItemWithTileIdsResult;
import com.meldelix.wwf3.log.data.WFBatchedLogRequestBody;
import com.meldelix.wwf3.log.data.WFLogRequestBodyData;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.words2.userdata.data.UserData;

/**
 * Each adapter is cast to TypeAdapter<T>; generic erasure leaves that cast unchecked at runtime,
 * which is the warning suppressed here.
 */
@SuppressWarnings("unchecked")
public final class AutoValueGson_WFGsonAdapterFactory extends WFGsonAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Uses the raw class, so any parameterization of a listed type is matched by the class alone.
    Class<? super T> rawType = type.getRawType();
    if (EmptyTileBagGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EmptyTileBagGameOverRule.typeAdapter(gson);
    }
    if (EveryonePassesGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EveryonePassesGameOverRule.typeAdapter(gson);
    }
    if (FixedTileBagRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FixedTileBagRule.typeAdapter(gson);
    }
    // This top-level GameData is a separate class from UseItemWithTileIdsResult.GameData below,
    // and each has its own check.
    if (GameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GameData.typeAdapter(gson);
    }
    if (MoveCountGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MoveCountGameOverRule.typeAdapter(gson);
    }
    if (RandomTileBagRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RandomTileBagRule.typeAdapter(gson);
    }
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
    // A nested class is not a subtype of its outer class, so each nested type needs its own check
    // and its own adapter.
    if (GdprPinResponse.GdprPinResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GdprPinResponse.GdprPinResponseData.typeAdapter(gson);
    }
    if (UseItemWithTileIdsResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.typeAdapter(gson);
    }
    if (UseItemWithTileIdsResult.GameData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.GameData.typeAdapter(gson);
    }
    if (UseItemWithTileIdsResult.GameData.IntermediateState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.GameData.IntermediateState.typeAdapter(gson);
    }
    // The nesting goes four levels deep under UseItemWithTileIdsResult, and each level is checked
    // separately.
    if (UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.typeAdapter(gson);
    }
    if (UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData.typeAdapter(gson);
    }
    if (WFBatchedLogRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFBatchedLogRequestBody.typeAdapter(gson);
    }
    if (WFLogRequestBodyData.LogPerformanceRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFLogRequestBodyData.LogPerformanceRequest.typeAdapter(gson);
    }
    if (WFPerformanceMetric.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WFPerformanceMetric.typeAdapter(gson);
    }
    if (UserData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserData.typeAdapter(gson);
    }
    // Every unlisted type gets null, meaning this factory provides no adapter for it.
    return null;
  }
}
