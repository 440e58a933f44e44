package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.annotations.$GwtCompatible;

/**
 * Utilities for parsing Java-syntax-like integers.
 */
@$GwtCompatible
public final class RadixNumber {
    public final String digits;
    public final int radix;

    public RadixNumber(String digits, int radix) {
        this.digits = digits;
        this.radix = radix;
    }

    /**
     * Returns a {@link RadixNumber} object for the given string. The number may start with any of
     * the following optional prefixes:
     * <ul>
     * <li>{@code "#"}
     * <li>{@code "0x"} (may also be capitalized)
     * <li>{@code "0"}
     * </ul>
     *
     * If the given string has no such prefix, it is parsed as base 10.
     */
    public static RadixNumber parseRadix(String number) {
        // A null argument throws NullPointerException here rather than NumberFormatException; only
        // the empty string is rejected explicitly.
        if (number.length() == 0) {
            throw new NumberFormatException("empty string");
        }
        int radix;
        String restOfNumber;
        char firstChar = number.charAt(0);
        // Checked before the leading-zero rule so "0x1F" yields digits "1F" in radix 16 instead of
        // octal "x1F".
        if (number.startsWith("0x") || number.startsWith("0X")) {
            restOfNumber = number.substring(2);
            radix = 16;
        } else if (firstChar == '#') {
            restOfNumber = number.substring(1);
            radix = 16;
        } else if (firstChar == '0' && number.length() > 1) {
            restOfNumber = number.substring(1);
            radix = 8;
        } else {
            restOfNumber = number;
            radix = 10;
        }
        // The digits are not validated here, so "0x" yields empty digits and "09" yields "9" in
        // radix 8; parsing them later can fail.
        return new RadixNumber(restOfNumber, radix);
    }
}
