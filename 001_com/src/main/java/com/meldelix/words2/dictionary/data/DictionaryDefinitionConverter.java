/*
 * Turns a parsed JSONObject response into DictionaryDefinitions, with the class name passed to the
 * base converter. A JSONException thrown while building the definitions propagates out of parse.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;

import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryDefinitionConverter extends BaseJSONObjectConverter<Void, DictionaryDefinitions> {

    public DictionaryDefinitionConverter() {
        super(DictionaryDefinitions.class.getName(), null);
    }

    @Override
    protected DictionaryDefinitions parse(JSONObject json) throws JSONException {
        return new DictionaryDefinitions(json, null);
    }
}
