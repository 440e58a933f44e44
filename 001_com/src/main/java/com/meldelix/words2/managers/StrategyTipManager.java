/*
 * Holds strategy tips loaded from Words2Config and picks one at random as the active tip that the
 * title and subtitle getters read. The singleton reads the "wwf2_persona_picker" optimization once
 * in its constructor and loads the tips right away; neither is read again afterwards.
 * isFeatureEnabled requires an English device UI plus an enabled optimization, where the
 * "strategy_cell_only" variant suffices on its own and any other variant defers to
 * PersonalityManager.isEnabled.
 */
package com.meldelix.words2.managers;
import com.meldelix.words2.game.data.Game;

import android.text.TextUtils;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.StrategyTip;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StrategyTipManager {
    private static StrategyTipManager instance;

    private ArrayList<StrategyTip> strategyTips;
    /**
     * Stays StrategyTip.DEFAULT when no tips load, so the getters always have a tip to read.
     */
    private StrategyTip activeStrategy = StrategyTip.DEFAULT;
    private Optimization optimization;
    private Random random = new Random();

    private StrategyTipManager() {
        optimization = EOSManager.getInstance().getOptimization("wwf2_persona_picker");
        loadStrategyTips();
    }

    public static StrategyTipManager getInstance() {
        if (instance == null) {
            synchronized (StrategyTipManager.class) {
                if (instance == null) {
                    instance = new StrategyTipManager();
                }
            }
        }
        return instance;
    }

    public static boolean isFeatureEnabled() {
        return LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH && getInstance().optimizationEnabled();
    }

    private boolean optimizationEnabled() {
        boolean output = false;
        // Holdout, control or an empty variant turns the feature off whatever PersonalityManager
        // reports.
        if (optimization != null && !optimization.isHoldoutOrControl() && !TextUtils.isEmpty(optimization.getVariant())) {
            // The strategy_cell_only variant enables this on its own.
            output = TextUtils.equals(optimization.getVariant(), "strategy_cell_only") ? true : PersonalityManager.getInstance().isEnabled();
        }
        return output;
    }

    public StrategyTip refreshActiveStrategy() {
        if (!ListUtils.isEmpty(strategyTips)) {
            // With three tips and index 1 active, this redraws until it gets 0 or 2; if the active
            // tip is not in the list, indexOf gives -1 and the first draw is kept.
            int newActiveStrategyIndex = random.nextInt(strategyTips.size());
            // if there are multiple strategy tips, never show the same one twice in a row.
            if (strategyTips.size() > 1) {
                // lets find which tip is currently active.
                int activeStrategyIndex = strategyTips.indexOf(activeStrategy);
                // keep finding a new index, until its not the currently active strategy index.
                while (activeStrategyIndex == newActiveStrategyIndex) {
                    newActiveStrategyIndex = random.nextInt(strategyTips.size());
                }
            }
            activeStrategy = (StrategyTip)strategyTips.get(newActiveStrategyIndex);
        }
        return activeStrategy;
    }

    public String getActiveStrategyTitle() {
        return activeStrategy.title;
    }

    public String getActiveStrategySubtitle() {
        return activeStrategy.subtitle;
    }

    /**
     * Entries that are not objects or lack "title" or "subtitle" are reported and skipped while
     * the rest still load; for example, a three-entry array whose second entry has no "subtitle"
     * yields two tips.
     */
    private void loadStrategyTips() {
        JSONArray tips = Words2Config.getStrategyCellTips();
        strategyTips = new ArrayList<>();
        int tipCount = tips.length();
        for (int i = 0; i < tipCount; i++) {
            try {
                JSONObject tip = tips.getJSONObject(i);
                String title = tip.getString("title");
                String subtitle = tip.getString("subtitle");
                strategyTips.add(new StrategyTip(title, subtitle));
            } catch (JSONException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
        // kickoff a new strategy tip.
        refreshActiveStrategy();
    }
}
