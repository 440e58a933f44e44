/*
 * Turns JSON text from a Reader into either a Jackson tree or org.json objects. The two org.json
 * entry points read the first token themselves and hand the streaming parser to parseJSONObject or
 * parseJSONArray, which call each other for nested containers. Each entry point closes the reader
 * and rethrows any failure as a JsonParseException.
 */
package com.meldelix.sdk.mobileads.util;

import android.util.Log;

import com.burstly.jackson.JsonFactory;
import com.burstly.jackson.JsonNode;
import com.burstly.jackson.JsonParseException;
import com.burstly.jackson.JsonParser;
import com.burstly.jackson.JsonToken;
import com.burstly.jackson.map.MappingJsonFactory;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JacksonParser {
    private final static String TAG = JacksonParser.class.getSimpleName();

    private JacksonParser() {
        // private constructor to prevent accidental instantiations of this class.
    }
    
    /**
     * MappingJsonFactory is used here because readValueAsTree needs an object codec on the parser,
     * which the plain JsonFactory in the other entry points does not attach.
     */
    public final static JsonNode parseAsJsonNode(final Reader reader) throws JsonParseException {
        final JsonFactory jsonFactory = new MappingJsonFactory();
        JsonParser jsonParser = null;
        try {
            try {
                jsonParser = jsonFactory.createJsonParser(reader);
                return jsonParser.readValueAsTree();
            }
            finally {
                // The reader is closed whether parsing succeeds or throws, and a failure in close
                // itself is also caught below and rethrown.
                if (reader != null) reader.close();
            }
        } catch (Exception e) {
            // This logs through android.util.Log directly, so it is written even when AdLog is
            // switched off.
            Log.e(TAG, "Parsing JsonNode failed: "+e.toString());
            // A token location exists only once the parser has been created, so null is passed if
            // createJsonParser itself failed.
            throw new JsonParseException(e.toString(), jsonParser == null ? null : jsonParser.getTokenLocation(), e);
        }
    }
    
    public final static JSONObject parseAsJSONObject(final Reader reader) throws JsonParseException {
        final JsonFactory jsonFactory = new JsonFactory();
        JsonParser jsonParser = null;
        JSONObject result = null;
        try {
            try {
                jsonParser = jsonFactory.createJsonParser(reader);
                // Only a top-level object is converted. An array, a scalar or empty input
                // (nextToken gives null) makes the method return null instead of throwing, and
                // content after the first value is never read.
                if(JsonToken.START_OBJECT == jsonParser.nextToken()) {
                    result = parseJSONObject(jsonParser);
                }
            }
            finally {
                if (reader != null) reader.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Parsing JSONObject failed: "+e.toString());
            throw new JsonParseException(e.toString(), jsonParser == null ? null : jsonParser.getTokenLocation(), e);
        }
        return result;
    }
    
    public final static JSONArray parseAsJSONArray(final Reader reader) throws JsonParseException {
        final JsonFactory jsonFactory = new JsonFactory();
        JsonParser jsonParser = null;
        JSONArray result = null;
        try {
            try {
                jsonParser = jsonFactory.createJsonParser(reader);
                // As in parseAsJSONObject, anything but a top-level array yields null.
                if(JsonToken.START_ARRAY == jsonParser.nextToken()) {
                    result = parseJSONArray(jsonParser);
                }
            }
            finally {
                if (reader != null) reader.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Parsing JSONArray failed: "+e.toString());
            throw new JsonParseException(e.toString(), jsonParser == null ? null : jsonParser.getTokenLocation(), e);
        }
        return result;
    }

    /**
     * Precondition: the parser's current token is START_OBJECT. The method returns with the
     * matching END_OBJECT as the current token, which lets a caller's loop go on with its next
     * field or element.
     */
    private final static JSONObject parseJSONObject(final JsonParser jsonParser) throws IOException, JSONException {
        final JSONObject result = new JSONObject();
        while (JsonToken.END_OBJECT != jsonParser.nextToken()) {
            // The loop's nextToken lands on FIELD_NAME, so the name is read before advancing to
            // the value token.
            final String fieldName = jsonParser.getCurrentName();
            final JsonToken nextToken = jsonParser.nextToken();
            if (JsonToken.START_OBJECT == nextToken) {
                // The recursive call consumes the nested object up to its own END_OBJECT, so this
                // loop's next token is the following field or this object's end.
                result.put(fieldName, parseJSONObject(jsonParser));
            }
            else if (JsonToken.START_ARRAY == nextToken) {
                result.put(fieldName, parseJSONArray(jsonParser));
            }
            else if (JsonToken.VALUE_NUMBER_INT == nextToken) {
                try {
                    // getIntValue throws for integers outside int range, so 3000000000 falls back
                    // to a long. A value beyond long range throws again and fails the whole parse.
                    result.put(fieldName, jsonParser.getIntValue());
                }
                catch (JsonParseException e) {
                    result.put(fieldName, jsonParser.getLongValue());
                }
            }  
            else if (JsonToken.VALUE_NUMBER_FLOAT == nextToken) {
                result.put(fieldName, jsonParser.getDoubleValue());
            }
            else if (JsonToken.VALUE_STRING == nextToken) {
                // put replaces an existing key, so when a field name repeats, its last value wins.
                result.put(fieldName, jsonParser.getText());
            }
            else if (JsonToken.VALUE_TRUE == nextToken || JsonToken.VALUE_FALSE == nextToken) {
                result.put(fieldName, jsonParser.getBooleanValue());
            }
            else {
                // VALUE_NULL and any other token kind are stored as JSONObject.NULL, so the key
                // stays present.
                result.put(fieldName, JSONObject.NULL);
            }
        }
        return result;
    }

    /**
     * Precondition: the current token is START_ARRAY. Tokens are handled as in parseJSONObject but
     * without field names, and elements keep their input order.
     */
    private final static JSONArray parseJSONArray(final JsonParser jsonParser) throws IOException, JSONException {
        final JSONArray result = new JSONArray();
        while (JsonToken.END_ARRAY != jsonParser.nextToken()) {
            final JsonToken valueToken = jsonParser.getCurrentToken();
            if (JsonToken.START_OBJECT == valueToken) {
                result.put(parseJSONObject(jsonParser));
            }
            else if (JsonToken.START_ARRAY == valueToken) {
                result.put(parseJSONArray(jsonParser));
            }
            else if (JsonToken.VALUE_NUMBER_INT == valueToken) {
                try {
                    result.put(jsonParser.getIntValue());
                }
                catch (JsonParseException e) {
                    result.put(jsonParser.getLongValue());
                }
            }  
            else if (JsonToken.VALUE_NUMBER_FLOAT == valueToken) {
                result.put(jsonParser.getDoubleValue());
            }
            else if (JsonToken.VALUE_STRING == valueToken) {
                result.put(jsonParser.getText());
            }
            else if (JsonToken.VALUE_TRUE == valueToken || JsonToken.VALUE_FALSE == valueToken) {
                result.put(jsonParser.getBooleanValue());
            }
            else {
                result.put(JSONObject.NULL);
            }
        }
        return result;
    }

}
