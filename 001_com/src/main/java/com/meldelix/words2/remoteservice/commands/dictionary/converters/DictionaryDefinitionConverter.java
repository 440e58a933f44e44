/*
 * Converts a JSON object reply into DictionaryDefinitions for the dictionary service. parse passes
 * null as the second constructor argument, and any JSONException propagates to the caller.
 */
package com.meldelix.words2.remoteservice.commands.dictionary.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.words2.datamodel.DictionaryDefinitions;

import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryDefinitionConverter extends BaseJSONObjectConverter<Void, DictionaryDefinitions> {
    public DictionaryDefinitionConverter() {
        super(DictionaryDefinitions.class.getName(), null);
    }

    @Override
    public DictionaryDefinitions parse(JSONObject jsonObject) throws JSONException {
        return new DictionaryDefinitions(jsonObject, null);
    }
}
