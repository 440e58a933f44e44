/*
 * Base class for typed win conditions: the constructor copies the type and the raw condition map
 * through an overridable hook, which subclasses extend to read their own keys. Typed getCondition
 * overloads return the stored value when it fits the requested type and the default otherwise.
 */
package com.meldelix.words2.challenge.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.challenge.data.ChallengeWinCondition;
import com.meldelix.words2.challenge.data.ChallengeWinConditionType;

import java.util.Map;

/**
 * Holds the data of a challenge win condition.
 */
public abstract class ChallengeWinConditionController
{

  private ChallengeWinConditionType type;
  private Map<String, Object> conditions;

  /**
   * Calls an overridable method, so subclass overrides run before the subclass constructor body
   * and its field initializers.
   */
  public ChallengeWinConditionController(@NonNull ChallengeWinCondition winCondition) {
    mapModelToFields(winCondition);
  }

  protected void mapModelToFields(@NonNull ChallengeWinCondition winCondition)
  {
    this.type = winCondition.getType();
    this.conditions = winCondition.getConditions();
  }

  public abstract float getCompletionPercent();

  public ChallengeWinConditionType getType()
  {
    return type;
  }

  /**
   * The numeric overloads accept any Number and convert it, e.g. 12.7 read as an int gives 12;
   * missing or non-numeric values give the default.
   */
  public int getCondition(String key, int defaultValue)
  {
    int result = defaultValue;
    Number value = getNumberCondition(key);
    if (value != null) {
      result = value.intValue();
    }
    return result;
  }

  public long getCondition(String key, long defaultValue)
  {
    long result = defaultValue;
    Number value = getNumberCondition(key);
    if (value != null) {
      result = value.longValue();
    }
    return result;
  }

  public double getCondition(String key, double defaultValue)
  {
    double result = defaultValue;
    Number value = getNumberCondition(key);
    if (value != null) {
      result = value.doubleValue();
    }
    return result;
  }

  /**
   * The boolean and String overloads need that exact type; for example the string "true" read as a
   * boolean gives the default.
   */
  public boolean getCondition(String key, boolean defaultValue)
  {
    boolean result = defaultValue;
    Object value = conditions.get(key);
    if (value != null && value instanceof Boolean) {
      result = (Boolean)value;
    }
    return result;
  }

  public String getCondition(String key, String defaultValue)
  {
    String result = defaultValue;
    Object value = conditions.get(key);
    if (value != null && value instanceof String) {
      result = (String)value;
    }
    return result;
  }

  private Number getNumberCondition(String key)
  {
    Number result = null;
    Object obj = conditions.get(key);
    if (obj != null && obj instanceof Number) {
      result = (Number)obj;
    }
    return result;
  }

}
