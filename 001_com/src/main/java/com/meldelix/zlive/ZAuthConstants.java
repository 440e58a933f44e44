package com.meldelix.zlive;

/**
 * Constants for ZAuth authenticator modules.
 */
public class ZAuthConstants {

    /**
     * <p>AuthTokenType under which the cached auth token is stored in the account.</p>
     */
    public static final String ACCOUNT_TYPE_TOKEN = "com.meldelix.wfntoken";

}
