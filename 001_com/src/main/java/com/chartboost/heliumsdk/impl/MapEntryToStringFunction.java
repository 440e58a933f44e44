package com.chartboost.heliumsdk.impl;

import java.util.Map;
import java.util.function.Function;

/**
 * Function that takes a {@code Map.Entry<String, String>} and converts it to a string representation
 * with ':' being used as the delimiter between the Entry's key and value.
 */
public final class MapEntryToStringFunction implements Function<Map.Entry<String, String>, String> {
    public final static MapEntryToStringFunction INSTANCE = new MapEntryToStringFunction();

    @Override
    public String apply(Map.Entry<String, String> input) {
        // A null key or value is rendered as the text "null"; a ':' inside the key makes the split
        // point ambiguous.
        return input.getKey() + ":" + input.getValue();
    }
}
