/*
 * Turns a parsed JSONObject response into DictionaryFrequencies, with the class name passed to the
 * base converter. A JSONException from the DictionaryFrequencies constructor propagates out of
 * parse.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryFrequenciesConverter extends BaseJSONObjectConverter<Void, DictionaryFrequencies> {

    public DictionaryFrequenciesConverter() {
        super(DictionaryFrequencies.class.getName(), null);
    }

    @Override
    protected DictionaryFrequencies parse(JSONObject json) throws JSONException {
        return new DictionaryFrequencies(json);
    }
}
