/*
 * Binary operator that merges two flag holders into the first. If the first holder's set is null,
 * the second holder is returned unchanged. Otherwise the second holder's flags are added in place,
 * and a null second set adds nothing. For example, {A} and {B} give the first holder holding {A,
 * B}.
 */
package com.chartboost.heliumsdk.impl;

import java.util.EnumSet;
import java.util.function.BinaryOperator;

public final class EnumSetMerger implements BinaryOperator {
    public static final EnumSetMerger INSTANCE = new EnumSetMerger();

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        FlagSets.FlagHolder flagHolder = (FlagSets.FlagHolder) obj;
        FlagSets.FlagHolder flagHolder2 = (FlagSets.FlagHolder) obj2;
        EnumSet enumSet = flagHolder.flags;
        if (enumSet == null) {
            return flagHolder2;
        }
        EnumSet enumSet2 = flagHolder2.flags;
        if (enumSet2 != null) {
            enumSet.addAll(enumSet2);
        }
        return flagHolder;
    }
}
