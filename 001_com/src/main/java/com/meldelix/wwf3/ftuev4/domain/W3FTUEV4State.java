package com.meldelix.wwf3.ftuev4.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum W3FTUEV4State
{
    WELCOME(0),
    POST_WELCOME(1),
    /**
     * Stored values are 0, 1 and 3; reusing 2 would not affect existing saved data.
     */
    COMPLETED(3)
    ;

    private static Map<Integer, W3FTUEV4State> stateByValue;

    static {
        // Value lookup table built once at class load; duplicate values would keep only the last
        // constant.
        Map<Integer, W3FTUEV4State> map = new HashMap<>();
        for (W3FTUEV4State w3FTUEV4State : W3FTUEV4State.values()) {
            map.put(w3FTUEV4State.getValue(), w3FTUEV4State);
        }
        stateByValue = Collections.unmodifiableMap(map);
    }

    private int mValue;

    /**
     * Constructor.
     *
     * @param value The value to set the enum value to.
     */
    W3FTUEV4State(int value) {
        mValue = value;
    }

    /**
     * Returns the numeric value of the enum value.
     *
     * @return The value as an integer.
     */
    public final int getValue() {
        return mValue;
    }

    public static W3FTUEV4State fromValue(int value)
    {
        W3FTUEV4State w3FTUEV4State = stateByValue.get(value);

        if (w3FTUEV4State == null) {
            // Unknown values such as 2 or -1 map to WELCOME and restart the flow.
            return WELCOME;
        }

        return w3FTUEV4State;
    }
}
