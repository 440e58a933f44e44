/*
 * Holds named Gson instances in one shared static map, seeded under "default" with a Gson that
 * leaves HTML characters unescaped. Registering an existing name replaces its entry, and looking
 * up a name never registered returns null.
 */
package com.meldelix.wwf3.common.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class GsonProvider {
  private static final String DEFAULT_GSON_NAME = "default";
  public static Map<String, Gson> gsonByName = new HashMap<String, Gson>() {{
    put(DEFAULT_GSON_NAME, new GsonBuilder()
        .disableHtmlEscaping()
        .create());
  }};

  public static Gson getInstance() {
    return gsonByName.get(DEFAULT_GSON_NAME);
  }

  public static void registerInstance(String name, Gson gson) {
    gsonByName.put(name, gson);
  }

  public static Gson getInstance(String name) {
    return gsonByName.get(name);
  }
}
