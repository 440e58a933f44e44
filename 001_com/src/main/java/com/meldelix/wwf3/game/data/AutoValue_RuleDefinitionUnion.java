/*
 * Converts RuleDefinitionUnion values to and from a JSON object keyed by rule type names, with one
 * key per member: EveryonePassesGameOverRule, EmptyTileBagGameOverRule, MoveCountGameOverRule,
 * FixedTileBagRule, RandomTileBagRule and ScriptedMoveRule. The nested adapter obtains one adapter
 * per rule type from Gson and hands each member's JSON to it, so the inner format of each rule is
 * decided by that rule's adapter. write emits all six keys. read lets any subset appear, fills the
 * rest from the configurable defaults and passes the six values to the constructor in declaration
 * order.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_RuleDefinitionUnion extends $AutoValue_RuleDefinitionUnion {

  /**
   * Each of the six members may be null, and nothing here checks how many of them are set.
   */
  public AutoValue_RuleDefinitionUnion(
      @Nullable EveryonePassesGameOverRule everyonePassesGameOverRule,
      @Nullable EmptyTileBagGameOverRule emptyTileBagGameOverRule,
      @Nullable MoveCountGameOverRule moveCountGameOverRule,
      @Nullable FixedTileBagRule fixedTileBagRule,
      @Nullable RandomTileBagRule randomTileBagRule,
      @Nullable ScriptedMoveRule scriptedMoveRule) {
    super(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, randomTileBagRule, scriptedMoveRule);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RuleDefinitionUnion> {
    private final TypeAdapter<EveryonePassesGameOverRule> everyonePassesGameOverRuleAdapter;
    private final TypeAdapter<EmptyTileBagGameOverRule> emptyTileBagGameOverRuleAdapter;
    private final TypeAdapter<MoveCountGameOverRule> moveCountGameOverRuleAdapter;
    private final TypeAdapter<FixedTileBagRule> fixedTileBagRuleAdapter;
    private final TypeAdapter<RandomTileBagRule> randomTileBagRuleAdapter;
    private final TypeAdapter<ScriptedMoveRule> scriptedMoveRuleAdapter;
    private EveryonePassesGameOverRule defaultEveryonePassesGameOverRule = null;
    private EmptyTileBagGameOverRule defaultEmptyTileBagGameOverRule = null;
    private MoveCountGameOverRule defaultMoveCountGameOverRule = null;
    private FixedTileBagRule defaultFixedTileBagRule = null;
    private RandomTileBagRule defaultRandomTileBagRule = null;
    private ScriptedMoveRule defaultScriptedMoveRule = null;

    /**
     * Resolves each rule type through the Gson instance passed in, which decides the JSON shape of
     * every member; the results are kept in fields so reads and writes do not repeat the lookup.
     */
    public GsonTypeAdapter(Gson gson) {
      this.everyonePassesGameOverRuleAdapter = gson.getAdapter(EveryonePassesGameOverRule.class);
      this.emptyTileBagGameOverRuleAdapter = gson.getAdapter(EmptyTileBagGameOverRule.class);
      this.moveCountGameOverRuleAdapter = gson.getAdapter(MoveCountGameOverRule.class);
      this.fixedTileBagRuleAdapter = gson.getAdapter(FixedTileBagRule.class);
      this.randomTileBagRuleAdapter = gson.getAdapter(RandomTileBagRule.class);
      this.scriptedMoveRuleAdapter = gson.getAdapter(ScriptedMoveRule.class);
    }

    /**
     * Each default setter returns this so setup can be chained; read uses its value only when the
     * matching key is missing or null, and write ignores the defaults.
     */
    public GsonTypeAdapter setDefaultEveryonePassesGameOverRule(EveryonePassesGameOverRule defaultEveryonePassesGameOverRule) {
      this.defaultEveryonePassesGameOverRule = defaultEveryonePassesGameOverRule;
      return this;
    }

    public GsonTypeAdapter setDefaultEmptyTileBagGameOverRule(EmptyTileBagGameOverRule defaultEmptyTileBagGameOverRule) {
      this.defaultEmptyTileBagGameOverRule = defaultEmptyTileBagGameOverRule;
      return this;
    }

    public GsonTypeAdapter setDefaultMoveCountGameOverRule(MoveCountGameOverRule defaultMoveCountGameOverRule) {
      this.defaultMoveCountGameOverRule = defaultMoveCountGameOverRule;
      return this;
    }

    public GsonTypeAdapter setDefaultFixedTileBagRule(FixedTileBagRule defaultFixedTileBagRule) {
      this.defaultFixedTileBagRule = defaultFixedTileBagRule;
      return this;
    }

    public GsonTypeAdapter setDefaultRandomTileBagRule(RandomTileBagRule defaultRandomTileBagRule) {
      this.defaultRandomTileBagRule = defaultRandomTileBagRule;
      return this;
    }

    public GsonTypeAdapter setDefaultScriptedMoveRule(ScriptedMoveRule defaultScriptedMoveRule) {
      this.defaultScriptedMoveRule = defaultScriptedMoveRule;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RuleDefinitionUnion object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written even when its member is null, and the member's own adapter decides
      // how that value, null included, appears in the output.
      jsonWriter.beginObject();
      jsonWriter.name("EveryonePassesGameOverRule");
      everyonePassesGameOverRuleAdapter.write(jsonWriter, object.everyonePassesGameOverRule());
      jsonWriter.name("EmptyTileBagGameOverRule");
      emptyTileBagGameOverRuleAdapter.write(jsonWriter, object.emptyTileBagGameOverRule());
      jsonWriter.name("MoveCountGameOverRule");
      moveCountGameOverRuleAdapter.write(jsonWriter, object.moveCountGameOverRule());
      jsonWriter.name("FixedTileBagRule");
      fixedTileBagRuleAdapter.write(jsonWriter, object.fixedTileBagRule());
      jsonWriter.name("RandomTileBagRule");
      randomTileBagRuleAdapter.write(jsonWriter, object.randomTileBagRule());
      jsonWriter.name("ScriptedMoveRule");
      scriptedMoveRuleAdapter.write(jsonWriter, object.scriptedMoveRule());
      jsonWriter.endObject();
    }

    @Override
    public RuleDefinitionUnion read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With no defaults set, {"RandomTileBagRule":{"first":true},"Other":{}} produces a union
      // whose randomTileBagRule is the parsed rule and whose five other members are null, and the
      // Other key is skipped.
      EveryonePassesGameOverRule everyonePassesGameOverRule = defaultEveryonePassesGameOverRule;
      EmptyTileBagGameOverRule emptyTileBagGameOverRule = defaultEmptyTileBagGameOverRule;
      MoveCountGameOverRule moveCountGameOverRule = defaultMoveCountGameOverRule;
      FixedTileBagRule fixedTileBagRule = defaultFixedTileBagRule;
      RandomTileBagRule randomTileBagRule = defaultRandomTileBagRule;
      ScriptedMoveRule scriptedMoveRule = defaultScriptedMoveRule;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a JSON null here keeps a key such as "ScriptedMoveRule":null from replacing a
        // non-null default for that member.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched exactly, case included, so a key spelled any other way falls to the
        // skip branch; a repeated key replaces the member read earlier.
        switch (_name) {
          case "EveryonePassesGameOverRule": {
            everyonePassesGameOverRule = everyonePassesGameOverRuleAdapter.read(jsonReader);
            break;
          }
          case "EmptyTileBagGameOverRule": {
            emptyTileBagGameOverRule = emptyTileBagGameOverRuleAdapter.read(jsonReader);
            break;
          }
          case "MoveCountGameOverRule": {
            moveCountGameOverRule = moveCountGameOverRuleAdapter.read(jsonReader);
            break;
          }
          case "FixedTileBagRule": {
            fixedTileBagRule = fixedTileBagRuleAdapter.read(jsonReader);
            break;
          }
          case "RandomTileBagRule": {
            randomTileBagRule = randomTileBagRuleAdapter.read(jsonReader);
            break;
          }
          case "ScriptedMoveRule": {
            scriptedMoveRule = scriptedMoveRuleAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RuleDefinitionUnion(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, randomTileBagRule, scriptedMoveRule);
    }
  }
}
