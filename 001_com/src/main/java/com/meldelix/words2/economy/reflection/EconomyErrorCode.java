/*
 * Wraps an error-code enum value from the reflected economy library.
 */
package com.meldelix.words2.economy.reflection;

import com.meldelix.wwf2.free.ReflectionEnum;

public class EconomyErrorCode extends ReflectionEnum {

    public EconomyErrorCode(Object wrappedEnum) {
        super(wrappedEnum);
    }
}
