/*
 * Pairs a win condition type with a map of condition values and serializes them as one JSON object
 * keyed by the type's server key.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.common.gson.GsonProvider;

import java.util.Map;

public class ChallengeWinCondition {
  private ChallengeWinConditionType type;
  private Map<String, Object> conditions;

  public ChallengeWinCondition(@NonNull ChallengeWinConditionType type, @NonNull Map<String, Object> conditions) {
    this.type = type;
    this.conditions = conditions;
  }

  public ChallengeWinConditionType getType() {
    return this.type;
  }

  public Map<String, Object> getConditions() {
    return this.conditions;
  }

  /**
   * For SCORE with conditions {min: 100} the result is {"score":{"min":100}}; the map is converted
   * with the shared Gson instance.
   */
  public JsonElement toJsonElement() {
    JsonObject json = new JsonObject();
    JsonElement element = GsonProvider.getInstance().toJsonTree(this.conditions);
    json.add(this.type.getServerKey(), element);

    return json;
  }
}
