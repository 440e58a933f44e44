package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.$AutoValue_RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.$AutoValue_RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.$AutoValue_RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.$AutoValue_RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.$AutoValue_RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.$AutoValue_RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.$AutoValue_RuleDefinitionUnion;
import com.meldelix.wwf3.game.data.EmptyTileBagGameOverRule;
import com.meldelix.wwf3.game.data.EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.FixedTileBagRule;
import com.meldelix.wwf3.game.data.MoveCountGameOverRule;
import com.meldelix.wwf3.game.data.RandomTileBagRule;
import com.meldelix.wwf3.game.data.ScriptedMoveRule;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds one slot per rule kind, and each slot may be null. Nothing here checks how many slots are
 * set.
 */
public final class AutoValue_RuleDefinitionUnion extends $AutoValue_RuleDefinitionUnion {
  public AutoValue_RuleDefinitionUnion(
      @Nullable EveryonePassesGameOverRule everyonePassesGameOverRule,
      @Nullable EmptyTileBagGameOverRule emptyTileBagGameOverRule,
      @Nullable MoveCountGameOverRule moveCountGameOverRule,
      @Nullable FixedTileBagRule fixedTileBagRule,
      @Nullable RandomTileBagRule randomTileBagRule,
      @Nullable ScriptedMoveRule scriptedMoveRule) {
    super(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, randomTileBagRule, scriptedMoveRule);
  }

  /**
   * The JSON keys are the simple class names of the rule types, such as "MoveCountGameOverRule",
   * not snake_case names. Renaming a rule class does not change these strings.
   */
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
     * Each nested adapter comes from the Gson instance. Gson returns the registered typeAdapter
     * factories for the rule classes, so their null and default handling applies inside this
     * object.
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
     * Defaults fill slots whose key is absent or null. Because each setter returns this, a chain
     * can pre-populate several rules.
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
      // A null union is written as JSON null, and read() returns null for JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All six keys are always written. Unset rules appear as null values, for example
      // {"EveryonePassesGameOverRule":null,...}.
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
      EveryonePassesGameOverRule everyonePassesGameOverRule = defaultEveryonePassesGameOverRule;
      EmptyTileBagGameOverRule emptyTileBagGameOverRule = defaultEmptyTileBagGameOverRule;
      MoveCountGameOverRule moveCountGameOverRule = defaultMoveCountGameOverRule;
      FixedTileBagRule fixedTileBagRule = defaultFixedTileBagRule;
      RandomTileBagRule randomTileBagRule = defaultRandomTileBagRule;
      ScriptedMoveRule scriptedMoveRule = defaultScriptedMoveRule;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves that slot at its default. Reading back what write() produced
        // therefore restores null, or the configured default, for each empty slot.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, the last occurrence wins, because each case simply overwrites the
        // local variable.
        switch (_name) {
          case "EveryonePassesGameOverRule":
            everyonePassesGameOverRule = everyonePassesGameOverRuleAdapter.read(jsonReader);
            break;
          case "EmptyTileBagGameOverRule":
            emptyTileBagGameOverRule = emptyTileBagGameOverRuleAdapter.read(jsonReader);
            break;
          case "MoveCountGameOverRule":
            moveCountGameOverRule = moveCountGameOverRuleAdapter.read(jsonReader);
            break;
          case "FixedTileBagRule":
            fixedTileBagRule = fixedTileBagRuleAdapter.read(jsonReader);
            break;
          case "RandomTileBagRule":
            randomTileBagRule = randomTileBagRuleAdapter.read(jsonReader);
            break;
          case "ScriptedMoveRule":
            scriptedMoveRule = scriptedMoveRuleAdapter.read(jsonReader);
            break;
          // Keys for rule kinds not listed here are skipped, so the payload still parses without
          // them.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RuleDefinitionUnion(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, randomTileBagRule, scriptedMoveRule);
    }
  }
}
