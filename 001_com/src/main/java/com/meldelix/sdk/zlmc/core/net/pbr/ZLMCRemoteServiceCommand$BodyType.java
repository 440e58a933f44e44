package com.meldelix.sdk.zlmc.core.net.pbr;

/**
 * FormEncoded is only meaningful as a request type. As an expected response type, a 2xx reply ends
 * in ERROR_NO_RESPONSE.
 */
public enum ZLMCRemoteServiceCommand$BodyType {
    None, JSON, JSONArray, XML, FormEncoded, Binary, HTML
}
