package com.meldelix.words2.common.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * US states: two-letter postal code to name and back.
 */
public final class LocationUtils {

    /**
     * Filled only in the static block and only read afterwards. Codes are kept uppercase and names
     * lowercase, so the lookups normalize case and trim spaces to match.
     */
    private static final Map<String, String> STATE_BY_CODE = new HashMap<>();
    private static final Map<String, String> CODE_BY_STATE = new HashMap<>();

    static {
        // Includes DC as well as the 50 states, so there are 51 entries.
        put("AL", "Alabama");
        put("AK", "Alaska");
        put("AZ", "Arizona");
        put("AR", "Arkansas");
        put("CA", "California");
        put("CO", "Colorado");
        put("CT", "Connecticut");
        put("DE", "Delaware");
        put("DC", "District of Columbia");
        put("FL", "Florida");
        put("GA", "Georgia");
        put("HI", "Hawaii");
        put("ID", "Idaho");
        put("IL", "Illinois");
        put("IN", "Indiana");
        put("IA", "Iowa");
        put("KS", "Kansas");
        put("KY", "Kentucky");
        put("LA", "Louisiana");
        put("ME", "Maine");
        put("MD", "Maryland");
        put("MA", "Massachusetts");
        put("MI", "Michigan");
        put("MN", "Minnesota");
        put("MS", "Mississippi");
        put("MO", "Missouri");
        put("MT", "Montana");
        put("NE", "Nebraska");
        put("NV", "Nevada");
        put("NH", "New Hampshire");
        put("NJ", "New Jersey");
        put("NM", "New Mexico");
        put("NY", "New York");
        put("NC", "North Carolina");
        put("ND", "North Dakota");
        put("OH", "Ohio");
        put("OK", "Oklahoma");
        put("OR", "Oregon");
        put("PA", "Pennsylvania");
        put("RI", "Rhode Island");
        put("SC", "South Carolina");
        put("SD", "South Dakota");
        put("TN", "Tennessee");
        put("TX", "Texas");
        put("UT", "Utah");
        put("VT", "Vermont");
        put("VA", "Virginia");
        put("WA", "Washington");
        put("WV", "West Virginia");
        put("WI", "Wisconsin");
        put("WY", "Wyoming");
    }

    private LocationUtils() {
    }

    private static void put(String code, String state) {
        STATE_BY_CODE.put(code, state);
        // Locale.US keeps the lowercasing the same on every device; under a Turkish locale,
        // "Illinois" would get a dotless i.
        CODE_BY_STATE.put(state.toLowerCase(Locale.US), code);
    }

    /** The postal code of a state's name, or the given text when it names no state. */
    public static String codeFromState(String state) {
        if (state == null) {
            return null;
        }
        String code = CODE_BY_STATE.get(state.trim().toLowerCase(Locale.US));
        // An unknown name comes back exactly as given, untrimmed, e.g. "Ontario" stays "Ontario".
        return code != null ? code : state;
    }

    /** The name of a state's postal code, or the given text when it is no state's code. */
    public static String stateFromCode(String code) {
        if (code == null) {
            return null;
        }
        // "ny" and " NY" both give "New York".
        String state = STATE_BY_CODE.get(code.trim().toUpperCase(Locale.US));
        return state != null ? state : code;
    }
}
