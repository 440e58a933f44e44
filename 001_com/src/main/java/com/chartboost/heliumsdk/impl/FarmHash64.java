/*
 * Computes a 64-bit FarmHash fingerprint of a byte range and exposes it as a hash function.
 * hashBytes checks the range, then fingerprint picks a routine by length: 0 to 16, 17 to 32 and 33
 * to 64 bytes each have their own mix, and longer input goes through a loop over 64-byte blocks.
 * Each routine ends in hashLen16 or shiftMix, and the block loop keeps its two-long state in v and
 * w through mixState.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.base.$Preconditions;
import autovalue.shaded.com.google$.common.hash.$HashCode;
import autovalue.shaded.com.google$.common.hash.$HashFunction;
import autovalue.shaded.com.google$.common.hash.$LittleEndianByteArray;

/** 64-bit FarmHash fingerprint hash function. */
public final class FarmHash64 extends AbstractHashFunction {

  public static final $HashFunction FARM_HASH_FUNCTION = new FarmHash64();

  @Override
  public $HashCode hashBytes(byte[] input, int offset, int length) {
    // Throws IndexOutOfBoundsException when offset is negative, when offset+length is below
    // offset, or when it passes input.length.
    $Preconditions.checkPositionIndexes(offset, offset + length, input.length);
    return $HashCode.fromLong(fingerprint(input, offset, length));
  }

  @Override
  public int bits() {
    return 64;
  }

  @Override
  public String toString() {
    return "Hashing.farmHashFingerprint64()";
  }

  /**
   * Folds the top 17 bits into the low bits; for example 1L<<47 becomes (1L<<47)|1.
   */
  public static long shiftMix(long val) {
    return val ^ (val >>> 47);
  }

  public static long hashLen16(long u, long v, long mul) {
    // Murmur-inspired hashing.
    long a = (u ^ v) * mul;
    a ^= (a >>> 47);
    long b = (v ^ a) * mul;
    b ^= (b >>> 47);
    b *= mul;
    return b;
  }

