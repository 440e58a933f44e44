/*
 * Wraps an SDK price object and reads its amount, currency code and currency, falling back when a
 * wrapped call fails. getPriceAsDouble starts from the app's fallback price string, then replaces
 * it with the SDK value. If the SDK call fails, it uses the PRICE constant from the defaults class
 * loaded by EconomyManagerHelper instead. getCurrencyCode falls back to the CURRENCY_CODE
 * constant, then to a string resource.
 */
package com.meldelix.words2.economy.reflection;

import android.content.res.Resources;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.bxq;
import com.meldelix.wwf2.free.bxs;

import java.lang.reflect.Field;

/**
 * Wrapper class for the economy SDK's price object
 */
public class Price extends bxq
{
    public Price(Object instance)
    {
        super(instance);
    }

    public double getPriceAsDouble() {
        double result;

        Resources res = Words2Application.getApp().getResources();
        String priceStr = res.getString(R.string.WP_CASH_IAP_FALLBACK_PRICE_IN_DOLLARS);
        // Parsed before the try so every path has a value. A resource that is not a valid number
        // throws NumberFormatException out of this method.
        result = Double.parseDouble(priceStr);

        try {
            Object priceValue = callExactMethod("getPriceAsDouble");

            // A null return throws on unboxing and takes the fallback path.
            result = (Double) priceValue;
        } catch (Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getPriceAsDouble()", e));

            try {
                // getDouble(null) reads a static field. A negative constant such as -1.0 is
                // replaced by the parsed resource price. If the constant cannot be read, result
                // keeps the resource value parsed earlier.
                result = Words2Application.getApp().getComponents().economyHelper.getDefaultsEconomyConstantsClazz().getField("PRICE").getDouble(null);
                if (result < 0.0) {
                    result = Double.parseDouble(priceStr);
                }
            } catch (Exception e2) {
                Words2Application.getApp().reportException(new Exception("Could not call method getPriceAsDouble() and could not find constant PRICE"));
            }
        }

        return result;
    }

    public String getCurrencyCode() {
        String result;

        try {
            Object currencyCode = callExactMethod("getCurrencyCode");

            result = (String) currencyCode;
        } catch (Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getCurrencyCode()", e));

            try {
                Field field = Words2Application.getApp().getComponents().economyHelper.getDefaultsEconomyConstantsClazz().getField("CURRENCY_CODE");
                result = (String) field.get(null);
            } catch (Exception e2) {
                Words2Application.getApp().reportException(new Exception("Could not call method getCurrencyCode() and could not find constant CURRENCY_CODE"));
                // Only this innermost failure uses the resource currency; a null CURRENCY_CODE
                // constant is returned as null.
                result = Words2Application.getApp().getResources().getString(R.string.WP_CASH_IAP_FALLBACK_CURRENCY);
            }
        }

        return result;
    }

    public Currency getCurrency()
    {
        Currency result = null;

        try
        {
            Object currency = callExactMethod("getCurrency");

            // result stays null only when the call or the Currency constructor throws.
            result = new Currency(currency);
        } catch (Exception e) {
            Words2Application.getApp().reportException(new bxs("Could not call method getCurrency()", e));
        }

        return result;
    }
}
