/*
 * Builds a read-only debug text block that lists every client config entry as "name : value",
 * sorted by name. The text is built once, in the constructor, from Config's static values.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class DebugClientConfigsPresenter extends DebugMenuTextViewPresenter {

    @Inject
    public DebugClientConfigsPresenter() {
        super();
        // Only the keys are taken here. Each value is looked up again by name inside the loop
        // below.
        Set<String> values = Config.getValues().keySet();

        ArrayList<String> configNames = new ArrayList<>();
        for (String key : values) {
            configNames.add(key);
        }

        // Sorts the names alphabetically, so keys b and a are listed as a first, then b.
        Collections.sort(configNames);

        StringBuilder stringBuilder = new StringBuilder();
        for (String configName : configNames) {
            stringBuilder.append(configName);
            stringBuilder.append(" : ");
            stringBuilder.append(Config.getValue(configName));
            // Puts a blank line between entries, and the text also ends with one. An empty config
            // yields empty text.
            stringBuilder.append("\n\n");
        }

        setText(stringBuilder.toString());
    }
}
