/*
 * Holds the Match of the Day settings read from the "wwf2_motd" optimization of EOSManager and
 * exposes them through getters. initialize fills the fields via populateEOSData, and
 * generateRewardStrings later turns the reward time and coin values into localized display text
 * once, guarded by stringsGenerated. onLogout puts the fields back to their defaults and clears
 * that guard. Because generateRewardStrings reads the reward fields, calling it before
 * populateEOSData has loaded them caches empty strings until the next logout.
 */
package com.meldelix.words2.matchoftheday.domain;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MatchOfTheDayEOSConfig extends EOSConfig {
    private static final String LOG_TAG = "MatchOfTheDayEOSConfig";

    private final EOSManager eosManager;
    private final Words2Application application;
    private EconomyEOSConfig economyConfig;
    private final InventoryManager inventoryManager;

    private ExceptionLogger exceptionLogger;

    /**
     * These defaults stay in place until populateEOSData finds the optimization, which leaves
     * isEnabled false until then.
     */
    private boolean cellSectionYourTurn = false;
    private boolean cellSectionOwn = false;
    private boolean disableNewGameDialog = false;

    private int fetchSortOrder = 0;

    private boolean stringsGenerated = false;
    private String  cellTitle = "";

    private int actualRewardMoves = 0;
    private int rewardTimeSeconds = 0;
    private String rewardTimeString = "";
    private int rewardCoins = 0;
    private String rewardCoinString = "";
    private String rewardPackageIdentifier = "";

    @Inject
    MatchOfTheDayEOSConfig(Words2Application appState,
                           EconomyEOSConfig economyConfig,
                           InventoryManager inventoryManager,
                           EOSManager eosManager,
                           ExceptionLogger exceptionLogger,
                           EventBus eventBus) {
        super(eventBus);

        this.application = appState;
        this.economyConfig = economyConfig;
        this.inventoryManager = inventoryManager;
        this.exceptionLogger = exceptionLogger;

        this.eosManager = eosManager;
    }

    @Override
    public void initialize() {
        super.initialize();
        populateEOSData();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Reports true once the optimization exists, meaning there is data for populateEOSData to
        // read.
        return eosManager.getOptimization("wwf2_motd") != null;
    }

    public boolean isEnabled() {
        return cellSectionYourTurn || cellSectionOwn;
    }

    public boolean isCellSectionYourTurn() {
        return cellSectionYourTurn;
    }

    public boolean isCellSectionOwn() {
        return cellSectionOwn;
    }

    public String getCellTitle() {
        return cellTitle;
    }

    /**
     * Integer division: the trigger of 3 gives 3/2+1 = 2 moves, a trigger of 4 gives 3, and 0
     * (after onLogout) gives 1.
     */
    public int getRewardMoves() {
        // Moves shown to the player are derived from the configured trigger value.
        return (actualRewardMoves / 2) + 1;
    }

    public int getActualRewardMoves() {
        return actualRewardMoves;
    }

    public int getRewardTimeSeconds() {
        return rewardTimeSeconds;
    }

    public int getRewardTimeDays() {
        // Whole days, truncated: 90000 seconds gives 1.
        return rewardTimeSeconds / (60 * 60 * 24);
    }

    public int getRewardTimeHours() {
        // Total whole hours, not the remainder after days: 90000 seconds gives 25, and anything
        // under 3600 gives 0.
        return rewardTimeSeconds / (60 * 60);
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

    public String getRewardPackageIdentifier() {
        return rewardPackageIdentifier;
    }

    public boolean getDisableNewGameDialog() {
        return disableNewGameDialog;
    }

    public void populateEOSData() {
        // Retrieve the optimization
        Optimization cellEOSData = this.eosManager.getOptimization("wwf2_motd");
        // With no optimization the method returns before touching any field, so earlier values are
        // kept rather than reset.
        if (cellEOSData == null){
            return;
        }
        cellSectionYourTurn = cellEOSData.getVariable("cell_in_yourturn_section", false);
        cellSectionOwn = cellEOSData.getVariable("cell_in_own_section", false);

        cellTitle = cellEOSData.getVariable("title_text");
        // The remote title is used only for English; otherwise, or when it is null or empty, the
        // bundled section header string replaces it.
        if(!LocalizationManager.isDeviceGameLanguageEnglish() || TextUtils.isEmpty(cellTitle)) {
            cellTitle = Words2Application.getInstance().getString(R.string.matchoftheday_section_header);
        }
        actualRewardMoves = cellEOSData.getVariable("ads_free_trigger", 3);
        rewardTimeSeconds  = cellEOSData.getVariable("ads_free_duration", 0);
        rewardCoins  = cellEOSData.getVariable("coin_amount", 0);
        fetchSortOrder = cellEOSData.getVariable("fetch_sort_order", 1);

        String rewardPackageIdentifierField = cellEOSData.getVariable("motd_package_identifier", null);
        if (rewardPackageIdentifierField != null) {
            try {
                // getAsJsonObject throws when the text is not a JSON object, landing in the catch
                // below, and the identifier then keeps its previous value.
                JsonObject fields = new JsonParser().parse(rewardPackageIdentifierField).getAsJsonObject();
                JsonElement packageIdIdField = fields.get("id");
                if (packageIdIdField != null) {
                    // Any primitive is accepted and converted to text, so {"id": 42} yields "42";
                    // arrays, objects or a JSON null only get logged.
                    if (packageIdIdField.isJsonPrimitive()) {
                        rewardPackageIdentifier = packageIdIdField.getAsString();
                    } else {
                        exceptionLogger.log(LOG_TAG, "Mystery Box reward package id is not a string");
                    }
                }
            }
            catch(Exception e){
                exceptionLogger.caughtException(new Exception("Failed to parse for Match of the Day reward package"));
            }
        }

        disableNewGameDialog = cellEOSData.getVariable("disable_create_card", false);
    }

    public void generateRewardStrings(){
        // Strings are built once per session; onLogout resets this flag so they are rebuilt
        // after the next login.
        if(stringsGenerated) {
            return;
        }
        stringsGenerated = true;

        // Time text is skipped when the duration is under an hour or
        // inventoryManager.hasUPPOrPaidSKUOrHasNoAdsIAP() is true; days win over hours, so 86400
        // seconds reads as 1 day and 7200 as 2 hours.
        if(getRewardTimeHours() != 0 && !inventoryManager.hasUPPOrPaidSKUOrHasNoAdsIAP()){
            if(getRewardTimeDays() > 0){
                rewardTimeString = application.getString(R.string.matchoftheday_cell_reward_days, getRewardTimeDays());
            }
            else{
                rewardTimeString = application.getString(R.string.matchoftheday_cell_reward_hours, getRewardTimeHours());
            }
        }
        else{
            rewardTimeString = "";
        }

        // Coin text appears only when the amount is nonzero and the economy is enabled; otherwise
        // it is cleared to empty.
        if(getRewardCoins() != 0 && economyConfig.isEconomyEnabled()){
            rewardCoinString = application.getString(R.string.matchoftheday_cell_reward_coins, getRewardCoins());
        }
        else{
            rewardCoinString = "";
        }
    }

    /**
     * Resets most fields to defaults, but the package identifier persists.
     */
    public void onLogout() {
        cellSectionYourTurn = false;
        cellSectionOwn = false;
        disableNewGameDialog = false;

        fetchSortOrder = 0;

        cellTitle = "";

        // After these resets getRewardMoves returns 1 and isEnabled returns false until
        // populateEOSData runs again.
        actualRewardMoves = 0;
        rewardTimeSeconds = 0;
        rewardTimeString = "";
        rewardCoins = 0;
        rewardCoinString = "";
        stringsGenerated = false;
    }
}
