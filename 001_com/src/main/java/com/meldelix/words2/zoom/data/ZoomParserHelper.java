/*
 * Static helpers for pulling JSON out of a Zoom text line, sharing one JsonParser. parseOuterJson
 * parses everything from the first '{' to the end of the line. parseInnerJson reads a string field
 * of that object and parses the string as JSON again.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public final class ZoomParserHelper {

    private static final String JSON_BEGIN_CHAR = "{";
    private static final JsonParser sJsonParser = new JsonParser();

    public static JsonObject parseOuterJson(final String incomingLine) throws JsonSyntaxException {
        int indexOfJson = incomingLine.indexOf(JSON_BEGIN_CHAR);

        // With no '{' in the line, indexOf returns -1 and substring throws.
        String jsonString = incomingLine.substring(indexOfJson);

        return sJsonParser.parse(jsonString).getAsJsonObject();
    }

    public static JsonObject parseInnerJson(final String incomingLine, final String fieldName) throws JsonSyntaxException {
        final JsonObject outerJson = parseOuterJson(incomingLine);

        // A missing field makes get return null, so the chained getAsString call throws.
        final String innerString = outerJson.get(fieldName).getAsString();
        return sJsonParser.parse(innerString).getAsJsonObject();
    }
}
