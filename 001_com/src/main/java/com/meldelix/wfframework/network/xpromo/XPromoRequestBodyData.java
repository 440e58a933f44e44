package com.meldelix.wfframework.network.xpromo;

/**
 * Holds no members of its own. It only groups the request body types by name.
 */
public class XPromoRequestBodyData {
}
