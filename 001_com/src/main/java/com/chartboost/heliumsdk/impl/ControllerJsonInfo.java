/*
 * JSONObject filled at construction with two entries taken from the given controller. putOpt
 * leaves out any key whose value is null.
 */
package com.chartboost.heliumsdk.impl;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControllerJsonInfo extends JSONObject {

    public com.ironsource.sdk.controller.f controller;

    public ControllerJsonInfo(com.ironsource.sdk.controller.f controller) throws JSONException {
        this.controller = controller;
        putOpt("controllerSourceStrategy", this.controller.a_5);
        putOpt("controllerSourceCode", this.controller.a_4.g);
    }
}
