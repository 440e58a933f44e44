/*
 * Contract for one log entry: its JSON body, a filter string, and the level used in the upload
 * path.
 */
package com.meldelix.wwf3.log.domain;

import com.google.gson.JsonObject;

public interface ZLog {
    JsonObject jsonValue();
    String filter();
    String level();
}
