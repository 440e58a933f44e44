/*
 * Holds the Gson type token for List<Integer>, used when star thresholds are parsed.
 */
package com.meldelix.words2.challenge.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public interface ChallengeSerializerConstants {
    Type intListType = new TypeToken<List<Integer>>() {}.getType();
}
