/*
 * Gson TypeAdapterFactory that links each listed model type to the adapter returned by that type's
 * static typeAdapter(gson) method. create compares the requested raw type against the types one
 * after another and returns the first match. It returns null for any other type, which Gson treats
 * as "not handled", so the next registered factory is asked. The checks use isAssignableFrom, so a
 * subclass of a listed type, such as a generated implementation, also gets the listed type's
 * adapter.
 */
package com.meldelix.wwf3.network;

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

@SuppressWarnings("all")
public final class AutoValueGson_W3GsonAdapterFactory extends W3GsonAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Generic arguments are erased here, so List<GameData> and List<UserData> both resolve to List
    // and match none of the checks.
    Class<? super T> rawType = (Class<? super T>) type.getRawType();
    // Order matters only if one listed type extends another: the first check that passes wins, and
    // later ones are never reached.
    if (EmptyTileBagGameOverRule.class.isAssignableFrom(rawType)) {
      // The unchecked cast holds because rawType is the listed type or one of its subtypes.
      return (TypeAdapter<T>) EmptyTileBagGameOverRule.typeAdapter(gson);
    }
    if (EveryonePassesGameOverRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EveryonePassesGameOverRule.typeAdapter(gson);
    }
    if (FixedTileBagRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FixedTileBagRule.typeAdapter(gson);
    }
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
    // Nested types need their own checks, because a nested class is not assignable to the class
    // that encloses it; for example, GdprPinResponseData does not match the GdprPinResponse check
    // above.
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
    // The UseItemWithTileIdsResult chain goes down to PartialMove.MetaData, and each level gets
    // its own adapter so the whole nested JSON can be read.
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
    // Gson moves on to other factories only when null is returned, so throwing here would break
    // lookup for every type not listed.
    return null;
  }
}
