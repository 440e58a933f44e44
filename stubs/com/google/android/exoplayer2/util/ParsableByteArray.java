/*
 * Stand-in for com.google.android.exoplayer2.util.ParsableByteArray of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public class ParsableByteArray {
  public byte[] data;
  public ParsableByteArray() {}
  public ParsableByteArray(Object p0) {}
  public boolean bytesLeft() { return false; }
  public int capacity() { return 0; }
  public Object readBytes(Object p0, int p1, Object p2) { return null; }
  /**
   * Reads give 0 here; ExoPlayer reads and advances.
   */
  public int readInt24() { return 0; }
  public long readLong() { return 0; }
  public int readSynchSafeInt() { return 0; }
  public int readUnsignedByte() { return 0; }
  public int readUnsignedInt24() { return 0; }
  public int readUnsignedIntToInt() { return 0; }
  public Object reset(int p0) { return null; }
  public Object setPosition(int p0) { return null; }
  public Object skipBytes(int p0) { return null; }
}
