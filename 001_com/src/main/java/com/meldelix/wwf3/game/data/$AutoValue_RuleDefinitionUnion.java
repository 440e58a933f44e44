/*
 * Groups six optional rule slots, one for each rule kind, into a single immutable value. Gson
 * names each slot with the rule's class name, so the serialized form has one key per rule type
 * that is present. Equality compares the six slots pairwise, with null matching null, and the hash
 * folds them in the order they are declared. The Builder may fill any subset of slots, and build()
 * checks none of them, so an instance can hold zero, one or several rules at once.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.AutoValue_RuleDefinitionUnion;
import com.meldelix.words2.game.data.RuleDefinitionUnion;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_RuleDefinitionUnion extends RuleDefinitionUnion {

  /**
   * Each slot is null when that kind of rule is absent; the accessors return them as stored.
   */
  private final EveryonePassesGameOverRule everyonePassesGameOverRule;
  private final EmptyTileBagGameOverRule emptyTileBagGameOverRule;
  private final MoveCountGameOverRule moveCountGameOverRule;
  private final FixedTileBagRule fixedTileBagRule;
  private final RandomTileBagRule randomTileBagRule;
  private final ScriptedMoveRule scriptedMoveRule;

  public $AutoValue_RuleDefinitionUnion(
      @Nullable EveryonePassesGameOverRule everyonePassesGameOverRule,
      @Nullable EmptyTileBagGameOverRule emptyTileBagGameOverRule,
      @Nullable MoveCountGameOverRule moveCountGameOverRule,
      @Nullable FixedTileBagRule fixedTileBagRule,
      @Nullable RandomTileBagRule randomTileBagRule,
      @Nullable ScriptedMoveRule scriptedMoveRule) {
    this.everyonePassesGameOverRule = everyonePassesGameOverRule;
    this.emptyTileBagGameOverRule = emptyTileBagGameOverRule;
    this.moveCountGameOverRule = moveCountGameOverRule;
    this.fixedTileBagRule = fixedTileBagRule;
    this.randomTileBagRule = randomTileBagRule;
    this.scriptedMoveRule = scriptedMoveRule;
  }

  /**
   * The JSON keys here are the rule type names in PascalCase, while the fields inside each rule
   * use their own keys such as "first" or "move_count".
   */
  @SerializedName("EveryonePassesGameOverRule") @Nullable
  @Override
  public EveryonePassesGameOverRule everyonePassesGameOverRule() {
    return everyonePassesGameOverRule;
  }

  @SerializedName("EmptyTileBagGameOverRule") @Nullable
  @Override
  public EmptyTileBagGameOverRule emptyTileBagGameOverRule() {
    return emptyTileBagGameOverRule;
  }

  @SerializedName("MoveCountGameOverRule") @Nullable
  @Override
  public MoveCountGameOverRule moveCountGameOverRule() {
    return moveCountGameOverRule;
  }

  @SerializedName("FixedTileBagRule") @Nullable
  @Override
  public FixedTileBagRule fixedTileBagRule() {
    return fixedTileBagRule;
  }

  @SerializedName("RandomTileBagRule") @Nullable
  @Override
  public RandomTileBagRule randomTileBagRule() {
    return randomTileBagRule;
  }

  @SerializedName("ScriptedMoveRule") @Nullable
  @Override
  public ScriptedMoveRule scriptedMoveRule() {
    return scriptedMoveRule;
  }

  @Override
  public String toString() {
    return "RuleDefinitionUnion{"
        + "everyonePassesGameOverRule=" + everyonePassesGameOverRule + ", "
        + "emptyTileBagGameOverRule=" + emptyTileBagGameOverRule + ", "
        + "moveCountGameOverRule=" + moveCountGameOverRule + ", "
        + "fixedTileBagRule=" + fixedTileBagRule + ", "
        + "randomTileBagRule=" + randomTileBagRule + ", "
        + "scriptedMoveRule=" + scriptedMoveRule
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RuleDefinitionUnion) {
      RuleDefinitionUnion that = (RuleDefinitionUnion) o;
      // Each present slot is compared through that rule type's own equals, so two unions match
      // only when every filled slot holds an equal rule and the same slots are empty.
      return (this.everyonePassesGameOverRule == null ? that.everyonePassesGameOverRule() == null : this.everyonePassesGameOverRule.equals(that.everyonePassesGameOverRule()))
           && (this.emptyTileBagGameOverRule == null ? that.emptyTileBagGameOverRule() == null : this.emptyTileBagGameOverRule.equals(that.emptyTileBagGameOverRule()))
           && (this.moveCountGameOverRule == null ? that.moveCountGameOverRule() == null : this.moveCountGameOverRule.equals(that.moveCountGameOverRule()))
           && (this.fixedTileBagRule == null ? that.fixedTileBagRule() == null : this.fixedTileBagRule.equals(that.fixedTileBagRule()))
           && (this.randomTileBagRule == null ? that.randomTileBagRule() == null : this.randomTileBagRule.equals(that.randomTileBagRule()))
           && (this.scriptedMoveRule == null ? that.scriptedMoveRule() == null : this.scriptedMoveRule.equals(that.scriptedMoveRule()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each slot is multiplied in before the next is XORed, so where a rule sits changes the
    // result. With all six slots null, the result is 1000003 raised to the sixth power in wrapping
    // int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (everyonePassesGameOverRule == null) ? 0 : this.everyonePassesGameOverRule.hashCode();
    h *= 1000003;
    h ^= (emptyTileBagGameOverRule == null) ? 0 : this.emptyTileBagGameOverRule.hashCode();
    h *= 1000003;
    h ^= (moveCountGameOverRule == null) ? 0 : this.moveCountGameOverRule.hashCode();
    h *= 1000003;
    h ^= (fixedTileBagRule == null) ? 0 : this.fixedTileBagRule.hashCode();
    h *= 1000003;
    h ^= (randomTileBagRule == null) ? 0 : this.randomTileBagRule.hashCode();
    h *= 1000003;
    h ^= (scriptedMoveRule == null) ? 0 : this.scriptedMoveRule.hashCode();
    return h;
  }

  /**
   * Every slot starts as null, and a setter called with null leaves that slot empty again.
   */
  public static class Builder extends RuleDefinitionUnion.Builder {
    private EveryonePassesGameOverRule everyonePassesGameOverRule;
    private EmptyTileBagGameOverRule emptyTileBagGameOverRule;
    private MoveCountGameOverRule moveCountGameOverRule;
    private FixedTileBagRule fixedTileBagRule;
    private RandomTileBagRule randomTileBagRule;
    private ScriptedMoveRule scriptedMoveRule;
    @Override
    public RuleDefinitionUnion.Builder everyonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule) {
      this.everyonePassesGameOverRule = everyonePassesGameOverRule;
      return this;
    }
    @Override
    public RuleDefinitionUnion.Builder emptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule) {
      this.emptyTileBagGameOverRule = emptyTileBagGameOverRule;
      return this;
    }
    @Override
    public RuleDefinitionUnion.Builder moveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule) {
      this.moveCountGameOverRule = moveCountGameOverRule;
      return this;
    }
    @Override
    public RuleDefinitionUnion.Builder fixedTileBagRule(FixedTileBagRule fixedTileBagRule) {
      this.fixedTileBagRule = fixedTileBagRule;
      return this;
    }
    @Override
    public RuleDefinitionUnion.Builder randomTileBagRule(RandomTileBagRule randomTileBagRule) {
      this.randomTileBagRule = randomTileBagRule;
      return this;
    }
    @Override
    public RuleDefinitionUnion.Builder scriptedMoveRule(ScriptedMoveRule scriptedMoveRule) {
      this.scriptedMoveRule = scriptedMoveRule;
      return this;
    }
    @Override
    public RuleDefinitionUnion build() {
      // The arguments go in the same order as the constructor's parameters, and a slot that was
      // never set reaches the instance as null.
      return new AutoValue_RuleDefinitionUnion(
          this.everyonePassesGameOverRule,
          this.emptyTileBagGameOverRule,
          this.moveCountGameOverRule,
          this.fixedTileBagRule,
          this.randomTileBagRule,
          this.scriptedMoveRule);
    }
  }

}
