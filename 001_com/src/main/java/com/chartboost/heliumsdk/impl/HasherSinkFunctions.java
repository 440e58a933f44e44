/*
 * Stateless static helpers that each forward one value to the matching numbered put method of a
 * shaded Guava $Hasher. Each returns that call's result typed as $PrimitiveSink, so a hasher can
 * be fed through plain static calls with no wrapper object.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.hash.$Hasher;
import autovalue.shaded.com.google$.common.hash.$PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherSinkFunctions {
    public static $PrimitiveSink putBoolean($Hasher _hasher, boolean z) {
        return _hasher.putBoolean_2(z);
    }

    public static $PrimitiveSink putByte($Hasher _hasher, byte b) {
        return _hasher.putByte_2(b);
    }

    /**
     * Whole-array form; putBytesRange also passes two ints through, and putBytesFromBuffer takes a
     * ByteBuffer instead.
     */
    public static $PrimitiveSink putBytesArray($Hasher _hasher, byte[] bArr) {
        return _hasher.putBytes_2(bArr);
    }

    public static $PrimitiveSink putBytesFromBuffer($Hasher _hasher, ByteBuffer byteBuffer) {
        return _hasher.putBytes_4(byteBuffer);
    }

    public static $PrimitiveSink putBytesRange($Hasher _hasher, byte[] bArr, int i, int i2) {
        return _hasher.putBytes_3(bArr, i, i2);
    }

    public static $PrimitiveSink putChar($Hasher _hasher, char c) {
        return _hasher.putChar_2(c);
    }

    public static $PrimitiveSink putDouble($Hasher _hasher, double d) {
        return _hasher.putDouble_2(d);
    }

    public static $PrimitiveSink putFloat($Hasher _hasher, float f) {
        return _hasher.putFloat_2(f);
    }

    public static $PrimitiveSink putInt($Hasher _hasher, int i) {
        return _hasher.putInt_2(i);
    }

    public static $PrimitiveSink putLong($Hasher _hasher, long j) {
        return _hasher.putLong_2(j);
    }

    public static $PrimitiveSink putShort($Hasher _hasher, short s) {
        return _hasher.putShort_2(s);
    }

    /**
     * The Charset is passed along to the hasher, while putUnencodedChars takes no charset at all.
     */
    public static $PrimitiveSink putString($Hasher _hasher, CharSequence charSequence, Charset charset) {
        return _hasher.putString_2(charSequence, charset);
    }

    public static $PrimitiveSink putUnencodedChars($Hasher _hasher, CharSequence charSequence) {
        return _hasher.putUnencodedChars_2(charSequence);
    }
}
