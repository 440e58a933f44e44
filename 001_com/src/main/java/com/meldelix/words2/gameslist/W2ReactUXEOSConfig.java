/*
 * Holds the display switches, a create-cell count and the message copy for the returner experience
 * on the games list, all filled from the EOS optimization "wwf2_returner_ux_android". The
 * constructor calls init(), which tries loadOptimization(). If the optimization is not available
 * yet, the object registers on the EventBus for EOS_ASSIGN_SUCCEEDED, and onEventDispatched
 * retries until a load succeeds, which also deregisters it. Until then every getter returns its
 * field default. A successful load also loads the LapsedUserManager, can dispatch
 * LAPSED_HAS_LAPSED and present the ReactUX popup, and getDebugQueries reports the loaded values
 * as text.
 */
package com.meldelix.words2.gameslist;
import com.meldelix.wwf3.base.eventbus.Event.Type;

import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReactUXEOSConfig implements EventBus.IEventHandler {

    private static String TAG = W2ReactUXEOSConfig.class.getSimpleName();

    private EventBus eventBus;
    private EOSManager eosManager;
    private LapsedUserManager lapsedUserManager;
    private PopupManager popupManager;
    private ConfigManager configManager;

    // ReactUX and App display configs
    private boolean reactUXEnabled = false;
    private boolean screenWelcome = false;
    private boolean reactPopup = false;
    private boolean listReact = false;
    private boolean cellWelcome = false;
    private boolean cellCreateGame = false;
    /**
     * cellDiscover and cellResults start true, matching the true defaults passed to getVariable,
     * so those two cells show before loading and after it unless the variant turns them off.
     */
    private boolean cellDiscover = true;
    private boolean cellResults = true;
    private boolean simpleCompleted = false;
    private boolean smartMatchCell = false;
    private boolean soloPlayCell = false;

    // Other config values
    private int createCellCount = 1;

    // Message copy
    private String splashFactMessage = null;
    private String cellWelcomeMessage = null;
    /**
     * Stays null until a non-empty copy string is split, which is why getMessageCellCreateAction
     * checks for null.
     */
    private List<String> createActionMessages = null;

    // State data
    private AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Replaced by the optimization's variant name on load and printed by getDebugQueries.
     */
    private String experimentVariant = "(experiment not found)";

    @Inject
    W2ReactUXEOSConfig(
            EventBus eventBus,
            EOSManager eosManager,
            LapsedUserManager lapsedUserManager,
            PopupManager popupManager,
            ConfigManager configManager) {
        // All fields must be assigned before init() runs, because loadOptimization reads
        // eosManager, eventBus, lapsedUserManager and popupManager.
        this.eventBus = eventBus;
        this.eosManager = eosManager;
        this.lapsedUserManager = lapsedUserManager;
        this.popupManager = popupManager;
        this.configManager = configManager;

        // If we're still waiting on EOS
        if (!this.init()) {
            // Registration happens only when the first attempt fails; each later
            // EOS_ASSIGN_SUCCEEDED then triggers another attempt until one succeeds.
            eventBus.registerEvent(Type.EOS_ASSIGN_SUCCEEDED, this);
        }
    }

    /**
     * Returns true at once when already loaded, so repeated calls don't reapply the variables,
     * re-dispatch the lapsed event or re-present the popup; otherwise it makes a fresh load
     * attempt and returns that result.
     */
    public boolean init() {
        // If system is already initialized, return true
        if (this.loaded.get()) {
            return true;
        }

        // Otherwise try to load from EOS
        return loadOptimization();
    }

    public boolean enableReactUX() {
        return this.reactUXEnabled;
    }

    public boolean showScreenWelcome() {
        return this.screenWelcome;
    }

    public boolean showReactPopup() {
        return this.reactPopup;
    }

    public boolean showListReact() {
        return this.listReact;
    }


    public boolean showCellWelcome() {
        return this.cellWelcome;
    }

    public boolean showCellCreateGame() {
        return this.cellCreateGame;
    }

    public boolean showCellDiscover() {
        return this.cellDiscover;
    }

    public boolean showCellResults() {
        return this.cellResults;
    }

    public boolean showSimpleCompleted() {
        return this.simpleCompleted;
    }

    public boolean showSmartMatchCell() {
        return this.smartMatchCell;
    }

    public boolean showSoloPlayCell() {
        return this.soloPlayCell;
    }

    public int countCellCreate() {
        return this.createCellCount;
    }

    public String getMessageSplashFact() {
        return this.splashFactMessage;
    }

    public String getMessageCellWelcomeInfo() {
        return this.cellWelcomeMessage;
    }

    /**
     * Returns the entry at index from the semicolon-split copy, or "" when the list was never
     * built or index is out of range; with copy "Play;Rematch", index 1 gives "Rematch" and index
     * 2 gives "".
     */
    public String getMessageCellCreateAction(int index) {
        if (this.createActionMessages != null && index >= 0 && index < this.createActionMessages.size()) {
            return this.createActionMessages.get(index);
        } else {
            return "";
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                loadOptimization();
                break;

            default:
                break;
        }
    }

    /**
     * A null optimization means EOS has not assigned it yet; the method then changes nothing and
     * returns false.
     */
    private boolean loadOptimization() {
        Optimization optimization = this.eosManager.getOptimization("wwf2_returner_ux_android");
        if (optimization != null) {

            // De-register, store, and load manager
            eventBus.deregisterEvent(Type.EOS_ASSIGN_SUCCEEDED, this);
            this.loaded.set(true);
            // Called before isUserLapsed is queried at the end of this method.
            this.lapsedUserManager.load(true);
            this.experimentVariant = optimization.getVariant();

            // Load cell configs
            this.reactUXEnabled = optimization.getVariable("ReactUXEnabled", false);
            this.screenWelcome = optimization.getVariable("ShowScreenWelcome", false);
            this.reactPopup = optimization.getVariable("ShowPopupReact", false);
            this.listReact = optimization.getVariable("ShowListReact", false);
            this.cellWelcome = optimization.getVariable("ShowCellWelcome", false);
            this.cellCreateGame = optimization.getVariable("ShowCellCreateGame", false);
            this.cellDiscover = optimization.getVariable("ShowCellDiscover", true);
            this.cellResults = optimization.getVariable("ShowCellResults", true);
            this.simpleCompleted = optimization.getVariable("ShowSimpleCompleted", false);
            this.smartMatchCell = optimization.getVariable("ShowCellSmartMatch", false);
            this.soloPlayCell = optimization.getVariable("ShowCellSolo", false);

            // EOS-configurable config values
            this.createCellCount = optimization.getVariable("NumCreateCells", 1);

            // EOS-configurable message copy for English speaking users
            String actionCalls;
            // getLanguage returns the language code, and upper-casing it lets "en" match "EN".
            // Every other language takes the bundled string resources, so variant copy reaches
            // only English users.
            if (Locale.getDefault().getLanguage().toUpperCase().equals("EN")) {
                this.splashFactMessage = optimization.getVariable("MessageSplashFact");
                this.cellWelcomeMessage = optimization.getVariable("MessageCellWelcomeInfo");
                actionCalls = optimization.getVariable("MessageCellCreateCall");

            // Use built in static message copy for other languages
            } else {
                this.splashFactMessage = Words2Application.getInstance().getString(R.string.return_splash_fact);
                this.cellWelcomeMessage = Words2Application.getInstance().getString(R.string.return_cell_welcome_info);
                actionCalls = Words2Application.getInstance().getString(R.string.return_cell_create_action);
            }

            // Create list of action calls from config string
            if (!TextUtils.isEmpty(actionCalls)) {
                this.createActionMessages = Arrays.asList(actionCalls.split(";"));
            }

            // Dispatch Lapsed event
            if (this.lapsedUserManager.isUserLapsed() && this.reactUXEnabled) {
                eventBus.dispatchEvent(new Event(Type.LAPSED_HAS_LAPSED));

                // Present the react popup (if supposed to and user is not on gameboard)
                if (!Words2Application.getInstance().isOnGameboard() && this.showReactPopup()) {
                    this.popupManager.presentPopup("ReactUX");
                }
            }

            return true;
        }

        // Otherwise indicate failure
        return false;
    }

    /**
     * Builds and returns a human-readable string of query information
     */
    public String getDebugQueries() {
        StringBuilder queries = new StringBuilder("=== Gamelist Status ===\n");

        // Track initialization
        if (!this.loaded.get()) {
            // When nothing is loaded, the result holds only the header and this error line.
            queries.append("Error, data not loaded.\n");
            return queries.toString();

        // Track settings
        } else {

            queries.append("Experiment Variant: ").append(this.experimentVariant).append("\n");

            // The output lists the feature switches one per line, then the cell switches on one
            // semicolon-separated line, then the count and the copy. A null copy string prints as
            // "null" through StringBuilder.append.
            queries.append("Enable React UX: ").append(String.valueOf(this.reactUXEnabled)).append("\n");
            queries.append("Enable Screen Welcome: ").append(String.valueOf(this.screenWelcome)).append("\n");
            queries.append("Enable Popup React: ").append(String.valueOf(this.reactPopup)).append("\n");
            queries.append("Enable React Gamelist: ").append(String.valueOf(this.listReact)).append("\n");
            queries.append("Create Game: ").append(String.valueOf(this.cellCreateGame)).append("; ");
            queries.append("Discover: ").append(String.valueOf(this.cellDiscover)).append("; ");
            queries.append("Welcome: ").append(String.valueOf(this.cellWelcome)).append("; ");
            queries.append("Results: ").append(String.valueOf(this.cellResults)).append("; ");
            queries.append("Smartmatch: ").append(String.valueOf(this.smartMatchCell)).append("; ");
            queries.append("Solo: ").append(String.valueOf(this.soloPlayCell)).append("; ");
            queries.append("Simple Completed: ").append(String.valueOf(this.simpleCompleted)).append("\n");

            queries.append("Create Cells: ").append(String.valueOf(this.createCellCount)).append("\n");
            queries.append("MSG Splash Fact: ").append(this.splashFactMessage).append("\n");
            queries.append("MSG Welcome: ").append(this.cellWelcomeMessage).append("\n");
            // createActionMessages is still null here if the copy string was empty, so nothing is
            // joined in that case.
            queries.append("MSG Create: ").append(this.createActionMessages == null ? "" : TextUtils.join(";", this.createActionMessages)).append("\n");

            // Prints the debug simulation flag next to the manager's own lapsed result so the two
            // can be compared.
            queries.append("Simulate Lapsed: ").append(String.valueOf(this.configManager.getBoolean("debugLapsedUser", false))).append("\n");
            queries.append("Actual Lapsed User: ").append(String.valueOf(this.lapsedUserManager.isUserLapsed())).append("\n");

            // The friend list may be null, which prints as "null" instead of a count.
            List<ReactNoTurnSuggestedFriend> reactFriends = Words2Application.getInstance().getUserCenter().getReactFriends();
            queries.append("Suggested friends: ").append(reactFriends == null ? "null" : String.valueOf(reactFriends.size())).append("\n");

            // Convert StringBuilder to a string
            return queries.toString();
        }
    }
}
