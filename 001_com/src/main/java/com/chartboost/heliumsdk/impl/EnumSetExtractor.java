/*
 * Stateless function, shared through INSTANCE, that turns a FlagHolder's enum set into an
 * immutable set.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableEnumSet;
import autovalue.shaded.com.google$.common.collect.$ImmutableSet;

import java.util.EnumSet;
import java.util.function.Function;

public final class EnumSetExtractor implements Function {
    public static final EnumSetExtractor INSTANCE = new EnumSetExtractor();

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        EnumSet set = ((EnumSetCollectors.FlagHolder) obj).enumSet;
        Object result;
        // A holder with no set yields the empty immutable set instead of null.
        if (set == null) {
            result = $ImmutableSet.of();
        } else {
            result = $ImmutableEnumSet.asImmutable(set);
        }
        return result;
    }
}
