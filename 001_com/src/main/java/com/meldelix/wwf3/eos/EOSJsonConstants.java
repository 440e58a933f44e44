/*
 * JSON keys read from EOS responses: the top-level data and error keys, and the error object's
 * code and message.
 */
package com.meldelix.wwf3.eos;

public interface EOSJsonConstants {

    public static final String JSON_META_CODE = "code";
    public static final String JSON_META_ERROR_MESSAGE = "message";

    public static final String KEY_ASSIGN_DATA = "data";
    public static final String KEY_ASSIGN_ERROR = "error";
}
