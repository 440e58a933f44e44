package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * Runs a request repeatedly while its condition evaluates to true.
 *
 * <p>Implements {@link Statement}.
 */
public final class ChainedHandler extends Statement {

    // Counters stepped by the control-flow obfuscation.
    private static int cursor = 1;
    private static char tableWidth = '\u0003';
    private static int seed;
    private static char[] table = {};

    private Expression2 primary;
    private Statement secondary;

    /**
     * @param primary An expression that must evaluate true
     * @param secondary Executed while the primary evaluates true
     */
    public ChainedHandler(Expression2 primary, Statement secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Compares objects for equality.
     *
     * @param o Object to compare
     * @return True if equal
     */
    @Override
    public final boolean equals(Object o) {
        int i = seed + 99;
        cursor = i % 128;
        if (i % 2 != 0) {
            if (this == o) {
                return true;
            }
            if (o != null) {
                Class c = o.getClass();
                if (ChainedHandler.class == c) {
                    ChainedHandler other = (ChainedHandler) o;
                    Expression2 ownPrimary = primary;
                    if (ownPrimary != null ? !ownPrimary.equals(other.primary) : other.primary != null) {
                        return false;
                    }
                    Statement ownSecondary = secondary;
                    Statement otherSecondary = other.secondary;
                    if (ownSecondary != null) {
                        boolean equals = ownSecondary.equals(otherSecondary);
                        int i1 = seed + 19;
                        cursor = i1 % 128;
                        if (i1 % 2 == 0) {
                            try {
                                int i2 = 62 / 0;
                                return equals;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        return equals;
                    }
                    if (otherSecondary == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Generates a hash code from the contained info.
     *
     * @return Hash tied to equality
     */
    @Override
    public final int hashCode() {
        int i = cursor + 65;
        int i1 = i % 128;
        seed = i1;
        int secondaryHash = 0;
        int hashCode;
        l1: {
            if (i % 2 == 0) {
                if (primary != null) {
                    hashCode = primary.hashCode();
                    break l1;
                }
            } else {
                Expression2 ownPrimary = primary;
                try {
                    int i2 = 18 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (ownPrimary != null) {
                    hashCode = primary.hashCode();
                    break l1;
                }
            }
            i1 += 99;
            cursor = i1 % 128;
            hashCode = 0;
        }
        int result = hashCode * 31;
        Statement ownSecondary = secondary;
        if (ownSecondary == null) {
            int i2 = seed + 9;
            cursor = i2 % 128;
        } else {
            int i2 = seed + 13;
            cursor = i2 % 128;
            secondaryHash = ownSecondary.hashCode();
        }
        return result + secondaryHash;
    }

    /**
     * Returns a readable representation of the contained info.
     *
     * @return String representation
     */
    @Override
    public final String toString() {
        String s = new StringBuilder()
                .append(decode("", (byte) (10 - KeyEvent.getDeadChar(0, 0)), View.MeasureSpec.getSize(0) + 7).intern())
                .append(primary)
                .append(decode("", (byte) (65 - TextUtils.indexOf("", '0')), 2 - TextUtils.getTrimmedLength("")).intern())
                .append(secondary)
                .toString();
        int i = seed + 27;
        cursor = i % 128;
        if (i % 2 != 0) {
            return s;
        }
        try {
            int i1 = 0 / 0;
            return s;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Executes the secondary request while the primary evaluates true.
     *
     * @param adUnit Base payload
     * @param ctx {@link AdContext}
     * @return Pending result of the secondary request, or an empty result
     */
    @Override
    public final EvalResult execute(AdUnit adUnit, AdContext ctx) {
        while (true) {
            if (primary.evaluate(adUnit, ctx).isTrue()) {
                int i = seed + 113;
                cursor = i % 128;
                EvalResult result = secondary.execute(adUnit, ctx);
                if (!result.isResolved()) {
                    if (result.isPending()) {
                        int i1 = seed;
                        int i2 = i1 + 123;
                        cursor = i2 % 128;
                        if (i2 % 2 != 0) {
                            i1 += 29;
                            cursor = i1 % 128;
                            return result;
                        }
                        try {
                            throw null;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    continue;
                }
            }
            return new EvalResult(null);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, byte shift, int length) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        String s1;
        synchronized (CharCipherState.lock) {
            char[] table = ChainedHandler.table;
            char c = tableWidth;
            char[] cs1 = new char[length];
            if (length % 2 != 0) {
                length--;
                cs1[length] = (char) (cs[length] - shift);
            }
            if (length > 1) {
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    CharCipherState.first = cs[CharCipherState.index];
                    CharCipherState.second = cs[CharCipherState.index + 1];
                    if (CharCipherState.first == CharCipherState.second) {
                        cs1[CharCipherState.index] = (char) (CharCipherState.first - shift);
                        cs1[CharCipherState.index + 1] = (char) (CharCipherState.second - shift);
                    } else {
                        CharCipherState.firstRow = CharCipherState.first / c;
                        CharCipherState.firstColumn = CharCipherState.first % c;
                        CharCipherState.secondRow = CharCipherState.second / c;
                        CharCipherState.secondColumn = CharCipherState.second % c;
                        if (CharCipherState.firstColumn == CharCipherState.secondColumn) {
                            CharCipherState.firstRow = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.firstRow, c, 1, c);
                            CharCipherState.secondRow = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.secondRow, c, 1, c);
                            int i1 = CharCipherState.firstRow * c + CharCipherState.firstColumn;
                            int i2 = CharCipherState.secondRow * c + CharCipherState.secondColumn;
                            int index = CharCipherState.index;
                            cs1[index] = table[i1];
                            cs1[index + 1] = table[i2];
                        } else if (CharCipherState.firstRow == CharCipherState.secondRow) {
                            CharCipherState.firstColumn = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.firstColumn, c, 1, c);
                            CharCipherState.secondColumn = com.chartboost.heliumsdk.impl.CommonUtils.wrapIndex(CharCipherState.secondColumn, c, 1, c);
                            int i1 = CharCipherState.firstRow * c + CharCipherState.firstColumn;
                            int i2 = CharCipherState.secondRow * c + CharCipherState.secondColumn;
                            int index = CharCipherState.index;
                            cs1[index] = table[i1];
                            cs1[index + 1] = table[i2];
                        } else {
                            int i1 = CharCipherState.firstRow * c + CharCipherState.secondColumn;
                            int i2 = CharCipherState.secondRow * c + CharCipherState.firstColumn;
                            int index = CharCipherState.index;
                            cs1[index] = table[i1];
                            cs1[index + 1] = table[i2];
                        }
                    }
                    CharCipherState.index += 2;
                }
            }
            s1 = new String(cs1);
        }
        return s1;
    }
}
