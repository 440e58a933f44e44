/*
 * Sets up response converters for the dictionary service. It keeps the base converters and adds
 * parsers for definition and frequency replies; W2DictionaryProvider passes a new one to its base
 * class.
 */
package com.meldelix.words2.remoteservice.commands.dictionary;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.words2.remoteservice.commands.dictionary.converters.DictionaryDefinitionConverter;
import com.meldelix.words2.remoteservice.commands.dictionary.converters.DictionaryFrequenciesConverter;

public class DictionaryServiceConverterFactory extends ServiceConverterFactory<Void> {
    public DictionaryServiceConverterFactory() {
        super();
    }

    @Override
    public void addCustomResponseConverters() {
        super.addCustomResponseConverters();

        addCustomResponseConverter(new DictionaryDefinitionConverter());
        addCustomResponseConverter(new DictionaryFrequenciesConverter());
    }
}
