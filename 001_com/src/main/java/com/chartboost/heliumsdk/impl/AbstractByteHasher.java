/*
 * Turns each primitive, string and buffer put into a run of single bytes passed to putByte_2,
 * which this class does not implement. Multi-byte values are split lowest byte first, so an int
 * and a float with the same bits feed identical bytes. Each overload typed as $PrimitiveSink
 * forwards to the matching _2, _3 or _4 method, except putByte, which goes through
 * HasherSinkFunctions.putByte. Every put returns this, so calls can be chained.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.base.$Preconditions;
import autovalue.shaded.com.google$.common.hash.$Funnel;
import autovalue.shaded.com.google$.common.hash.$Hasher;
import autovalue.shaded.com.google$.common.hash.$PrimitiveSink;
import autovalue.shaded.com.google$.errorprone.annotations.$CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@$CanIgnoreReturnValue
public abstract class AbstractByteHasher implements $Hasher {

  @Override
  public final $Hasher putBoolean_2(boolean z) {
    // A boolean feeds exactly one byte, 1 for true and 0 for false.
    return putByte_2(z ? (byte)1 : (byte)0);
  }

  @Override
  public $Hasher putChar_2(char c) {
    putByte_2((byte)c);
    // '\b' is the char 8, so char 0x1234 feeds 0x34 and then 0x12.
    putByte_2((byte)(c >>> '\b'));
    return this;
  }

  @Override
  public final $Hasher putDouble_2(double d) {
    // Raw bits keep each NaN bit pattern as it is, so different NaNs can hash differently.
    return putLong_2(Double.doubleToRawLongBits(d));
  }

  @Override
  public final $Hasher putFloat_2(float f) {
    return putInt_2(Float.floatToRawIntBits(f));
  }

  @Override
  public $Hasher putInt_2(int i) {
    putByte_2((byte)i);
    putByte_2((byte)(i >>> 8));
    putByte_2((byte)(i >>> 16));
    putByte_2((byte)(i >>> 24));
    return this;
  }

  @Override
  public $Hasher putLong_2(long j) {
    int i = 0;
    while (i < 64) {
      // Shifts of 0, 8, … 56 emit eight bytes, lowest first; 0x0102030405060708L feeds 08 07 06 05
      // 04 03 02 01.
      putByte_2((byte)(j >>> i));
      i += 8;
    }
    return this;
  }

  @Override
  public $Hasher putShort_2(short s) {
    putByte_2((byte)s);
    putByte_2((byte)(s >>> 8));
    return this;
  }

  @Override
  public $Hasher putString_2(CharSequence charSequence, Charset charset) {
    // The result depends on the charset; putUnencodedChars below ignores charsets and always feeds
    // two bytes per char.
    return putBytes_2(charSequence.toString().getBytes(charset));
  }

  @Override
  public $Hasher putUnencodedChars_2(CharSequence charSequence) {
    int length = charSequence.length();
    for (int i = 0; i < length; i++) {
      // Each char goes through putChar_2, so a subclass override of putChar_2 also changes this
      // method's output.
      putChar_2(charSequence.charAt(i));
    }
    return this;
  }

  @Override
  public $Hasher putBytes_2(byte[] bytes) {
    return putBytes_3(bytes, 0, bytes.length);
  }

  @Override
  public $Hasher putBytes_4(ByteBuffer byteBuffer) {
    if (byteBuffer.hasArray()) {
      byte[] array = byteBuffer.array();
      // The array's data for this buffer starts at arrayOffset, so both offsets are added to find
      // the first unread byte.
      putBytes_3(array, byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining());
      // Moving position to limit leaves the buffer consumed, the same as the get() loop in the
      // other branch.
      byteBuffer.position(byteBuffer.limit());
    } else {
      // A buffer with no accessible array is read one get() at a time.
      for (int remaining = byteBuffer.remaining(); remaining > 0; remaining--) {
        putByte_2(byteBuffer.get());
      }
    }
    return this;
  }

  @Override
  public $PrimitiveSink putBoolean(boolean z) {
    return putBoolean_2(z);
  }

  @Override
  public $PrimitiveSink putByte(byte b) {
    return HasherSinkFunctions.putByte(this, b);
  }

  @Override
  public $PrimitiveSink putBytes(ByteBuffer byteBuffer) {
    return putBytes_4(byteBuffer);
  }

  @Override
  public $PrimitiveSink putChar(char c) {
    return putChar_2(c);
  }

  @Override
  public $PrimitiveSink putDouble(double d) {
    return putDouble_2(d);
  }

  @Override
  public $PrimitiveSink putFloat(float f) {
    return putFloat_2(f);
  }

  @Override
  public $PrimitiveSink putInt(int i) {
    return putInt_2(i);
  }

  @Override
  public $PrimitiveSink putLong(long j) {
    return putLong_2(j);
  }

  @Override
  public <T> $Hasher putObject(T t, $Funnel<? super T> $funnel) {
    // The funnel writes the object's fields back into this hasher through its put methods.
    $funnel.funnel(t, this);
    return this;
  }

  @Override
  public $PrimitiveSink putShort(short s) {
    return putShort_2(s);
  }

  @Override
  public $PrimitiveSink putString(CharSequence charSequence, Charset charset) {
    return putString_2(charSequence, charset);
  }

  @Override
  public $PrimitiveSink putUnencodedChars(CharSequence charSequence) {
    return putUnencodedChars_2(charSequence);
  }

  @Override
  public $PrimitiveSink putBytes(byte[] bytes) {
    return putBytes_2(bytes);
  }

  @Override
  public $PrimitiveSink putBytes(byte[] bytes, int off, int len) {
    return putBytes_3(bytes, off, len);
  }

  @Override
  public $Hasher putBytes_3(byte[] bytes, int off, int len) {
    // Throws IndexOutOfBoundsException unless 0 <= off <= off + len <= bytes.length, so a negative
    // len fails before any byte is fed.
    $Preconditions.checkPositionIndexes(off, off + len, bytes.length);
    for (int i = 0; i < len; i++) {
      putByte_2(bytes[off + i]);
    }
    return this;
  }
}
