package com.meldelix.words2.gameslist;

import android.text.TextUtils;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MatchOfTheDayEOSConfig {

    private boolean cellSectionYourTurnEnabled = false;
    private boolean cellSectionOwnEnabled = false;
    private boolean disableNewGameDialog = false;
    private int fetchSortOrder = 0;
    private boolean rewardStringsGenerated = false;

    private String cellTitle = "";
    private int rewardMoves = 0;
    private int rewardTimeSeconds = 0;
    private String rewardTimeString = "";
    private int rewardCoins = 0;
    private String rewardCoinString = "";

    private final Words2Application app;
    private final EconomyManager economyManager;
    private final Words2EconomyManager oldEconomyManager;
    private final EOSManager eosManager;

    @Inject
    MatchOfTheDayEOSConfig(Words2Application app, EconomyManager economyManager, EOSManager eosManager) {
        this.app = app;
        this.economyManager = economyManager;
        this.oldEconomyManager = this.app.getOldEconomyManager();
        this.eosManager = eosManager;
    }

    public boolean isEnabled() {
        return cellSectionYourTurnEnabled || cellSectionOwnEnabled;
    }

    public boolean isCellSectionYourTurn() {
        return cellSectionYourTurnEnabled;
    }

    public boolean isCellSectionOwn() {
        return cellSectionOwnEnabled;
    }

    public String getCellTitle() {
        return cellTitle;
    }

    public int getRewardMoves() {
        return rewardMoves;
    }

    public int getRewardTimeSeconds() {
        return rewardTimeSeconds;
    }

    public int getRewardTimeDays() {
        return rewardTimeSeconds / 86400;
    }

    public int getRewardTimeHours() {
        return rewardTimeSeconds / 3600;
    }

    public String getRewardTimeString() {
        return rewardTimeString;
    }

    public int getRewardCoins() {
        return rewardCoins;
    }

    public String getRewardCoinString() {
        return rewardCoinString;
    }

    public int getFetchSortOrder() {
        return fetchSortOrder;
    }

    public boolean getDisableNewGameDialog() {
        return disableNewGameDialog;
    }

    public void populateEOSData() {
        Optimization optimization = this.eosManager.getOptimization("wwf2_motd");
        if(optimization != null) {
            cellSectionYourTurnEnabled = optimization.getVariable("cell_in_yourturn_section", false);
            cellSectionOwnEnabled = optimization.getVariable("cell_in_own_section", false);
            cellTitle = optimization.getVariable("title_text");
            if(!LocalizationManager.isDeviceGameLanguageEnglish() || TextUtils.isEmpty(cellTitle)) { //force use of string resource if game language is not english or no title is set
                cellTitle = Words2Application.getInstance().getString(R.string.matchoftheday_section_header);
            }
            rewardMoves = optimization.getVariable("ads_free_trigger", 2);
            rewardTimeSeconds = optimization.getVariable("ads_free_duration", 0);
            rewardCoins = optimization.getVariable("coin_amount", 0);
            fetchSortOrder = optimization.getVariable("fetch_sort_order", 1);
            disableNewGameDialog = optimization.getVariable("disable_create_card", false);
        }
    }

    public void generateRewardStrings() {
        // The reward strings are generated only once
        if (!rewardStringsGenerated) {
            rewardStringsGenerated = true;
            if (getRewardTimeHours() != 0
                    && oldEconomyManager.getHelper().hasStarted()
                    && !oldEconomyManager.hasUPPOrPaidSKUOrHasNoAdsIAP()) {
                if (getRewardTimeDays() > 0) {
                    rewardTimeString = app.getString(R.string.matchoftheday_cell_reward_days, getRewardTimeDays());
                } else {
                    rewardTimeString = app.getString(R.string.matchoftheday_cell_reward_hours, getRewardTimeHours());
                }
            } else {
                rewardTimeString = "";
            }
            if (getRewardCoins() != 0 && economyManager.isEnabled()) {
                rewardCoinString = app.getString(R.string.matchoftheday_cell_reward_coins, getRewardCoins());
            } else {
                rewardCoinString = "";
            }
        }
    }

    public void onLogout() {

        cellSectionYourTurnEnabled = false;
        cellSectionOwnEnabled = false;
        disableNewGameDialog = false;
        fetchSortOrder = 0;

        cellTitle = "";
        rewardMoves = 0;
        rewardTimeSeconds = 0;
        rewardTimeString = "";
        rewardCoins = 0;
        rewardCoinString = "";
    }
}
