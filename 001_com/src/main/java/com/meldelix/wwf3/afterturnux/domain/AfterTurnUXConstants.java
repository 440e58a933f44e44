package com.meldelix.wwf3.afterturnux.domain;

/**
 * Shared by the config so the ordering names stay in one place.
 */
public interface AfterTurnUXConstants {
    // cell types used in the AfterTurnUX cell ordering
    public static final String PVP_CELL_TYPE = "pvp";
    /**
     * These are the only values the default cell ordering uses.
     */
    public static final String SC_CELL_TYPE = "sc";
    public static final String LR_CELL_TYPE = "lr";
    public static final String DISCOVER_CELL_TYPE = "discover";
}
