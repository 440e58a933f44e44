/*
 * Converts a JSON object reply into DictionaryFrequencies and is registered by
 * DictionaryServiceConverterFactory. The base converter receives the result class name and a null,
 * and a JSONException from parsing propagates.
 */
package com.meldelix.words2.remoteservice.commands.dictionary.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryFrequenciesConverter extends BaseJSONObjectConverter<Void, DictionaryFrequencies> {
    public DictionaryFrequenciesConverter() {
        super(DictionaryFrequencies.class.getName(), null);
    }

    @Override
    public DictionaryFrequencies parse(JSONObject jsonObject) throws JSONException {
        return new DictionaryFrequencies(jsonObject);
    }
}