  // Return an 8-byte hash for 33 to 64 bytes.
  private static long hashLen33To64(byte[] s, int pos, int len) {
    // The multiplier grows with length, so 33-byte input uses K2+66 and 34-byte input uses K2+68.
    long mul = K2 + len * 2;
    long a = $LittleEndianByteArray.b(s, pos) * K2;
    long b = $LittleEndianByteArray.b(s, pos + 8);
    long c = $LittleEndianByteArray.b(s, pos + len - 8) * mul;
    long d = $LittleEndianByteArray.b(s, pos + len - 16) * K2;
    long y = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
    long z = hashLen16(y, a + Long.rotateRight(b + K2, 18) + c, mul);
    long e = $LittleEndianByteArray.b(s, pos + 16) * mul;
    long f = $LittleEndianByteArray.b(s, pos + 24);
    long g = (y + $LittleEndianByteArray.b(s, pos + len - 32)) * mul;
    long h = (z + $LittleEndianByteArray.b(s, pos + len - 24)) * mul;
    return hashLen16(Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30) + h,
        e + Long.rotateRight(f + a, 18) + g, mul);
  }

  /**
   * Mixes the values at offset, +8, +16 and +24 into a and b and writes the two results into
   * output[0] and output[1], which callers pass as their v or w state.
   */
  public static void mixState(byte[] s, int offset, long a, long b,
      long[] output) {
    long w = $LittleEndianByteArray.b(s, offset);
    long x = $LittleEndianByteArray.b(s, offset + 8);
    long y = $LittleEndianByteArray.b(s, offset + 16);
    long z = $LittleEndianByteArray.b(s, offset + 24);
    a += w;
    b = Long.rotateRight(b + a + z, 21);
    long c = a;
    a += x;
    a += y;
    b += Long.rotateRight(a, 44);
    output[0] = a + z;
    output[1] = b + c;
  }

  private static long fingerprint(byte[] s, int offset, int length) {
    if (length <= 32) {
      if (length <= 16) {
        return hashLength0To16(s, offset, length);
      } else {
        return hashLen17To32(s, offset, length);
      }
    } else if (length <= 64) {
      return hashLen33To64(s, offset, length);
    }

    // For strings over 64 bytes we loop. Internal state consists of 56 bytes: v, w, x, y, and z.
    long x = $LittleEndianByteArray.b(s, offset) + 95310865018149119L;
    long y = 2480279821605975764L;
    long z = shiftMix(-7956866745689871395L) * K2;
    long[] v = new long[2];
    long[] w = new long[2];

    // Set end so that after the loop we have 1 to 64 bytes left to process.
    int end = offset + ((length - 1) / 64) * 64;
    // Example for length 100: end is offset+64, so the loop runs once, and last64offset is
    // offset+64+35-63 = offset+36; the final pass covers the last 64 bytes, overlapping bytes the
    // loop already used.
    int last64offset = end + ((length - 1) & 63) - 63;

    // Lengths over 64 make end at least offset+64, so the body runs once per whole 64-byte block
    // and stops exactly at end.
    do {
      x = Long.rotateRight(x + y + v[0] + $LittleEndianByteArray.b(s, offset + 8), 37)
              * K1;
      y = Long.rotateRight(y + v[1] + $LittleEndianByteArray.b(s, offset + 48), 42)
              * K1;
      x ^= w[1];
      y += v[0] + $LittleEndianByteArray.b(s, offset + 40);
      z = Long.rotateRight(z + w[0], 33)
              * K1;

      mixState(s, offset, v[1] * K1, x + w[0], v);
      mixState(s, offset + 32, z + w[1], y + $LittleEndianByteArray.b(s, offset + 16), w);

      long tmp = z;
      z = x;
      x = tmp;

      offset += 64;
    } while (offset != end);

    // The final multiplier differs from K1 by an even amount from 0 to 510, taken from the low
    // byte of z.
    long mul = K1 + ((z & 0xff) << 1);
    // Make s point to the last 64 bytes of input.
    offset = last64offset;

    // Adds (length-1)&63, so lengths 65 and 128, which both end with a full 64-byte window, mix in
    // 0 and 63.
    w[0] += ((length - 1) & 63);
    v[0] += w[0];
    w[0] += v[0];
    x = Long.rotateRight(x + y + v[0] + $LittleEndianByteArray.b(s, offset + 8), 37)
            * mul;
    y = Long.rotateRight(y + v[1] + $LittleEndianByteArray.b(s, offset + 48), 42)
            * mul;
    x ^= w[1] * 9;
    y += v[0] * 9 + $LittleEndianByteArray.b(s, offset + 40);
    z = Long.rotateRight(z + w[0], 33)
            * mul;

    mixState(s, offset, v[1] * mul, x + w[0], v);
    mixState(s, offset + 32, z + w[1], y + $LittleEndianByteArray.b(s, offset + 16), w);

    return hashLen16(hashLen16(v[0], w[0], mul) + shiftMix(y) * K0 + x,
        hashLen16(v[1], w[1], mul) + z, mul);
  }

  private static final long K0 = 0xc3a5c85c97cb3127L;
  private static final long K1 = 0xb492b66fbe98f273L;
  private static final long K2 = 0x9ae16a3b2f90404fL;

  // Return an 8-byte hash for 17 to 32 bytes.
  private static long hashLen17To32(
      byte[] s, int pos, int len) {
    long mul = K2 + len * 2;
    long a = $LittleEndianByteArray.b(s, pos) * K1;
    long b = $LittleEndianByteArray.b(s, pos + 8);
    long c = $LittleEndianByteArray.b(s, pos + len - 8)
            * mul;
    long d = $LittleEndianByteArray.b(s, pos + len - 16)
            * K2;
    return hashLen16(Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d, a
        + Long.rotateRight(b + K2, 18) + c, mul);
  }

  // Return an 8-byte hash for 0 to 16 bytes.
  private static long hashLength0To16(byte[] s, int offset, int len) {
    // 8 to 16 bytes: the values at offset and offset+len-8 overlap when len is under 16, so every
    // byte is covered.
    if (len >= 8) {
      long mul = K2 + len * 2;
      long a =  $LittleEndianByteArray.b(s, offset) + K2;
      long b =  $LittleEndianByteArray.b(s, offset + len - 8);
      long c = Long.rotateRight(b, 37) * mul + a;
      long d = (Long.rotateRight(a, 25) + b) * mul;
      return hashLen16(c, d, mul);
    }
    // 4 to 7 bytes: the values at offset and offset+len-4 are masked to their low 32 bits, and the
    // length is added to the first after shifting it left by 3.
    if (len >= 4) {
      long mul = K2 + len * 2;
      long a =  $LittleEndianByteArray.a(s, offset) & 0xffffffffL;
      return hashLen16(len + (a << 3), ($LittleEndianByteArray.a(s, offset + len - 4) & 0xffffffffL), mul);
    }
    if (len > 0) {
      // 1 to 3 bytes: uses the first, middle and last bytes; for len 3 these are s[offset],
      // s[offset+1] and s[offset+2], and z becomes 3 plus the last byte times 4.
      byte a = s[offset];
      byte b = s[offset + (len >> 1)];
      byte c = s[offset + (len - 1)];
      int y = (a & 0xff) + ((b & 0xff) << 8);
      int z = len + ((c & 0xff) << 2);
      return shiftMix(y * K2 ^ z * K0) * K2;
    }
    // Empty input hashes to K2.
    return K2;
  }
}
