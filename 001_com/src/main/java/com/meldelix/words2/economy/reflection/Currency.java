/*
 * Wraps an economy currency object reached by reflection and returns its code. It falls back in
 * turn to a static CURRENCY_CODE constant and then to a string resource, reporting each failure to
 * the application.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.ReflectionObject;
import com.meldelix.wwf2.free.ReflectionException;

public class Currency extends ReflectionObject {

    public Currency(Object wrappedObject) {
        super(wrappedObject);
    }

    public String getCode() {
        String code = null;
        try {
            code = (String) callExactMethod("getCode");
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(new ReflectionException("Could not call method getCode()", e));
            try {
                // get(null) works because the constant is static; the defaults class comes from
                // the economy manager's helper.
                code = (String) Words2Application.getInstance().getEconomyManager().economyManagerHelper.getDefaultsEconomyConstantsClazz().getField("CURRENCY_CODE").get(null);
            } catch (Exception e1) {
                Words2Application.getInstance().caughtException(new Exception("Could not call method getCode() and could not find constant CURRENCY_CODE"));
                code = Words2Application.getInstance().getResources().getString(2131363209);
            }
        }
        return code;
    }
}
