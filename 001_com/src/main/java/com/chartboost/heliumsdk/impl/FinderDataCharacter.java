/*
 * A DataCharacter that also keeps the finder pattern it was read with and a mutable extra int
 * value.
 */
package com.chartboost.heliumsdk.impl;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class FinderDataCharacter extends DataCharacter {
    public int extraValue;
    public final FinderPattern finderPattern;

    public FinderDataCharacter(int value, int checksumPortion, FinderPattern finderPattern) {
        super(value, checksumPortion);
        this.finderPattern = finderPattern;
    }

}
