/*
 * Ad service for boolean user attributes, offering local-only setters, typed lookup and a fetch
 * trigger; USER_ATTR_W2E_OPTIN names one key.
 */
package com.meldelix.sdk.mobileads;

import java.util.Map;

public interface UserAttributesManager extends AdService {
    public static final String USER_ATTR_W2E_OPTIN = "w2eOptIn";

    public void set(String key, boolean value);

    public void setLocal(String key, boolean value);

    public void setLocal(Map<String, Object> attrs);

    public Boolean getBoolean(String key);

    public void fetch();
}
