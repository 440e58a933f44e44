/*
 * Holds the after-turn layout limits and cell ordering taken from the "wwf3_after_turn_ux"
 * optimization in EOSManager. The constructor stores its collaborators and then runs initialize,
 * which copies the optimization's variables into fields that the getters return as they are. When
 * the optimization is absent, initialize returns early and the fields keep their current values.
 * On the first run those are 0, 6 and 3, with a null ordering.
 */
package com.meldelix.wwf3.afterturnux.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class W3AfterTurnUXEOSConfig extends EOSConfig implements AfterTurnUXConstants {
    private static final String TAG = W3AfterTurnUXEOSConfig.class.getSimpleName();

    private int minCells = 0;
    private int maxPVPCells = 6;
    private int maxDiscoverCells = 3;
    private List<String> cellOrdering;

    private EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;

    @Inject
    W3AfterTurnUXEOSConfig(EventBus eventBus, EOSManager eosManager, ExceptionLogger exceptionLogger) {
        super(eventBus);
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        // Must run after eosManager is assigned, because initialize reads from it.
        initialize();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Returns true once the optimization is available, which is also the condition under which
        // initialize loads any values.
        return eosManager.getOptimization("wwf3_after_turn_ux") != null;
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization opt = eosManager.getOptimization("wwf3_after_turn_ux");
        if (opt == null) {
            return;
        }

        // Missing variables fall back to the values passed here: 0, 6 and 3.
        minCells = opt.getVariable("min_cells_required", 0);
        maxPVPCells = opt.getVariable("max_pvp_cells", 6);
        maxDiscoverCells = opt.getVariable("max_discover_cells", 3);

        // The ordering arrives as a JSON array inside a string. A null, empty or unparsable
        // string, or an empty array, leads to the default ordering, and parse failures are logged.
        String jsonArrayString = opt.getVariable("cell_ordering");
        JSONArray jsonArray = null;
        if (!TextUtils.isEmpty(jsonArrayString)) {
            try {
                jsonArray = new JSONArray(jsonArrayString);
            } catch (JSONException e) {
                exceptionLogger.caughtException(TAG, e);
            }
        }

        if (jsonArray != null && jsonArray.length() > 0) {
            cellOrdering = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Each element is kept in its string form, so ["sc","pvp"] gives "sc" then
                    // "pvp". If reading any element fails, the partial list is replaced by the
                    // default.
                    cellOrdering.add(jsonArray.get(i).toString());
                } catch (JSONException e) {
                    exceptionLogger.caughtException(TAG, e);
                    loadDefaultCellOrdering();
                    return;
                }
            }
        } else {
            loadDefaultCellOrdering();
        }
    }

    private void loadDefaultCellOrdering() {
        // Arrays.asList returns a fixed-size list, unlike the ArrayList built from the variable,
        // so callers must not add to it or remove from it.
        cellOrdering = Arrays.asList(PVP_CELL_TYPE, SC_CELL_TYPE, LR_CELL_TYPE, DISCOVER_CELL_TYPE);
    }

    public int getMinCells() {
        return minCells;
    }

    public int getMaxPVPCells() {
        return maxPVPCells;
    }

    public int getMaxDiscoverCells() {
        return maxDiscoverCells;
    }

    /**
     * Returns the field itself, not a copy, and returns null if no optimization was found on any
     * run of initialize.
     */
    public List<String> getCellOrdering() {
        return cellOrdering;
    }

}
